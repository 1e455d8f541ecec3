/*
 * The status TextView is created on the first showLoading, showEmpty or showError call, added as
 * the last child filling the layout, and reused after that. Each call hides or shows the other
 * children present at that moment, so children added later are not affected until the next call.
 */
package com.sollevio.hininhao.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Container around a list screen's content. It shows its children as a RelativeLayout does, and
 * can swap them for a centred status line (loading, empty, error) and back.
 */
public class MultipleStatusView extends RelativeLayout {
    private TextView mStatusView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        showStatus("加载中...");
    }

    public void showEmpty() {
        showStatus("暂无数据");
    }

    public void showError() {
        showStatus("加载失败");
    }

    public void showContent() {
        // Every non-status child becomes VISIBLE, including any the layout had declared GONE.
        setContentVisibility(View.VISIBLE);
        if (mStatusView != null) {
            mStatusView.setVisibility(View.GONE);
        }
    }

    private void showStatus(String text) {
        if (mStatusView == null) {
            mStatusView = new TextView(getContext());
            mStatusView.setGravity(Gravity.CENTER);
            addView(mStatusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setContentVisibility(View.GONE);
        mStatusView.setText(text);
        mStatusView.setVisibility(View.VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skipping the status view keeps the message visible while the content is hidden.
            if (child != mStatusView) {
                child.setVisibility(visibility);
            }
        }
    }
}
