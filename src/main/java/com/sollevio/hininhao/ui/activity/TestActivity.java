/*
 * Sets up a screen with two text inputs and three header buttons. One button opens an order detail
 * screen for the typed order number, another opens the typed address in the app's web view screen,
 * and the left one closes this screen. Each input is checked only for being empty before it is
 * passed on.
 */
package com.sollevio.hininhao.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;

/**
 * 测试 page (long press on the version in settings): opens an order detail by its number, or a
 * web address in the app's web view.
 */
public class TestActivity extends BaseActivity {
    /**
     * Filled by Butter Knife from the ids in activity_test. They are null until binding has run,
     * and initView reads them, so binding must come first.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.etOrderNum)
    TextInputEditText etOrderNum;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.etAddress)
    TextInputEditText etAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {
        tvTitle.setText("测试");
        tvRight1.setText("订单");
        tvRight2.setText("网页");
        // finish closes only this screen; nothing typed is kept.
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderNum = etOrderNum.getText().toString();
                // TextUtils.isEmpty rejects only an empty field, so text such as "  " passes and
                // is sent on unchanged.
                if (TextUtils.isEmpty(orderNum)) {
                    toast("请输入订单号");
                    return;
                }
                // The typed text is passed on as a string, with no check that it is a number.
                OrderInfo2Activity.start(mContext, orderNum);
            }
        });
        flRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = etAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    toast("请输入地址");
                    return;
                }
                // Unlike the order button, no context is passed; the typed text is handed over as
                // the address.
                WebViewActivity.start(address);
            }
        });
    }
}
