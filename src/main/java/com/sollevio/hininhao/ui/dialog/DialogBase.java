/*
 * A dialog whose theme and content layout are both given by the caller; the layout is set during
 * construction.
 */
package com.sollevio.hininhao.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 使用指定主题和布局的对话框
 */
public class DialogBase extends Dialog {

    public DialogBase(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
