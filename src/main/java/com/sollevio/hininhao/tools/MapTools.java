/*
 * Applies a custom AMap style to a MapView from two style files in the "data" folder on external
 * storage. When either file is missing, both are first copied out of the app's assets. Both copies
 * are byte-for-byte stream copies, and the style is applied only if no IOException interrupts the
 * work.
 */
package com.sollevio.hininhao.tools;

import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CustomMapStyleOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MapTools {
    FragmentActivity mActivity;

    public MapTools(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    /***
     * 初始化地图
     */
    public void initMapView(MapView mapView) {

        // getExternalStoragePublicDirectory("data") names the same folder as file_path below, so
        // these paths point at the files that get copied.
        String stylepath = Environment.getExternalStoragePublicDirectory("data").getPath() + "/style.data";
        String style_extrapath = Environment.getExternalStoragePublicDirectory("data").getPath() + "/style_extra.data";

        try {
            File mfile_path = Environment.getExternalStorageDirectory();
            File file_path = new File(mfile_path.getAbsoluteFile(), "data");

            if (!file_path.exists()) {
                // mkdir creates only this last folder and its result is not checked; if it fails,
                // the IOException comes later from createNewFile.
                file_path.mkdir();
            }
            File mstyle = new File(file_path.getAbsoluteFile(), "style.data");
            File mstyle_extra = new File(file_path.getAbsoluteFile(), "style_extra.data");
            LogUtil.e("11111111111111111111");
            // If either file is missing both are copied again, overwriting the one that existed.
            if (!mstyle.exists() || !mstyle_extra.exists()) {
                LogUtil.e("22222222222222222222");
                mstyle.createNewFile();//创建文件

                try (InputStream is = mActivity.getResources().getAssets().open("style.data");//获取文件的输入流
                     FileOutputStream fos = new FileOutputStream(mstyle)) {

                    byte[] buffer = new byte[1024];

                    int count = 0;//读取的相对大小

                    // read returns the number of bytes filled, or -1 at the end, and only that
                    // many are written; a 2500-byte asset is written as 1024, 1024 and 452 bytes.
                    while ((count = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }

                    fos.flush();//保存
                    fos.close();//关闭输出
                }

                mstyle_extra.createNewFile();//创建文件
                try (InputStream is_extra = mActivity.getResources().getAssets().open("style_extra.data");
                     FileOutputStream fos_extra = new FileOutputStream(mstyle_extra)) {

                    byte[] buffer_extra = new byte[1024];

                    int count_extra = 0;//读取的相对大小

                    while ((count_extra = is_extra.read(buffer_extra)) != -1) {
                        fos_extra.write(buffer_extra, 0, count_extra);
                    }

                    fos_extra.flush();//保存
                }

            }

            // Inside the try, so when copying throws, the map keeps its default style.
            mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleDataPath(stylepath)
                    .setStyleExtraPath(style_extrapath));

        } catch (IOException e) {
            e.printStackTrace();
        }

        LogUtil.e("333333333333333333");
    }
}
