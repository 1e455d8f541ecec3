/*
 * Bottom popup that shows a fixed terms-and-privacy notice and reports the user's choice through a
 * DialogCallback. Tapping protocol sends 1 and btn2 sends 0, while btn1 and close just dismiss.
 * Callers set the callback with the chained setCallback before showing the popup.
 */
package com.sollevio.hininhao.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.sollevio.hininhao.R;

public class AddDialog extends BottomPopupView {
    public AddDialog(Context context) {
        super(context);
    }

    /**
     * Raw-typed and null until setCallback is called; while it is null, taps on protocol and btn2
     * do nothing.
     */
    DialogCallback mCallback;

    public DialogCallback getCallback() {
        return mCallback;
    }

    /**
     * Returns this so the callback can be set in the same expression that builds the popup.
     */
    public AddDialog setCallback(DialogCallback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain title, content, protocol, btn1, btn2 and close, since init
        // dereferences each lookup without a null check.
        return R.layout.dialog_add;
    }

    @Override
    public void init() {
        super.init();
        ((TextView) findViewById(R.id.title)).setText("\"你好\"法律条款及隐私策略");
        ((TextView) findViewById(R.id.content)).setText("您在使用\"你好\"产品或服务前,请认真阅读并充分理解相关用户条款,平台规则以及隐私政策.当您点击同意相关条款,并开始使用我们的产品或服务,即表示您已经理解并同意该条款,该条款将构成对您具有法律约束力的文件.\n" +
                "\n" +
                "用户隐私政策主要包括以下内容:\n" +
                "个人信息及设备权限(手机号,姓名,订单信息,位置信息)的收集,使用与调用等.");

        findViewById(R.id.protocol).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither this handler nor the btn2 one dismisses the popup, so it stays open
                // after reporting its value.
                if (mCallback != null) {
                    mCallback.action(1);
                }
            }
        });

        findViewById(R.id.btn2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.action(0);
                }
            }
        });

        findViewById(R.id.btn1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
