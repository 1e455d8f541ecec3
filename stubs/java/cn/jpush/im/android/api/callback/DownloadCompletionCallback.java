package cn.jpush.im.android.api.callback;

import java.io.File;

/** Stand-in for JMessage IM's DownloadCompletionCallback, see cn.jpush.im.android.api.JMessageClient: status 0 = ok. */
public abstract class DownloadCompletionCallback {

    public abstract void onComplete(int status, String desc, File file);
}
