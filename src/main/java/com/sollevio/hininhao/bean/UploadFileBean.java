/*
 * No members of its own; only BaseBean's content is carried.
 */
package com.sollevio.hininhao.bean;

public class UploadFileBean extends BaseBean {
}
