/*
 * Has no members of its own; everything it holds comes from BaseBean.
 */
package com.sollevio.hininhao.bean;

public class PublishBean extends BaseBean {
}
