/*
 * Reply with only succ and msg; any data in it is ignored.
 */
package com.sollevio.hininhao.bean;

public class CodeBean extends BaseBean {
}
