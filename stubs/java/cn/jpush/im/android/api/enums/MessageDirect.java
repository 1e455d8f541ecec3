package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage IM's MessageDirect, see cn.jpush.im.android.api.JMessageClient. */
public enum MessageDirect {
    send, receive
}
