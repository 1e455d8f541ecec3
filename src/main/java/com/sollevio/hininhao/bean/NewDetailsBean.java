/*
 * Reply with only succ and msg; any data sent with it is dropped.
 */
package com.sollevio.hininhao.bean;

public class NewDetailsBean extends BaseBean {
}
