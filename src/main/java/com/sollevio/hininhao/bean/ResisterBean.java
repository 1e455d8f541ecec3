/*
 * Adds no members; it holds only what BaseBean provides.
 */
package com.sollevio.hininhao.bean;

public class ResisterBean extends BaseBean {
}
