/*
 * Reply with only succ and msg; nothing else is read from it.
 */
package com.sollevio.hininhao.bean;

public class ContaactBean extends BaseBean {
}
