/*
 * Declares a class with no fields or methods.
 */
package com.sollevio.hininhao.bean;

public class ZFBOrderPayBean {
}
