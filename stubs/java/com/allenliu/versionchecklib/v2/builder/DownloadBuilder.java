/**
 * Stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2.builder): keeps its settings;
 * executeMission shows the dialog the custom listener builds (its views versionchecklib_version_dialog_commit and
 * versionchecklib_version_dialog_cancel are the buttons, as in the library), or a plain AlertDialog with the version
 * text. Commit downloads the APK from the download URL to {external storage}/AllenVersionPath/{package}.apk and asks
 * the system to install it; a silent download fetches it first and then shows the dialog. Cancelling the dialog of a
 * forced update calls the force update listener.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private Integer newestVersionCode;
    private boolean silentDownload;
    private boolean downloaded;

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

    public void executeMission(final Context context) {
        if (silentDownload) {
            download(context, new Runnable() {
                @Override
                public void run() {
                    showDialog(context);
                }
            });
        } else {
            showDialog(context);
        }
    }

    private void showDialog(final Context context) {
        final Dialog dialog;
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            dialog.findViewById(id(context, "versionchecklib_version_dialog_commit")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    commit(context);
                }
            });
            dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        } else {
            dialog = new AlertDialog.Builder(context).setTitle(uiData.getTitle()).setMessage(uiData.getContent())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            commit(context);
                        }
                    }).create();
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

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static File apk(Context context) {
        return new File(Environment.getExternalStorageDirectory(), "AllenVersionPath/" + context.getPackageName() + ".apk");
    }

    private void commit(final Context context) {
        if (downloaded) {
            install(context);
            return;
        }
        download(context, new Runnable() {
            @Override
            public void run() {
                install(context);
            }
        });
    }

    private void install(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk(context)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Fetches the APK on a worker thread, then runs next on the main looper (or says the download failed). */
    private void download(final Context context, final Runnable next) {
        // The download shows no progress dialog or notification here, while AllenVersionChecker
        // shows download progress by default.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = apk(context);
                    file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(uiData.getDownloadUrl()).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    downloaded = true;
                    main.post(next);
                } catch (Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
