/*
 * Chat-side short toast that forwards the context and text unchanged to ToastUtils.showShort.
 */
package com.sollevio.hininhao.mode.chat.utils;

import android.content.Context;

import com.sollevio.hininhao.tools.ToastUtils;

/**
 * 短Toast，交给tools.ToastUtils显示
 */
public class ToastUtil {
    public static void shortToast(Context context, String text) {
        ToastUtils.showShort(context, text);
    }
}
