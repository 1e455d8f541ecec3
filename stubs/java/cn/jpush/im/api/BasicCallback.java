package cn.jpush.im.api;

/** Stand-in for JMessage IM's BasicCallback (cn.jpush.im), see cn.jpush.im.android.api.JMessageClient: responseCode 0 = ok. */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
