/*
 * Handles JPush broadcasts by action. Custom messages are parsed from JSON into a bean whose tag
 * picks an order dialog, shown over the current activity. Notifications are appended to a
 * system-message list saved in SPUtil under "message_list" and announced over EventBus. Opened
 * notifications go to a detail screen or to MainActivity, and registration, connection and unknown
 * actions are only logged. As an Observer, update separately shows or dismisses one overlay dialog
 * holding a text message.
 */
package com.sollevio.hininhao.mode.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.MyReceiverMessageBean;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.IntentInforActivityTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToMyTime;
import com.sollevio.hininhao.ui.activity.MainActivity;
import com.sollevio.hininhao.ui.dialog.OrderMessageDialog;
import com.sollevio.hininhao.ui.dialog.OrderMessageDialog2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The receiver side and the Observer side share no state; mDialog is touched only by update.
 */
public class MyReceiver extends BroadcastReceiver implements Observer {
    private static final String TAG = "JIGUANG-Example";
    /**
     * One overlay dialog reused across update calls: it is created on the first non-null message
     * and cancelled and reset to null on a null one, so the next message builds a fresh dialog.
     */
    Dialog mDialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every action branch runs inside this one try. Any exception, such as a message body that
        // isn't JSON, a bean with no tag, or an App.mActivity that isn't a FragmentActivity, ends
        // handling, is logged and skips the steps after it.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG + "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only read and logged; nothing here stores it.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG + "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG + "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // The literal body "test" shows an order dialog with an empty bean, and handling
                // then goes on to parse the same body below.
                if ("test".equals(bundle.getString("cn.jpush.android.MESSAGE"))) {
                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, new MyReceiverMessageBean());
                    d.show();
                }

                Gson gson = new Gson();


                // The whole message body is the JSON for the bean, and its tag selects the dialog.
                // The checks below are independent ifs, but the tags are distinct strings, so at
                // most one matches. A tag outside the list shows nothing.
                MyReceiverMessageBean myReceiverMessageBean = gson.fromJson(bundle.getString("cn.jpush.android.MESSAGE"), MyReceiverMessageBean.class);
                if (myReceiverMessageBean.getTag().equals("workApply")) {
                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }
                // draft is the only tag that uses OrderMessageDialog2.
                if (myReceiverMessageBean.getTag().equals("draft")) {
                    OrderMessageDialog2 d = new OrderMessageDialog2((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }
                if (myReceiverMessageBean.getTag().equals("partyBSign")) {
                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }
                if (myReceiverMessageBean.getTag().equals("resetDraft")) {
                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }
                if (myReceiverMessageBean.getTag().equals("finishUnAgree")) {
                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }

                if (myReceiverMessageBean.getTag().equals("finishApply")) {
                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }
                if (myReceiverMessageBean.getTag().equals("agreeFinish")) {
                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }

                if (myReceiverMessageBean.getTag().equals("wxPayCallback")) {
                    // The payment-done event is posted before the dialog is built, so subscribers
                    // are notified even if showing the dialog then throws.
                    EventBus.getDefault().post(new MessageEvent<>("甲方支付完成"));

                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }


                if (myReceiverMessageBean.getTag().equals("aliPayCallback")) {
                    EventBus.getDefault().post(new MessageEvent<>("甲方支付完成"));

                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }


                if (myReceiverMessageBean.getTag().equals("unRelationOfPartyB")) {
                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }
                if (myReceiverMessageBean.getTag().equals("unRelationOfPartyA")) {
                    OrderMessageDialog d = new OrderMessageDialog((FragmentActivity) App.mActivity, myReceiverMessageBean);
                    d.show();
                }

                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG + "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id extra is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG + "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);


                Logger.d(TAG + "[MyReceiver] 接收到推送下来的通知自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                Gson gson = new Gson();

                // A fresh bean whose list will hold only this notification. It is either appended
                // to the stored list or, when nothing is stored yet, saved as it is.
                SystemMessageBean systemMessageBean = new SystemMessageBean();
                ArrayList<SystemMessageBean.ListBean> list = systemMessageBean.getList();

                SystemMessageBean.ListBean.CustomizeBean customizeBean = gson.fromJson(
                        bundle.getString("cn.jpush.android.EXTRA")
                        , SystemMessageBean.ListBean.CustomizeBean.class);


                // Concatenating with "" turns a missing title or alert into the text "null"
                // instead of a null field. The date uses a day-level pattern, so entries carry no
                // time of day. customizeBean is null when the notification has no extra, because
                // Gson returns null for null input.
                list.add(new SystemMessageBean.ListBean(
                        "" + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"),
                        "" + bundle.getString("cn.jpush.android.ALERT"),
                        ToMyTime.InputStringSystemTime(System.currentTimeMillis(), "yyyy年MM月dd日"),
                        customizeBean
                ));

                LogUtil.e("本地存储系统消息A", SPUtil.getString("message_list"));

                if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {

                    // The stored list is read with Gson and written back with fastjson, so the
                    // bean must round-trip through both libraries. New entries go to the end of
                    // the stored list.
                    SystemMessageBean systemMessageBeanLoad = gson.fromJson(SPUtil.getString("message_list"),
                            SystemMessageBean.class);

                    ArrayList<SystemMessageBean.ListBean> listLoad = systemMessageBeanLoad.getList();

                    listLoad.addAll(list);

                    SPUtil.put("message_list", JSON.toJSONString(systemMessageBeanLoad));


                } else {
                    SPUtil.put("message_list", JSON.toJSONString(systemMessageBean));
                }
                LogUtil.e("本地存储系统消息B", SPUtil.getString("message_list"));

                // Subscribers get this event only after the list is saved, so a reload at that
                // point sees the new entry.
                EventBus.getDefault().post(new MessageEvent<>("极光消息"));


            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG + "[MyReceiver] 用户点击打开了通知");

                Gson gson = new Gson();


                SystemMessageBean.ListBean.CustomizeBean customizeBean = gson.fromJson(
                        bundle.getString("cn.jpush.android.EXTRA")
                        , SystemMessageBean.ListBean.CustomizeBean.class);

                // Only a type-1 extra goes through IntentInforActivityTools, with bizId turned
                // into a string. A missing extra or any other type opens MainActivity.
                if (customizeBean != null && customizeBean.getType() == 1) {

                    IntentInforActivityTools.getInstance()
                            .toIntent(customizeBean.getType(),
                                    "" + customizeBean.getBizId(),
                                    customizeBean.getPersonId()
                            );


                } else {
                    Intent i = new Intent(context, MainActivity.class);
                    i.putExtras(bundle);
                    // NEW_TASK is needed because a receiver's context is not an activity.
                    // CLEAR_TOP brings an existing MainActivity forward and finishes the
                    // activities above it, and the forwarded extras let it see the original
                    // notification.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }


            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads false if the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG + "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG + "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e(e, TAG + "[MyReceiver] onReceive failed - " + intent.getAction());

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        LogUtil.e("MyReceiver 附加数据1", JSON.toJSONString(bundle));
        StringBuilder sb = new StringBuilder();
        // Each key is read with its own type: the notification id as int, the connection flag as
        // boolean, and every other key except the extra through the untyped get. A null bundle
        // throws here, and the try in onReceive catches it.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds no line. A non-empty extra becomes one line per
                // top-level JSON key, e.g. {"type":1} gives "key:cn.jpush.android.EXTRA, value:
                // [type - 1]". If the extra isn't valid JSON, an error is logged and the loop
                // moves to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG + "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG + "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        LogUtil.e("MyReceiver 附加数据2",sb.toString());
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg != null) {
            // A non-null argument must be a String; any other type throws ClassCastException at
            // this cast, outside any try.
            String msg = (String) arg;

            // The dialog is built with App.context, and its content view is set only when it is
            // created.
            if (mDialog == null) {
                mDialog = new Dialog(App.context);
                mDialog.setContentView(R.layout.dialog_add);
            }

            // When the dialog is already visible, the new message is dropped, so the title keeps
            // the first message until the dialog is dismissed.
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.setTitle(msg);
                // From API 26 an app's overlay windows must use TYPE_APPLICATION_OVERLAY. Either
                // type needs the draw-over-other-apps permission to show.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else { // 8.0以下使用TYPE_SYSTEM_ALERT
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                mDialog.show();
            }
        } else { // 消息为null时关闭消息框
            if (mDialog != null) {
                mDialog.cancel();
                mDialog = null;
            }
        }
    }
}
