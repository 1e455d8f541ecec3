/*
 * GridLayoutManager subclass that adds only a constructor; all measuring and layout is inherited
 * unchanged.
 */
package com.sollevio.hininhao.mode;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 在ScrollView中使用的网格布局：RecyclerView为wrap_content时自动测量全部条目
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Forwards every argument to GridLayoutManager as given.
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
