/*
 * Holds HOST_IP, a shared base address string for network requests.
 */
package com.sollevio.hininhao.basic;

public class NetUrl {
    public static final String HOST_IP = "http://api.example/";

}
