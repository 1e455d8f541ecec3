/*
 * Carries only succ and msg; Gson skips any other keys in the reply.
 */
package com.sollevio.hininhao.bean;

public class NewsBean extends BaseBean {
}
