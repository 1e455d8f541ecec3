/*
 * Login screen that signs a user in with a phone number plus SMS code, with WeChat, or with
 * Alipay. Phone login validates the inputs, asks the server to send a code, runs a 60-second
 * resend countdown through mHandler, then posts the phone, the code and the JPush registration id.
 * Alipay login fetches auth info from the server, runs the Alipay AuthTask on a worker thread and
 * returns its result to mHandler. WeChat login sends a SendAuth request and later reads a stored
 * code in onResume. Every path that succeeds ends in saveUser, which stores the tokens in SPUtil
 * and moves on to the next screen.
 */
package com.sollevio.hininhao.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.AuthTask;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.AliAuthInfoBean;
import com.sollevio.hininhao.bean.AuthResult;
import com.sollevio.hininhao.bean.CodeBean;
import com.sollevio.hininhao.bean.LoginBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.WebApi;
import com.sollevio.hininhao.mode.tool.RegexUtil;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.SHA1_Tool;
import com.sollevio.hininhao.tools.ToastUtils;

import java.util.Map;

import retrofit2.Call;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_name)
    EditText loginName;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_get_code)
    TextView loginForget;
    public static final int SEND_CODE = 100;
    private static final int SDK_AUTH_FLAG = 200;
    /**
     * Seconds left before a code can be requested again; it is reset to 60 when the countdown
     * ends.
     */
    int mTotalSecond = 60;
    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity. This
     * lets the Alipay worker thread hand results back to code that touches views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_CODE:
                    // One tick per message. The first sets 59 and shows "59s", the sixtieth shows
                    // "0s", and the sixty-first resets to 60, re-enables the button and stops
                    // rescheduling.
                    if (mTotalSecond <= 0) {
                        mTotalSecond = 60;
                        removeMessages(SEND_CODE);
                        loginForget.setText("获取验证码");
                        loginForget.setClickable(true);
                    } else {
                        mTotalSecond--;
                        loginForget.setText(mTotalSecond + "s");
                        loginForget.setClickable(false);
                        sendEmptyMessageDelayed(SEND_CODE, 1000);
                    }
                    break;
                case SDK_AUTH_FLAG:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    String authCode = authResult.getAuthCode();
                    Logger.e(authResult.toString());
                    // Login continues only when both the status and the result code match these
                    // values; anything else is reported as a failed authorization.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 传递authCode给服务端并登录
                        threeLogin(authCode, false);
                    } else {
                        // 其他状态值则为授权失败

                        toast("授权失败");
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Runs SPUtil.clear() on every setup, before any login here writes its keys with
        // SPUtil.put.
        SPUtil.clear();
    }

    @Override
    public void initData() {
        SHA1_Tool.getCertificateSHA1Fingerprint(mContext);
    }

    public void onUserPolicy(View view) {
        ProtocolActivity.start(1);
    }

    public void onPrivacyPolicy(View view) {
        ProtocolActivity.start(2);
    }


    /**
     * The switch below handles four ids; any other id that reaches this method falls to default
     * and does nothing.
     */
    @OnClick({2131231633, 2131231630, 2131231640, 2131231641, 2131231642})
    public void onViewClicked(View view) {
        // Both fields are read on every click, though only the send-code and login cases use them.
        String phone = loginName.getText().toString();
        String code = loginCode.getText().toString();
        switch (view.getId()) {
            case R.id.login_get_code://验证码
                // Empty input is checked before format, so each case gets its own message.
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号码不能为空!");
                    return;
                }
                if (!RegexUtil.isMobileExact(phone)) {
                    toast("手机号格式不正确!");
                    return;
                }

                sendCode(phone);

                break;

            case R.id.login_button://登录
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号码不能为空!");
                    return;
                }
                if (!RegexUtil.isMobileExact(phone)) {
                    toast("手机号格式不正确!");
                    return;
                }
                // Unlike the send-code case, login also needs the code field filled.
                if (TextUtils.isEmpty(code)) {
                    toast("验证码不能为空!");
                    return;
                }
                login(phone, code);
                break;

            case R.id.login_wx://微信登录
                weixin();
                break;
            case R.id.login_zfb://支付宝登录
                zfb();
                break;

            default:
                break;
        }
    }

    private void weixin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        // The reply does not come back to this method; onResume picks up a code stored under
        // weixin_code and logs in with it.
        App.getmApi().sendReq(req);
    }

    private void zfb() {
        showLoading();
        // The server returns the auth string that authV2 passes to the Alipay SDK. The loading
        // dialog is closed on both success and failure.
        retrofit().getWebApi().aliAuthInfo().enqueue(new BaseRetrofitCallback<AliAuthInfoBean>() {
            @Override
            protected void onSuccess(Call<AliAuthInfoBean> call, AliAuthInfoBean response) {
                dismissLoading();
                authV2(response.getData().getKey());
            }

            @Override
            public void onFailure(Call<AliAuthInfoBean> call, Throwable e) {
                super.onFailure(call, e);
                dismissLoading();
            }
        });
    }

    private void login(String phone, String code) {
        // Login goes ahead only once JPush has a registration id, since the server call sends it;
        // otherwise the user is asked to retry later.
        if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(this))){
            showLoading();
            LogUtil.e("极光AppId", JPushInterface.getRegistrationID(this));
            retrofit().getWebApi().login(phone, code, JPushInterface.getRegistrationID(this)).enqueue(new BaseRetrofitCallback<LoginBean>() {
                @Override
                protected void onSuccess(Call<LoginBean> call, LoginBean loginBean) {
                    dismissLoading();
                    if (loginBean.isSucc()) {
                        // The key is written as it stands, so any code that reads it must use the
                        // same spelling.
                        SPUtil.put("Registra1tionAPPID", JPushInterface.getRegistrationID(mActivity));
                        SPUtil.put("user_phone", phone);
                        toast("登陆成功!");
                        saveUser(loginBean.getData());
                    } else {
                        // A reply whose isSucc() is false shows the server message and leaves the
                        // user on this screen.
                        toast(loginBean.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<LoginBean> call, Throwable e) {
                    super.onFailure(call, e);
                    dismissLoading();
                }
            });
        }else {
            ToastUtils.showShort("初始化中,请稍后重试");
        }

    }

    /**
     * Stores the id, both tokens and the profile flag, then routes on that flag: true opens
     * MainActivity and false opens ConditionActivity. finish() in both branches takes login off
     * the back stack.
     */
    private void saveUser(LoginBean.DataBean data) {
        SPUtil.put("user_person_id", data.getPersonId());
        SPUtil.put("Access_Token", data.getAccessToken());
        SPUtil.put("Refresh_Token", data.getRefreshToken());
        SPUtil.put("user_data_complete", data.isImprove());
        if (data.isImprove()) {
            startActivity(MainActivity.class);
            finish();
        } else {
            startActivity(ConditionActivity.class);
            finish();
        }
    }

    private void sendCode(String phone) {
        closeKeyboard();
        showLoading();
        retrofit().getWebApi().sendCode(phone).enqueue(new BaseRetrofitCallback<CodeBean>() {
            @Override
            protected void onSuccess(Call<CodeBean> call, CodeBean codeBean) {
                dismissLoading();
                if (codeBean.isSucc()) {
                    toast("验证码发送成功!");
                    // The first tick is sent with no delay, so right after a successful send the
                    // button shows "59s" and is disabled.
                    mHandler.sendEmptyMessage(SEND_CODE);
                } else {
                    toast(codeBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable e) {
                super.onFailure(call, e);
                dismissLoading();
            }
        });
    }


    /**
     * AuthTask.authV2 blocks until the Alipay flow ends, so it runs on a new thread and the result
     * map travels back as an SDK_AUTH_FLAG message.
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the prompt each time the screen becomes visible, unless a countdown is still
        // pending.
        if (!mHandler.hasMessages(SEND_CODE)) {
            loginForget.setText("获取验证码");
            loginForget.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown and auth messages so none of them updates the views of a
        // destroyed activity.
        mHandler.removeMessages(SEND_CODE);
        mHandler.removeMessages(SDK_AUTH_FLAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String code = SPUtil.getString("weixin_code");
        if (!TextUtils.isEmpty(code)) {
            // The stored code is blanked before use so that a later resume does not submit it a
            // second time.
            SPUtil.put("weixin_code", "");
            threeLogin(code, true);
        }
    }

    private void threeLogin(String code, boolean isWx) {
        showLoading();

        WebApi webApi = retrofit().getWebApi();
        Call<LoginBean> loginBeanCall;
        // isWx picks the WeChat or the Alipay endpoint; both send the code together with the
        // current JPush registration id.
        if (isWx) {
            loginBeanCall = webApi.wxIn(code, JPushInterface.getRegistrationID(this));
        } else {
            loginBeanCall = webApi.aliIn(code, JPushInterface.getRegistrationID(this));
        }

        loginBeanCall.enqueue(new BaseRetrofitCallback<LoginBean>() {
            @Override
            protected void onSuccess(Call<LoginBean> call, LoginBean response) {
                dismissLoading();
                saveUser(response.getData());
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable e) {
                super.onFailure(call, e);
                dismissLoading();
            }
        });
    }
}
