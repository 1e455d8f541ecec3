/*
 * Decides from a server version record whether to offer an APK update and, if so, runs it through
 * AllenVersionChecker's download-only flow. UpDataApk stores the record and posts message 1 to a
 * Handler. The Handler compares the server versionCode with the installed one, and only a higher
 * server code starts the flow. The flow uses a custom dialog, closes the Activity for forced
 * updates and can download silently, both driven by flags in the record.
 */
package com.sollevio.hininhao.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.NewUpDataApkBean;
import com.sollevio.hininhao.ui.dialog.DialogBase;

public class NewUpdataApkTools {
    NewUpDataApkBean dataBean;
    private Activity mActivity;

    public NewUpdataApkTools(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void UpDataApk(NewUpDataApkBean dataApkBean) {//版本更新
        // The record is kept in a field rather than in the message, so a second call made before
        // the message is handled makes both messages read the newer record.
        this.dataBean = dataApkBean;
        handler.sendEmptyMessage(1);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so it
     * must be constructed on a thread with a Looper, normally the main thread; the update UI then
     * runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LogUtil.e("更新》》》》》》》》》》》》》》》》》" + JSON.toJSONString(dataBean));
                // Example: installed 12 and server 13 starts the update; a server code of 12 or
                // lower only logs.
                if (dataBean.getData().getVersionCode() > getVersionCode(mActivity)) {
                    LogUtil.e("更新apk");

                    String content = "";
                    if (TextUtils.isEmpty(dataBean.getData().getUpdataApkContent())) {
                        // Default text used when the server sends no description.
                        content = "修复已遇到的部分问题";
                    } else {
                        content = dataBean.getData().getUpdataApkContent();
                    }
                    UIData uiData = UIData.create()
                            .setDownloadUrl(dataBean.getData().getUpdataApkUrl())
                            .setTitle("版本更新").setContent(content);
                    // With downloadOnly the library makes no version request of its own; the URL
                    // and text come from uiData.
                    DownloadBuilder builder = AllenVersionChecker
                            .getInstance()
                            .downloadOnly(uiData);
                    builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
                        @Override
                        public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                            DialogBase baseDialog = new DialogBase(context, R.style.baseDialog, R.layout.custom_dialog_one_layout);
                            Window window = baseDialog.getWindow();
                            // 50 px side padding with a transparent window background and
                            // MATCH_PARENT width leaves the dialog inset 50 px from each screen
                            // edge, centred.
                            window.getDecorView().setPadding(50, 0, 50, 0);
                            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
                            WindowManager.LayoutParams params = window.getAttributes();
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.gravity = Gravity.CENTER;
                            window.setAttributes(params);
                            TextView tv_msg = (TextView) baseDialog.findViewById(R.id.tv_msg);

                            // Shows the content set on uiData above, which the library passes back
                            // here as versionBundle.
                            tv_msg.setText(versionBundle.getContent());
                            return baseDialog;
                        }
                    });
                    // Only the value 1 registers the force listener; with any other value this
                    // flow never finishes mActivity.
                    if (dataBean.getData().getIsForceUpdate() == 1) {
                        //强制升级
                        builder.setForceUpdateListener(new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {
                                mActivity.finish();
                            }
                        });
                    }
                    builder.setNewestVersionCode(dataBean.getData().getVersionCode());
                    // Likewise, only 1 enables silent download; every other value turns it off.
                    if (dataBean.getData().getIsSilentUpdate() == 1) {
                        builder.setSilentDownload(true);
                    } else {
                        builder.setSilentDownload(false);
                    }
                    builder.executeMission(mActivity);
                } else {
                    LogUtil.e("不更新apk");
                }
            }
        }
    };

    /***
     * 获取当前安装的versioncode
     */
    public static int getVersionCode(Activity mContext) {
        // Stays 0 if the package lookup fails, which makes any positive server versionCode look
        // newer.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
