/**
 * Stand-in for ScrollLayout (com.yinglan.scrolllayout), which no registry serves: a frame whose content sits
 * minOffset below its top when OPENED, maxOffset below it when CLOSED, and with only exitOffset showing at the
 * bottom at EXIT. setTo* moves there at once, scrollTo* slides there; both report onScrollFinished. While moving it
 * reports progress: 0 when open, 1 when closed, above 1 on the way to exit.
 */
package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The user cannot drag the panel here: it moves only when the set and scroll methods are called,
 * whereas ScrollLayout also follows and flings with touch.
 */
public class ScrollLayout extends FrameLayout {
    public enum Status {
        OPENED, CLOSED, EXIT
    }

    public interface OnScrollChangedListener {
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean isSupportExit;
    private Status currentStatus = Status.CLOSED;
    private ValueAnimator animator;
    private OnScrollChangedListener listener;

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    /** This stand-in has no drag gesture of its own, so children keep their horizontal touches either way. */
    public void setAllowHorizontalScroll(boolean isAllowHorizontalScroll) {
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    private int offsetOf(Status status) {
        switch (status) {
            case OPENED:
                return minOffset;
            case CLOSED:
                return maxOffset;
            default:
                return getHeight() - exitOffset;
        }
    }

    public void setToOpen() {
        setTo(Status.OPENED);
    }

    public void setToExit() {
        if (isSupportExit) {
            setTo(Status.EXIT);
        }
    }

    public void scrollToClose() {
        slideTo(Status.CLOSED);
    }

    public void scrollToExit() {
        if (isSupportExit) {
            slideTo(Status.EXIT);
        }
    }

    private void setTo(Status status) {
        stopSlide();
        currentStatus = status;
        scrollTo(0, -offsetOf(status));
        if (listener != null) {
            listener.onScrollFinished(status);
        }
    }

    private void slideTo(final Status status) {
        stopSlide();
        animator = ValueAnimator.ofInt(getScrollY(), -offsetOf(status));
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentStatus = status;
                if (listener != null) {
                    listener.onScrollFinished(status);
                }
            }
        });
        animator.start();
    }

    private void stopSlide() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (animator == null || !animator.isRunning()) {
            scrollTo(0, -offsetOf(currentStatus));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollProgressChanged((float) (-t - minOffset) / (maxOffset - minOffset));
            listener.onChildScroll(-t);
        }
    }
}
