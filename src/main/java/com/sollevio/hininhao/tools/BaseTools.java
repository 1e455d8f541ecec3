/*
 * Static helpers for converting between dp and px using the display density, reading the window
 * size in pixels, setting a view's height, and decoding Base64 image text into a Bitmap.
 */
package com.sollevio.hininhao.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸换算、窗口尺寸、Base64图片
 */
public class BaseTools {

    public static int dip2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value: 10 dp at density 2.75 is 27.5
        // + 0.5, which gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 28 px / 2.75 = 10.18, and adding 0.5 then truncating gives
        // 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getWindowsWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getWindowsHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    //设置控件高度（像素）
    public static void setThisHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    //Base64字符串（可带data:image/...;base64,前缀）转Bitmap
    public static Bitmap base64ToBitmap(String base64Data) {
        // Without a comma, indexOf returns -1 and substring(0) keeps the whole string. With a
        // data-URI prefix, only the text after the comma is decoded.
        String data = base64Data.substring(base64Data.indexOf(',') + 1);
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
