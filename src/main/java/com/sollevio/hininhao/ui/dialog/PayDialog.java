/*
 * Lets the user choose Alipay or WeChat and pay either a fixed order amount or a typed tip amount.
 * A caller first fills the dialog through setOrderData (order mode, ShowPayDialogType 1) or
 * setDaShangData (tip mode, 2). initBaseView then reads that mode and allPrice, so the setter must
 * be called before the view is built. On commit, payType and ShowPayDialogType together pick one
 * of four request methods. Each posts to the web API through RetrofitManager and, on a successful
 * reply, hands the returned credentials to PayUtil. The dialog dismisses right after the request
 * is queued, so the callbacks work only through mActivity.
 */
package com.sollevio.hininhao.ui.dialog;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataDialog;
import com.sollevio.hininhao.bean.OrderPayRqBean;
import com.sollevio.hininhao.bean.WXOrderPayBean;
import com.sollevio.hininhao.mode.chat.utils.ToastUtil;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.PayUtil;
import com.sollevio.hininhao.tools.EditTextTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.adapter.ShareAdapter;

import retrofit2.Call;

/**
 * 支付选择弹窗
 */

public class PayDialog extends BaseDataDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_message_finish)
    ImageView imgMessageFinish;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.lin_share)
    LinearLayout linShare;
    @BindView(R.id.lin_zfb)
    LinearLayout linZfb;
    @BindView(R.id.lin_wx)
    LinearLayout linWx;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.img_wx)
    ImageView imgWx;


    SendMessageToWX.Req req;
    ShareAdapter mAdapter;
    // 1: order payment, 2: tip payment
    int ShowPayDialogType;
    /**
     * Order id sent as the first argument of orderWXPayCreate by both order-payment methods; set
     * only by setOrderData.
     */
    String mOrderId;
    /**
     * Built by setOrderData and sent as a JSON string with each order-payment request.
     */
    OrderPayRqBean orderPayRqBean;
    // 1: Alipay, 2: WeChat
    int payType = 1;
    /**
     * Tip target id, sent as a string to tipadd together with type; both are set only by
     * setDaShangData.
     */
    String bizId;
    int type;
    double allPrice;

    public PayDialog(FragmentActivity mActivity) {
        super(mActivity);
        // Stores the activity in the inherited mActivity field. setActivity returns it, and every
        // toast and PayUtil call uses it after the dialog has closed.
        this.mActivity = mActivity;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.dialog_pay;
    }

    @Override
    protected FragmentActivity setActivity() {
        return mActivity;
    }

    @Override
    protected Class getThisClass() {
        return PayDialog.class;
    }

    @Override
    protected void initBaseView() {

        tvTitle.setText("支付方式");
        imgMessageFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // In order mode the amount comes from allPrice, not from typing. Java's double-to-string
        // form is used, so 10 shows as "10.0" and 12.5 as "12.5". This runs before the input
        // filter below is installed, so the filter does not check the prefilled text.
        if (ShowPayDialogType == 1) {
            EditTextTools.block(etPrice);
            etPrice.setText("" + allPrice);
        }


        // Each row marks itself with the selected image, resets the other row's image and records
        // the choice, so after the first tap exactly one method is marked.
        linWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgWx.setImageResource(R.mipmap.img_select_y);
                imgZfb.setImageResource(R.drawable.bg_5_r);
                payType = 2;
            }
        });

        linZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgZfb.setImageResource(R.mipmap.img_select_y);
                imgWx.setImageResource(R.drawable.bg_5_r);
                payType = 1;
            }
        });


        // Limits typed amounts to two decimal places. A "." typed into an empty field becomes
        // "0.". Once the field has a dot, substring(index) includes that dot, so a length of 3
        // means two decimals. With "12.34" the substring is ".34", and every further insertion, at
        // any position, returns "" and is dropped. With "12.3" the substring is ".3", of length 2,
        // and input is accepted. Returning null keeps the typed text unchanged.
        etPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});


        // The selected pay method picks the channel and ShowPayDialogType picks order or tip; any
        // other mode value sends nothing. The tip methods read etPrice synchronously, before
        // dismiss runs. The dialog closes even when they only showed the empty-amount prompt.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 1) {

                    if (ShowPayDialogType == 1) {
                        zfbOrderPay();
                    } else if (ShowPayDialogType == 2) {
                        zfbDaShangPay();
                    }
                    dismiss();
                } else if (payType == 2) {
                    if (ShowPayDialogType == 1) {
                        wxOrderPay();
                    } else if (ShowPayDialogType == 2) {
                        wxDaShangPay();
                    }
                    dismiss();
                }


            }
        });

    }

    /**
     * Sends a tip paid through Alipay: bizId and type as strings, the channel "ali", and the raw
     * field text as the amount. An empty field sends nothing and shows a prompt instead.
     */
    private void zfbDaShangPay() {
        if (!TextUtils.isEmpty(etPrice.getText().toString())) {
            RetrofitManager.getInstance().getWebApi()
                    .tipadd("" + bizId,
                            "" + type,
                            "ali",
                            etPrice.getText().toString())
                    .enqueue(new BaseRetrofitCallback<WXOrderPayBean>() {
                        @Override
                        protected void onSuccess(Call<WXOrderPayBean> call, WXOrderPayBean response) {
                            // The server message is shown whether or not the call succeeded; only
                            // a successful reply passes the Alipay key on to PayUtil.zhifubao.
                            ToastUtils.showShort(mActivity, response.getMsg());
                            if (response.isSucc()) {
                                WXOrderPayBean.DataBean.ZFBBean data = response.getData().getAli();
                                new PayUtil(mActivity, App.getmApi()).zhifubao(data.getKey());
                            }
                        }
                    });
        } else {
            ToastUtil.shortToast(mActivity, "请输入金额");
        }
    }

    /**
     * Works like the Alipay tip request but uses the channel "wx"; a successful reply carries
     * WeChat payment fields instead of a key.
     */
    private void wxDaShangPay() {

        if (!TextUtils.isEmpty(etPrice.getText().toString())) {
            RetrofitManager.getInstance().getWebApi()
                    .tipadd("" + bizId,
                            "" + type,
                            "wx",
                            etPrice.getText().toString())
                    .enqueue(new BaseRetrofitCallback<WXOrderPayBean>() {
                        @Override
                        protected void onSuccess(Call<WXOrderPayBean> call, WXOrderPayBean response) {
                            ToastUtils.showShort(mActivity, response.getMsg());
                            if (response.isSucc()) {
                                WXOrderPayBean.DataBean.WxBean data = response.getData().getWx();
                                // Checked only after the server accepted the request, so the tip
                                // request has already been sent when this toast appears.
                                if (!App.getmApi().isWXAppInstalled()) {
                                    Toast.makeText(mActivity, "您还未安装微信客户端!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The numeric timestamp is turned into a string by concatenation
                                // and passed with the partner id, prepay id, nonce and signature.
                                new PayUtil(mActivity, App.getmApi()).weixin(data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp() + "", data.getSign());

                            }
                        }
                    });
        } else {
            ToastUtil.shortToast(mActivity, "请输入金额");
        }

    }

    /**
     * Stores the order-mode data. pic, video and mRatingCount are string-concatenated, so a null
     * one becomes the text "null", while mText goes in unchanged. The bean is then logged as JSON.
     */
    public void setOrderData(int ShowPayDialogType, String mText, String pic, String video, String mRatingCount, String mOrderId, double allPrice) {
        this.orderPayRqBean = new OrderPayRqBean(mText, "" + pic, "" + video, "" + mRatingCount);
        LogUtil.e("订单数据", JSON.toJSONString(this.orderPayRqBean));
        this.mOrderId = mOrderId;
        this.ShowPayDialogType = ShowPayDialogType;
        this.allPrice = allPrice;
    }

    /**
     * Stores the tip-mode data and also replaces the default payType of 1 with the caller's
     * choice.
     */
    public void setDaShangData(int ShowPayDialogType, String id, int type, int payType) {
        this.bizId = id;
        this.type = type;
        this.ShowPayDialogType = ShowPayDialogType;
        this.payType = payType;
    }

    /**
     * Left empty; every reply in this dialog arrives through a Retrofit callback instead.
     */
    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    /**
     * 微信支付创建新的订单请求
     */
    public void wxOrderPay() {

        // Both order methods use orderWXPayCreate, and only the channel string, "wx" here, tells
        // them apart. No amount is sent, only the order id and the serialized orderPayRqBean.
        RetrofitManager.getInstance().getWebApi().orderWXPayCreate(mOrderId, "wx", JSON.toJSONString(orderPayRqBean))
                .enqueue(new BaseRetrofitCallback<WXOrderPayBean>() {
                    @Override
                    protected void onSuccess(Call<WXOrderPayBean> call, WXOrderPayBean response) {
                        ToastUtils.showShort(mActivity, response.getMsg());
                        if (response.isSucc()) {
                            WXOrderPayBean.DataBean.WxBean data = response.getData().getWx();
                            // Checked only after the server replied, so the order payment has
                            // already been created when WeChat turns out to be missing.
                            if (!App.getmApi().isWXAppInstalled()) {
                                Toast.makeText(mActivity, "您还未安装微信客户端!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            new PayUtil(mActivity, App.getmApi()).weixin(data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp() + "", data.getSign());

                        }
                    }
                });
    }

    /**
     * 支付宝支付创建新的订单请求
     */
    public void zfbOrderPay() {

        // Uses the same endpoint as wxOrderPay but with the channel "ali"; a successful reply
        // carries an Alipay key, which is passed to PayUtil.zhifubao.
        RetrofitManager.getInstance().getWebApi().orderWXPayCreate(mOrderId, "ali", JSON.toJSONString(orderPayRqBean))
                .enqueue(new BaseRetrofitCallback<WXOrderPayBean>() {
                    @Override
                    protected void onSuccess(Call<WXOrderPayBean> call, WXOrderPayBean response) {
                        ToastUtils.showShort(mActivity, response.getMsg());
                        if (response.isSucc()) {

                            WXOrderPayBean.DataBean.ZFBBean data = response.getData().getAli();
                            new PayUtil(mActivity, App.getmApi()).zhifubao(data.getKey());

                        }
                    }
                });
    }

}
