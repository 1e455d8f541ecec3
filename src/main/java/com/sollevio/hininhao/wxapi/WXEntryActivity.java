/*
 * Receives WeChat login callbacks. The SDK handle held by App parses the incoming intent and calls
 * back onReq or onResp on this activity. A successful authorization stores the returned code
 * through SPUtil under weixin_code. Every response finishes the activity and shows a toast for the
 * outcome. Intents that arrive later through onNewIntent or onActivityResult go through the same
 * handler.
 */
package com.sollevio.hininhao.wxapi;

import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;

/**
 * 回调
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    public void initView() {
        try {
            // A false return means the SDK did not accept the intent, so the activity closes; an
            // exception is only printed and leaves the activity open.
            boolean handleIntent = App.getmApi().handleIntent(
                    getIntent(), this);// handleIntent方法处理意图时会回调onResp方法
            // 处理意图失败
            if (!handleIntent) {
                Logger.d("参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        App.getmApi().handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent before it is handled; the activity then
        // finishes whether or not handling succeeded.
        setIntent(intent);
        App.getmApi().handleIntent(intent, this);// 处理意图时会回调onResp方法
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

        Logger.e("baseReq:" + baseReq.openId);

    }

    /**
     * 授权登陆结果回调
     */
    @Override
    public void onResp(BaseResp baseResp) {

        Logger.e("baseResp:" + baseResp.errStr + ","
                + baseResp.openId + "," + baseResp.transaction + ","
                + baseResp.errCode);
        // /授权登陆返回值
        String result = "";
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 成功，获取code
                result = "登陆成功";
                // The cast assumes that any successful response here is a SendAuth.Resp; another
                // response type would throw ClassCastException.
                String code = ((SendAuth.Resp) baseResp).code;
                Logger.e("code received");
                // Only this branch stores a code; the other outcomes leave any previously stored
                // weixin_code in place.
                SPUtil.put("weixin_code", code);

                finish();
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 取消
                result = "登陆取消";
                finish();
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 拒绝
                result = "登陆被拒绝";
                finish();
                break;
            // Any other error code lands here with a generic message.
            default:
                result = "登陆返回";
                finish();
                break;
        }
        toast( result);

    }
}
