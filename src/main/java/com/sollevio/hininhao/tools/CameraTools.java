/*
 * Reads the device camera's supported preview and picture sizes into static lists and picks sizes
 * from them. getMaxCameraSize opens the camera, stores both lists and releases the camera.
 * getCameraPreviewSize, getCameraPictureSize(Context) and getOptimalSize call it first, so each of
 * them reopens the camera and works on freshly read lists. Most of the pickers use a 4:3 test,
 * height/width exactly 0.75. Picture sizes must also be wider than 2000 and narrower than 3000.
 * The chosen preview size is also written to previewWidth and previewHeight for other code to
 * read.
 */
package com.sollevio.hininhao.tools;

import android.content.Context;
import android.hardware.Camera;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机工具类
 */
public class CameraTools {
    /**
     * 该设备支持的预览分辨率
     */
    public static List<Camera.Size> supportedPreviewSizes = new ArrayList<Camera.Size>();
    /**
     * 该设备支持摄影分辨率
     */
    public static List<Camera.Size> supportedPictureSizes = new ArrayList<Camera.Size>();

    /**
     * 预览的宽高
     */
    public static int previewWidth=0;
    /**
     * Stays 0 until getCameraPreviewSize runs. It becomes 480 when no 4:3 preview size exists.
     */
    public static int previewHeight=0;

    /**
     * 读取设备支持的尺寸，返回最合适的拍照分辨率
     * @return
     */
    public static Camera.Size getMaxCameraSize(){
        // Opens the default camera (or the first camera when there is no back-facing one) only to
        // read its parameters, then releases it. Camera.open throws if another client holds the camera.
        Camera mCamera = Camera.open();
        if (mCamera == null) {
            mCamera = Camera.open(0);
        }
        Camera.Parameters mParameters =  mCamera.getParameters();
        supportedPreviewSizes = mParameters.getSupportedPreviewSizes();//获取所有支持的预览尺寸
        supportedPictureSizes = mParameters.getSupportedPictureSizes();//获取所有支持的摄影尺寸
        mCamera.stopPreview();
        mCamera.release();
        LogUtil.e("图片相机拍照图片尺寸",JSON.toJSONString(supportedPictureSizes));
        LogUtil.e("图片相机预览图片尺寸",JSON.toJSONString(supportedPreviewSizes));
        // Only the picture sizes decide the result. The preview list is stored for
        // getCameraPreviewSize.
        return getCameraPictureSize(supportedPictureSizes);
    }

    /**
     * 返回预览的画面大小
     */
    public static Camera.Size getCameraPreviewSize(){
        getMaxCameraSize();
        List<Camera.Size> sizeList1 = new ArrayList<Camera.Size>();
        for (int i = 0; i < supportedPreviewSizes.size(); i++) {
            // The ratio is compared exactly. 1440x1080 gives 1080/1440 = 0.75 and is kept, while
            // 1920x1080 gives 0.5625 and is skipped.
            if(((double)supportedPreviewSizes.get(i).height/supportedPreviewSizes.get(i).width)==0.75){
                sizeList1.add(supportedPreviewSizes.get(i));
            }
        }
        LogUtil.e("插入预览分辨率", JSON.toJSONString(sizeList1));
        if(sizeList1.size()>0){
            // Only the first and last 4:3 sizes are compared, and the wider one wins. This works
            // whether the device lists sizes ascending or descending: [1440x1080, 640x480] yields
            // 1440x1080.
            if (sizeList1.get(0).width> sizeList1.get(sizeList1.size()-1).width){
                previewWidth=sizeList1.get(0).width;
                previewHeight=sizeList1.get(0).height;
                LogUtil.e("选择预览分辨率",sizeList1.get(0).width+";"+sizeList1.get(0).height);
                return sizeList1.get(0);
            }else {
                previewWidth=sizeList1.get(sizeList1.size()-1).width;
                previewHeight=sizeList1.get(sizeList1.size()-1).height;
                LogUtil.e("选择预览分辨率",sizeList1.get(sizeList1.size()-1).width+";"+sizeList1.get(sizeList1.size()-1).height);
                return sizeList1.get(sizeList1.size()-1);
            }
        }else {
            // With no 4:3 preview size, the fields fall back to 640x480, but the method returns
            // null, so callers must handle null.
            previewWidth=640;
            previewHeight=480;
            return  null;
        }

    }


    /**
     * 返回最合适的拍照分辨率
     * @param supportedPictureSizes
     * @return
     */
    public static Camera.Size getCameraPictureSize(List<Camera.Size> supportedPictureSizes){
        List<Camera.Size> sizeList = new ArrayList<Camera.Size>();
        //取出2000到3000的像素 并且长:宽为4:3的相机尺寸
        for (int i = 0; i < supportedPictureSizes.size(); i++) {
            // For example, 2592x1944 passes (ratio 0.75, width in range), 3264x2448 fails the
            // width < 3000 check, and 2560x1440 fails the ratio check.
            if(supportedPictureSizes.get(i).width>2000&&supportedPictureSizes.get(i).width<3000&&(((double)supportedPictureSizes.get(i).height/supportedPictureSizes.get(i).width)==0.75)){
                sizeList.add(supportedPictureSizes.get(i));
            }
        }

        LogUtil.e("插入分辨率",JSON.toJSONString(sizeList));
        if(sizeList.size()>0){
            LogUtil.e("选择分辨率",sizeList.get(0).width+";"+sizeList.get(0).height);
            // Returns the first match in the device's order, which is not necessarily the largest.
            return sizeList.get(0);
        }

        return  null;
    }


    /**
     * 返回最合适的拍照分辨率
     * @return
     */
    public static Camera.Size getCameraPictureSize(Context mContext){
        getMaxCameraSize();
        List<Camera.Size> sizeList = new ArrayList<Camera.Size>();
        //取出2000到3000的像素 并且长:宽为4:3的相机尺寸
        for (int i = 0; i < supportedPictureSizes.size(); i++) {
            if(supportedPictureSizes.get(i).width>2000&&supportedPictureSizes.get(i).width<3000&&(((double)supportedPictureSizes.get(i).height/supportedPictureSizes.get(i).width)==0.75)){
                sizeList.add(supportedPictureSizes.get(i));
            }
        }

        LogUtil.e("插入分辨率",JSON.toJSONString(sizeList));
        if(sizeList.size()>0){
            LogUtil.e("选择分辨率",sizeList.get(0).width+";"+sizeList.get(0).height);
            return sizeList.get(0);
        }
        // When no size matches, 2560 and 1920 are stored through UserConfig as a width and height
        // that other code can read, and then null is returned.
        new UserConfig(mContext).setUserData("com.yujianwrongbook.app_schoolpicture_width", "2560");
        new UserConfig(mContext).setUserData("com.yujianwrongbook.app_schoolpicture_height", "1920");

        return  null;
    }


    public static Camera.Size getOptimalSize(int screenWidth, int screenHeight){
        getMaxCameraSize();
        Camera.Size optimalSize=null;

        // The target is screen height over width, but each size is measured as width over height.
        // For a 1080x1920 screen the target is 1920/1080 ≈ 1.778, and a 1920x1080 size gives the
        // same ratio, a difference of 0.
        float targetRatio = ((float)screenHeight) / screenWidth;

        float minDiff = Float.MAX_VALUE;

        // Tie-breaker: among sizes with an equally close ratio, the one whose width is nearest
        // screenHeight wins. An empty list returns null.
        int optimalMaxDiff = Integer.MAX_VALUE;

        for (Camera.Size size : supportedPictureSizes) {

            float ratio = (float) size.width / size.height;

            float newMinraDiff = Math.abs(ratio - targetRatio);

            if (newMinraDiff < minDiff) {

                minDiff = newMinraDiff;

                optimalSize = size;

                optimalMaxDiff = Math.abs(screenHeight - size.width);

            } else if (newMinraDiff == minDiff) {

                int newMaxDiff = Math.abs(screenHeight - size.width);

                if (newMaxDiff < optimalMaxDiff) {

                    minDiff = newMinraDiff;

                    optimalSize = size;

                    optimalMaxDiff = newMaxDiff;

                }

            }

        }
        return optimalSize;

    }


    /**
     * Only reads and logs the zoom values and then releases the camera. The isZoomSupported result
     * is not used.
     */
    public static void getZoomData(){
        Camera mCamera = Camera.open();
        if (mCamera == null) {
            mCamera = Camera.open(0);
        }
        Camera.Parameters mParameters =  mCamera.getParameters();
        mParameters.isZoomSupported();//判断是否支持缩放
        int ZoomInit= mParameters.getZoom();//初始焦距，返回当前焦距的index
        List<Integer> ZoomRatios =mParameters.getZoomRatios();//可取焦距数组
        int MaxZoom=mParameters.getMaxZoom();//最大焦距
        LogUtil.e("焦距","Zoom:"+ZoomInit+",ZoomRatios:"+ZoomRatios+",MaxZoom:"+MaxZoom);
        mCamera.stopPreview();
        mCamera.release();
    }

}
