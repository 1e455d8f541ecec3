/*
 * Switches an EditText between not taking focus, which blocks typing, and taking focus again;
 * editYes also requests focus at once.
 */
package com.sollevio.hininhao.tools;

import android.widget.EditText;

/**
 * 输入框的禁止/允许输入
 */
public class EditTextTools {

    //禁止输入
    public static void block(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    //允许输入
    public static void editYes(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }
}
