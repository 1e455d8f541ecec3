/*
 * Declares no members, so it carries only what BaseBean provides.
 */
package com.sollevio.hininhao.bean;

public class PersonViolationBean extends BaseBean {
}
