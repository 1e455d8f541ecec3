/*
 * Reads whether the system config shows a navigation bar. It also keeps the first child of an
 * activity's content view sized to the bottom of the window's visible frame.
 */
package com.sollevio.hininhao.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 虚拟导航栏适配：让内容布局只占导航栏以上的可见区域
 */
public class AndroidWorkaround {

    //设备是否有虚拟导航栏
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, and that case reports
        // no navigation bar.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }

    //content为android.R.id.content，布局变化时把它的第一个子View高度设为可见区域高度
    public static void assistActivity(View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //调用时还没有setContentView，所以每次布局时再取子View
            View child = ((ViewGroup) content).getChildAt(0);
            if (child == null) {
                return;
            }
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            // r.bottom is the lowest visible row in window coordinates and is used as the height.
            // The comparison below skips requestLayout when nothing changed, which stops the
            // listener from triggering itself again.
            int usableHeight = r.bottom;
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (usableHeight > 0 && params.height != usableHeight) {
                params.height = usableHeight;
                child.requestLayout();
            }
        });
    }
}
