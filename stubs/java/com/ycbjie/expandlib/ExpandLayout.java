/**
 * Stand-in for ExpandLayout (com.ycbjie.expandlib), which no registry serves: a frame that starts expanded
 * (as tall as its content); toggleExpand() folds it to no height or back over animationDuration ms and reports
 * the new state.
 */
package com.ycbjie.expandlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpandLayout extends FrameLayout {
    public interface OnToggleExpandListener {
        void onToggleExpand(boolean isExpand);
    }

    private boolean isExpand = true;
    private long animationDuration = 300;
    private OnToggleExpandListener listener;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setOnToggleExpandListener(OnToggleExpandListener listener) {
        this.listener = listener;
    }

    public void toggleExpand() {
        isExpand = !isExpand;
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int target = isExpand ? getMeasuredHeight() : 0;
        final ViewGroup.LayoutParams lp = getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), target);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isExpand) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(lp);
                }
            }
        });
        animator.start();
        if (listener != null) {
            listener.onToggleExpand(isExpand);
        }
    }
}
