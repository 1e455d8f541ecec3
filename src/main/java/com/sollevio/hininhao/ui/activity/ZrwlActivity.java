/*
 * Shows a page that has only its title and a back button. The other title-bar views are bound, but
 * this code leaves them as the layout sets them.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;

/**
 * 助人为乐 page opened from the main menu; it holds only the title bar.
 */
public class ZrwlActivity extends BaseActivity {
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
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zrwl;
    }

    @Override
    public void initView() {
        tvTitle.setText("助人为乐");
        // Back only finishes this activity; no result is set for the caller.
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
