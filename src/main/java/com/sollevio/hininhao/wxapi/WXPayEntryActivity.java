/*
 * Receives WeChat payment results. initView creates the SDK handle with WEIXIN_APP_ID and passes
 * it the launch intent. onNewIntent reuses that handle, so initView must have run first. onResp
 * stores 0 for success or -2 for a cancel or send failure under WX_PAY_SUCCESS. On success it also
 * posts an EventBus message and queries the order whose id was saved under
 * WX_PAY_SUCCESS_ORDER_ID.
 */
package com.sollevio.hininhao.wxapi;

import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.WeixinPayResult;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    /**
     * Preference keys for the stored payment outcome and for the order id that is read back after
     * a successful payment.
     */
    public static final String WX_PAY_SUCCESS = "wx_pay_success";
    public static final String WX_PAY_SUCCESS_ORDER_ID = "wx_pay_success_order_id";
    private IWXAPI mWxapi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    public void initView() {
        mWxapi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID);
        mWxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxapi.handleIntent(intent, this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.e("BaseResp errCode = " + resp.errCode);
        // Error codes other than cancel, send failure and success write nothing, so the previously
        // stored outcome stays in place.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
            case BaseResp.ErrCode.ERR_COMM: //发送失败
                SPUtil.put(WX_PAY_SUCCESS, -2);
                break;
            case BaseResp.ErrCode.ERR_OK: //成功
                SPUtil.put(WX_PAY_SUCCESS, 0);
                EventBus.getDefault().post(new MessageEvent<>("微信支付成功"));
                // Reads the order id that must have been saved before the payment started.
                String orderId = SPUtil.getString(WX_PAY_SUCCESS_ORDER_ID);
                retrofit().getWebApi()
                        .orderQuery(orderId)
                        .enqueue(new BaseRetrofitCallback<WeixinPayResult>() {
                            @Override
                            protected void onSuccess(Call<WeixinPayResult> call, WeixinPayResult response) {

                            }
                        });
                break;
        }
        // Every result closes the activity, including codes the switch does not handle.
        finish();
    }
}
