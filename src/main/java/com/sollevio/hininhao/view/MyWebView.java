/*
 * A WebView that, once a listener is set, passes its new height in pixels to that listener after
 * each size change.
 */
package com.sollevio.hininhao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its new height to a listener whenever its size changes.
 */
public class MyWebView extends WebView {
    private MyWebViewHeightListener mListener;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyWebViewHeightListener(MyWebViewHeightListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener, nothing is reported; a change of width alone still reports the
        // unchanged height.
        if (mListener != null) {
            mListener.onMyWebViewHeightListener(h);
        }
    }

    public interface MyWebViewHeightListener {
        void onMyWebViewHeightListener(int height);
    }
}
