package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import org.json.JSONObject;

/** Stand-in for JMessage IM's MessageContent, see cn.jpush.im.android.api.JMessageClient. */
public abstract class MessageContent {

    public abstract ContentType getContentType();

    /** Stand-in: writes "type" and the content's own fields into an im/send request (runs on a worker thread). */
    public abstract void toJson(JSONObject o) throws Exception;
}
