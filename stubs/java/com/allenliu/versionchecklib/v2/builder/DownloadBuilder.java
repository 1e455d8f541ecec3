/**
 * Stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2.builder): keeps its settings;
 * executeMission shows the dialog the custom listener builds, or a plain AlertDialog with the version text.
 * The APK download and install are not done here. Cancelling the dialog of a forced update calls the force
 * update listener.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {
    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private Integer newestVersionCode;
    private boolean silentDownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setNewestVersionCode(Integer versionCode) {
        newestVersionCode = versionCode;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public void executeMission(Context context) {
        Dialog dialog;
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        } else {
            dialog = new AlertDialog.Builder(context).setTitle(uiData.getTitle()).setMessage(uiData.getContent())
                    .setPositiveButton("确定", null).create();
        }
        if (forceUpdateListener != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    forceUpdateListener.onShouldForceUpdate();
                }
            });
        }
        dialog.show();
    }
}
