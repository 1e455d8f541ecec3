/*
 * Starts WeChat and Alipay payments. wxPay checks that WeChat is installed and asks the server to
 * create an order. It then stores the returned order id in SPUtil and passes the signed fields to
 * weixin, which sends a PayReq through the IWXAPI given to the constructor. aliPay also creates an
 * order and passes its key string to zhifubao. zhifubao runs the Alipay PayTask on a pool thread
 * and posts the result map to mHandler. The handler turns the status into paySuccess or payError
 * on the callback set through setIAliPayCallback.
 */
package com.sollevio.hininhao.mode.tool;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sollevio.hininhao.bean.AliPayResult;
import com.sollevio.hininhao.bean.CreateOrderBean;
import com.sollevio.hininhao.bean.CreateOrderZfbBean;
import com.sollevio.hininhao.mode.base.ThreadPoolFactory;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;

import java.util.Map;

import retrofit2.Call;

public class PayUtil {
    private IWXAPI mWxapi;
    private Context mContext;
    /**
     * The what value that tags Alipay result messages. handleMessage ignores messages with any
     * other value.
     */
    private static final int SDK_PAY_FLAG = 11;
    private IWXAPI api;

    public PayUtil(Context context, IWXAPI wxapi) {
        mContext = context;
        mWxapi = wxapi;
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates PayUtil. Payment results reach the callback on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only status 9000 counts as success. Any other status calls payError first. 8000 then
            // only logs, while every other status also shows a failure toast.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();

                Logger.e("resultStatus = " + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    if (mIAliPayCallback != null) {
                        mIAliPayCallback.paySuccess();
                    }
                } else {

                    if (mIAliPayCallback != null) {
                        mIAliPayCallback.payError();
                    }

                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Logger.e("支付结果确认中 ");
                    } else {

                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Logger.e("支付失败 ");
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * 仿微信支付
     */
    public void wxPay() {
        // Returns before any network call when WeChat is missing, so no order is created.
        if (!mWxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端!", Toast.LENGTH_SHORT).show();
            return;
        }

        //创建订单
        RetrofitManager.getInstance().getWebApi().createWxOrder("asdas", 0.01).enqueue(new BaseRetrofitCallback<CreateOrderBean>() {
            // Only onSuccess is overridden, so every other outcome is left to
            // BaseRetrofitCallback.
            @Override
            protected void onSuccess(Call<CreateOrderBean> call, CreateOrderBean response) {
                CreateOrderBean.DataBean data = response.getData();
                Logger.e("\n" +
                        "prepayId       ==========      " + data.getPrepayid() + "\n" +
                        "nonceStr       ==========      " + data.getNoncestr() + "\n" +
                        "timeStamp      ==========      " + data.getTimestamp() + "\n" +
                        "sign   ==========      " + data.getSign());
                // The order id is saved before WeChat is launched, so it is already stored when
                // WeChat returns.
                SPUtil.put("wx_pay_success_order_id", data.getOrderId());
                //微信支付
                weixin(
                        data.getPartnerid(),
                        data.getPrepayid(),
                        data.getNoncestr(),
                        data.getTimestamp() + "",
                        data.getSign()
                );
            }
        });


    }

    /**
     * 微信支付方法
     *
     * @param partnerid
     * @param prepayid
     * @param noncestr
     * @param timestamp
     * @param stringSign
     */
    public void weixin2(String partnerid, String prepayid, String noncestr, String timestamp, String stringSign) {
        // Creates and registers a separate IWXAPI on each call and keeps it in api, instead of
        // using the one passed to the constructor.
        api = WXAPIFactory.createWXAPI(mContext, "<wx-app-id>");
        api.registerApp("<wx-app-id>");
        PayReq request = new PayReq();
        request.appId = "<wx-app-id>";
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = "Sign=WXPay";// Sign=WXPay
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = stringSign;
        api.sendReq(request);
    }

    /**
     * 微信支付
     *
     * @param partnerid
     * @param prepayid
     * @param noncestr
     * @param timestamp
     * @param sign
     */
    public void weixin(String partnerid, String prepayid, String noncestr, String timestamp, String sign) {
        // Registers the app id on the injected API right before sending. The PayReq fields below
        // must match what the server signed.
        mWxapi.registerApp("<wx-app-id>");
        //创建订单之后,获取了所有的微信支付需要的参数，然后把他们包装成微信的数据对象。
        PayReq payReq = new PayReq();
        payReq.appId = "<wx-app-id>";
        payReq.partnerId = partnerid;//与appid绑定的商家号，由微信支付运营方分配
        payReq.prepayId = prepayid;//预支付订单号，app服务器调用“统一下单”接口获取，即wx_pay_bean.result.prepayid
        payReq.nonceStr = noncestr;//随机字符串，不长于32位
        payReq.timeStamp = timestamp;//时间戳
        payReq.sign = sign;//签名，建议根据文档服务器端签名，使用文档的签名
        payReq.packageValue = "Sign=WXPay";//商家根据文档填写的数据和签名
        mWxapi.sendReq(payReq);
    }

    /**
     * * 仿支付宝支付
     */
    public void aliPay() {
        //创建订单
        RetrofitManager.getInstance().getWebApi().createZfbOrder("asdas", 0.01).enqueue(new BaseRetrofitCallback<CreateOrderZfbBean>() {
            @Override
            protected void onSuccess(Call<CreateOrderZfbBean> call, CreateOrderZfbBean response) {
                CreateOrderZfbBean.DataBean data = response.getData();
                zhifubao(data.getKey());
            }
        });

    }

    /**
     * 支付宝支付
     */
    public void zhifubao(String orderInfoToString) {
        String payInfo = orderInfoToString;
        Logger.e(payInfo);
        //异步处理
        ThreadPoolFactory.createThreadPoolProxy().executor(() -> {
            // payV2 blocks until the Alipay flow ends, which is why it runs on a pool thread; true
            // asks the SDK to show its loading UI. The cast requires the constructor's context to
            // be an Activity; any other Context throws ClassCastException on the pool thread.
            PayTask alipay = new PayTask((Activity) mContext);
            Map<String, String> result = alipay.payV2(payInfo, true);
            // obtainMessage reuses a pooled Message. The raw result map travels in obj and is read
            // back in handleMessage.
            Message msg = mHandler.obtainMessage();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        });
    }

    /**
     * 支付失败/成功监听
     */
    private IAliPayCallback mIAliPayCallback;

    public void setIAliPayCallback(IAliPayCallback iAliPayCallback) {
        mIAliPayCallback = iAliPayCallback;
    }

    public interface IAliPayCallback {
        void paySuccess();

        void payError();
    }
}
