package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage IM's ContentType, see cn.jpush.im.android.api.JMessageClient. */
public enum ContentType {
    text, image
}
