/** Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a confirm popup with a text field; 确定 reports the entered text. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final OnInputConfirmListener inputConfirmListener;
    private EditText editText;

    public InputConfirmPopupView(Context context, String title, String hint, OnInputConfirmListener inputConfirmListener) {
        super(context, title, hint, null);
        this.inputConfirmListener = inputConfirmListener;
    }

    @Override
    protected void addContent() {
        editText = new EditText(getContext());
        editText.setHint(content);
        body.addView(editText);
    }

    @Override
    protected void onConfirm() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText.getText().toString());
        }
    }
}
