/*
 * Settings screen with a back button, the app version name, rows that open the user data and
 * contact screens, and a logout. It registers itself in App's activity list, so goOut can close it
 * with every other registered screen after clearing stored preferences and opening the login
 * screen.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.APKVersionCodeUtils;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.lin5)
    LinearLayout lin5;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        // Registration lets finishAllActivity in goOut close this screen as well.
        App.getInstance().addActivity(this);
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the version name from APKVersionCodeUtils; the empty-string prefix turns the
        // result into a String.
        tvCode.setText("" + APKVersionCodeUtils.getVerName(mContext));
        tvCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(TestActivity.class);
                // Returning false tells the framework the long press was not consumed.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 1 opens the user data screen.
                startActivity(UserDataInfoActivity.class);
            }
        });

        lin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        lin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 3 opens the contact list screen.
                startActivity(ContactPersonsActivity.class);
            }
        });

        lin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        lin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; it clears every SPUtil value, starts login,
     * then finishes all registered activities. Login starts first, so a screen remains once the
     * others close.
     */
    public void goOut(View view) {
        SPUtil.clear();
        Intent i = new Intent(mContext, LoginActivity.class);
        startActivity(i);
        App.getInstance().finishAllActivity();
    }
}
