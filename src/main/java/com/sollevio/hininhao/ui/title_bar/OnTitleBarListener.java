package com.sollevio.hininhao.ui.title_bar;

import android.view.View;

/**
 * 标题栏的点击监听
 */
public interface OnTitleBarListener {

    /**
     * 左项被点击
     */
    void onLeftClick(View view);

    /**
     * 右项被点击
     */
    void onRightClick(View view);

    /**
     * 标题被点击
     * */
    void onTitleClick(View view);

}
