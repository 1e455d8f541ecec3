/*
 * Configures a ScrollLayout as a bottom panel. It starts exited with a transparent background,
 * links background opacity to scroll progress, and exits when a given LinearLayout is clicked.
 * getInstance keeps one instance per Activity, and the constructor does all of the setup.
 */
package com.sollevio.hininhao.tools;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.sollevio.hininhao.mode.tool.ScreenUtil;
import com.yinglan.scrolllayout.ScrollLayout;

public class VideoBottomUtil {
    private static volatile VideoBottomUtil instance = null;
    private final Activity mActivity;

    /**
     * The arguments are used on the first call and whenever a different Activity is passed. Other
     * calls return the current instance, bound to that Activity and its views.
     */
    public static VideoBottomUtil getInstance(Activity mActivity, LinearLayout mLinearLayout, ScrollLayout mScrollLayout) {
        if (instance == null || instance.mActivity != mActivity) {
            instance = new VideoBottomUtil(mActivity, mLinearLayout, mScrollLayout);
        }
        return instance;
    }

    /**
     * Public, so callers can also create an instance outside the cache kept by getInstance.
     */
    public VideoBottomUtil(Activity context, LinearLayout mLinearLayout, ScrollLayout mScrollLayout) {
        mActivity = context;

        scrollLayoutInit(mLinearLayout,mScrollLayout);


    }

    private void scrollLayoutInit(LinearLayout mLinearLayout,final ScrollLayout mScrollLayout) {
        mScrollLayout.setMinOffset(0);
        // Example: if the screen height is 2000 and dip2px returns 60, the max offset is (2000 -
        // 60) * 0.6 = 1164.
        mScrollLayout.setMaxOffset((int) ((ScreenUtil.getScreenHeight(mActivity) - BaseTools.dip2px(mActivity, 20)) * 0.6));
        mScrollLayout.setExitOffset(0);
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(false);

        /** 滑动时按进度调整背景透明度 **/
        mScrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            public void onScrollProgressChanged(float currentProgress) {
                if (currentProgress >= 0) {
                    // Progress maps inversely to alpha: 0 gives 255 and 0.4 gives 153. Values
                    // above 1 are clamped, so alpha never drops below 0. Negative progress leaves
                    // the alpha unchanged.
                    float precent = 255 * currentProgress;
                    if (precent > 255) {
                        precent = 255;
                    } else if (precent < 0) {
                        precent = 0;
                    }
                    // The ScrollLayout must have a background drawable, since getBackground is
                    // also called right after setToExit during setup.
                    mScrollLayout.getBackground().setAlpha(255 - (int) precent);
                }
            }

            public void onScrollFinished(ScrollLayout.Status currentStatus) {
            }

            @Override
            public void onChildScroll(int top) {

            }
        });
        /** 初始为收起状态，背景透明 **/
        mScrollLayout.setToExit();
        mScrollLayout.getBackground().setAlpha(0);
        /** 点击后收起 **/
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollLayout.scrollToExit();
            }
        });
    }



}
