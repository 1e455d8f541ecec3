/*
 * Shows a messages screen that only sets its title and closes when the left bar button is tapped.
 * initData is empty, so the screen loads no data.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initView() {
        tvTitle.setText("消息");


        // The left title-bar area acts as the back button and finishes the activity.
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
