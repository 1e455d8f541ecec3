/*
 * Runtime permission helpers bound to one Activity: a storage check that requests access when
 * missing, a camera request, the system screen for drawing over other apps, and a reflective
 * AppOps check of one operation code. Requests are asynchronous, so each method only starts the
 * request. The user's answer reaches the Activity's result callbacks under the request codes
 * declared here.
 */
package com.sollevio.hininhao.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;

public class PermissionTools {

    /**
     * Request code for the overlay settings screen; the Activity sees it in onActivityResult.
     */
    private static final int REQUEST_OVERLAY = 4444;

    Activity mContext;

    public PermissionTools(Activity mContext) {
        this.mContext = mContext;
    }


    //获取到手机的存储空间的android.Manifest.permission.READ_EXTERNAL_STORAGE权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_SETTINGS
    };

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, but all of PERMISSIONS_STORAGE is requested. false
     * means a request was just started, not that it was denied, so callers must check again after
     * the result arrives.
     */
    public boolean Permission1() {
        boolean isOk = true;
        //检查此权限
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
            ActivityCompat.requestPermissions(mContext, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            ToastUtils.showShort(mContext, "请开启文件读写权限");
            isOk = false;
        }
        return isOk;
    }

    //获取到联系人的权限
    private static final int REQUEST_CONTACTS = 1;
    private static String[] PERMISSIONS_CONTACT = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    private static final int REQUEST_CAMERA = 0;


    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // Once the user has denied camera access and the system suggests a rationale, only a toast
        // is shown and no request is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                Manifest.permission.CAMERA)) {
            //用户拒绝过这个权限了，提示用户开启
            ToastUtils.showShort(mContext, "请开启拍照权限");
        } else {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }


    public void requestOverlayPermission() {

        // Below API 23 nothing happens. At 23 and above the settings screen opens only when
        // drawing over other apps is not yet allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mContext)) {
                Intent intent2 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                mContext.startActivityForResult(intent2, REQUEST_OVERLAY);
            }
        }
    }

    /**
     * 通过AppOpsManager检查悬浮窗权限（操作码24）
     *
     * @return true if permission is allowed, otherwise false
     */
    public boolean getAppOps() {
        boolean b = false;
        try {
            Object obj = mContext.getSystemService(Context.APP_OPS_SERVICE);
            if (obj == null) {
                return b;
            }
            Class localClass = obj.getClass();
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            // checkOp(int, int, String) is looked up by reflection on the service's runtime class;
            // a missing method or a failed invoke lands in the catch and yields false.
            Method method = localClass.getMethod("checkOp", arrayOfClass);
            if (method == null) {
                return b;
            }
            Object[] arrayOfObject1 = new Object[3];
            arrayOfObject1[0] = 24;
            // Outside a binder call getCallingUid returns this process's own uid, so the check
            // applies to this app.
            arrayOfObject1[1] = Binder.getCallingUid();
            arrayOfObject1[2] = mContext.getPackageName();
            int m = (Integer) method.invoke(obj, arrayOfObject1);
            // Only MODE_ALLOWED counts; every other mode gives false.
            return m == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ex) {
            // 反射调用失败时视为没有权限
        }
        return b;
    }
}
