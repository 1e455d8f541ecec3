package com.sollevio.hininhao.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */

public class ToastUtils {
    private static Toast toast;

    /**
     * 显示短时间的Toast
     *
     * @param context Toast 的上下文对象，通常传递 Activity 的上下文
     * @param message Toast 要显示的消息内容
     */
    public static void showShort(Context context, CharSequence message) {

        // The texts "1200" and "1902" are never shown. Every other message goes to the
        // com.hjq.toast library.
        if ("1200".equals(message) || "1902".equals(message)) {

        } else {
            com.hjq.toast.ToastUtils.show(message);
        }

    }

    public static void showShort( CharSequence message) {

        if ("1200".equals(message) || "1902".equals(message)) {

        } else {
            com.hjq.toast.ToastUtils.show(message);
        }

    }


    /**
     * 显示长时间的Toast
     *
     * @param context Toast 的上下文对象，通常传递 Activity 的上下文
     * @param message Toast 要显示的消息内容
     */
    public static void showLong(Context context, CharSequence message) {

        if (!"1200".equals(message) && !"1902".equals(message)) {

            com.hjq.toast.ToastUtils.show(message);
        }
    }

    /**
     * Cancels only the Toast held in this class's field.
     */
    public static void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }


}
