/** Stand-in for ScrollLayout (com.yinglan.scrolllayout), which no registry serves: the list placed inside a ScrollLayout; a plain RecyclerView. */
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ContentRecyclerView extends RecyclerView {
    public ContentRecyclerView(Context context) {
        super(context);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
