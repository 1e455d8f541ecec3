/*
 * Base activity whose onCreate stores the saved state, sets the layout only when getLayoutId1
 * returns non-zero, and then calls initView1 before initData1, so the views exist before data is
 * loaded. It also adds startActivity overloads that take only a target class.
 */
package com.sollevio.hininhao.mode.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * BaseActivity和BaseDataActivity的共同父类
 */
public abstract class SuperActivity extends AppCompatActivity {
    public Bundle mSavedInstanceState;

    //返回布局ID，0表示由子类自己设置布局
    protected abstract int getLayoutId1();

    public abstract void initView1();

    public abstract void initData1();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because the init hooks take no arguments and still need to read the restored state.
        mSavedInstanceState = savedInstanceState;
        if (getLayoutId1() != 0) {
            setContentView(getLayoutId1());
        }
        initView1();
        initData1();
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class className) {
        startActivity(new Intent(this, className));
    }

    public void startActivityForResult(Class className, int requestCode) {
        startActivityForResult(new Intent(this, className), requestCode);
    }
}
