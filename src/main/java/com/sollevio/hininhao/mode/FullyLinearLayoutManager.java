/*
 * LinearLayoutManager subclass that adds only a constructor; all measuring and layout is inherited
 * unchanged.
 */
package com.sollevio.hininhao.mode;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 在ScrollView中使用的线性布局：RecyclerView为wrap_content时自动测量全部条目
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Forwards context, orientation and reverseLayout unchanged.
     */
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
