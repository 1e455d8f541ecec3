/*
 * Declares nothing beyond what BaseBean provides.
 */
package com.sollevio.hininhao.bean;

public class WeixinPayResult extends BaseBean {
}
