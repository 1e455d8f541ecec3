/*
 * Acts as an observer that turns each notification into a system-overlay dialog. A non-null string
 * shows a lazily created dialog titled with that string, and null cancels and drops the dialog.
 * onBind returns null, so the service cannot be bound and can only be started. The dialog is built
 * on the application context, so its window type has to be an overlay type before it is shown.
 */
package com.sollevio.hininhao.view;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.WindowManager;

import com.sollevio.hininhao.R;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 全局Service
 */
public class GlobalService extends Service implements Observer {

    private ScheduledExecutorService mScheduledExecutorService;
    private Dialog mDialog;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void update(Observable o, Object arg) {
        String s = (String) arg;
        if (s != null) {
            if (mDialog == null) {
                // Created once and reused; later non-null updates only retitle the dialog and show
                // it when it is hidden.
                mDialog = new Dialog(getApplicationContext());
                mDialog.setContentView(R.layout.dialog_add);
            }
            // A dialog that is already showing is left untouched, so a new title that arrives
            // while it is visible is not applied.
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.setTitle(s);
                // API 26 and up require TYPE_APPLICATION_OVERLAY; older releases use
                // TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                mDialog.show();
            }
        } else {
            if (mDialog != null) {
                mDialog.cancel();
                // Clearing the reference makes the next non-null update inflate a fresh dialog.
                mDialog = null;
            }
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    };
}
