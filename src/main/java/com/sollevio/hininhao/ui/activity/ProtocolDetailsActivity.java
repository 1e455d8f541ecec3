/*
 * Shows one agreement entry chosen on another screen. start puts a RowsBean into the launch Intent
 * under the ROWSBEAN key, and initView reads it back to fill the title and body text views.
 * ButterKnife fills the annotated view fields in onCreate, and the left frame closes the screen.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.LawAgrtList;
import com.sollevio.hininhao.mode.base.BaseActivity;

public class ProtocolDetailsActivity extends BaseActivity {
    /**
     * The extra key used by both start and initView; if they used different strings, the lookup in
     * initView would return null.
     */
    public static final String ROWSBEAN ="RowsBean";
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
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    /**
     * initView reads this extra with getSerializableExtra, so the bean has to travel as a
     * Serializable.
     */
    public static void start(Context context, LawAgrtList.DataBeanX.DataBean.RowsBean rowsBean){
        Intent intent = new Intent(context,ProtocolDetailsActivity.class);
        intent.putExtra(ROWSBEAN,rowsBean);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields hold views only after this call, which comes after super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol_details;
    }

    @Override
    public void initView() {
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opening the screen without this extra leaves rowsBean null, so the screen should be
        // opened through start.
        LawAgrtList.DataBeanX.DataBean.RowsBean rowsBean = (LawAgrtList.DataBeanX.DataBean.RowsBean)getIntent().getSerializableExtra(ROWSBEAN);
        tvTitle.setText(rowsBean.getTITLE());
        content.setText(rowsBean.getCONTENT());
    }

    @Override
    public void initData() {

    }

}
