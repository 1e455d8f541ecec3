package com.sollevio.hininhao.bean;

/**
 * The reply envelope {succ, msg, data}. BaseRetrofitCallback writes every reply out with fastjson
 * (getters) and reads it back as a BaseBean with Gson (fields), so every reply bean extends this.
 */
public class BaseBean {
    private boolean succ;
    private String msg;

    public boolean isSucc() {
        return succ;
    }

    public String getMsg() {
        return msg;
    }
}
