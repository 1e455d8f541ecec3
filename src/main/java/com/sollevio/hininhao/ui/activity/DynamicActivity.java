/*
 * Shows the activity_dynamic layout and does no view setup or data loading of its own.
 */
package com.sollevio.hininhao.ui.activity;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;

/**
* 动态
* */
public class DynamicActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
