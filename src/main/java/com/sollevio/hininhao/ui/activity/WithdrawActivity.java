/*
 * Lets the user withdraw money from an account balance to a bank card. onResume fetches the
 * balance into yePrice. The card row opens BankCardManagerActivity, and onActivityResult stores
 * the chosen card's bankId. Every edit of the amount asks getRate for the fees to show. The commit
 * button sends the amount and bankId with amountOutadd only after local checks against yePrice,
 * and a successful reply closes the screen. The balance and the card reach the commit check
 * through fields that callbacks set, so commit cannot pass until both have arrived.
 */
package com.sollevio.hininhao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.PersonInfoBean2;
import com.sollevio.hininhao.bean.RateBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;

import retrofit2.Call;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.lin_select_bank)
    LinearLayout linSelectBank;
    @BindView(R.id.et_withdraw_price)
    EditText etWithdrawPrice;
    @BindView(R.id.tv_ye_price)
    TextView tvYePrice;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.img_bank_logo)
    ImageView imgBankLogo;
    @BindView(R.id.tv_fwf)
    TextView tvFwf;
    @BindView(R.id.tv_sj_price)
    TextView tvSjPrice;
    /**
     * Id of the card chosen in onActivityResult. It is null until then, and TextUtils.isEmpty
     * counts null as empty, so the commit click refuses with a toast.
     */
    private String bankId;
    private String bankLogo;
    /**
     * Balance from the last successful personInfo2 reply. It starts at 0, and the commit check
     * requires it to be above 0, so no withdrawal is sent before the balance has loaded.
     */
    public double yePrice = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        tvTitle.setText("资金提现");
        // The back area closes the screen without setting a result.
        flLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                finish();
            }
        });
        linSelectBank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent i = new Intent(mContext, BankCardManagerActivity.class);
                i.putExtra("type", "2");
                // The request code must match the check in onActivityResult, or the chosen card is
                // ignored.
                startActivityForResult(i, BankCardManagerActivity.SELECTBANK);

            }
        });
        // Keeps the amount to at most two decimal places and turns a bare point into one with a
        // leading zero.
        etWithdrawPrice.setFilters(new InputFilter[]{
                new InputFilter() {
                    public CharSequence filter(CharSequence source, int start,
                                               int end, Spanned dest, int dstart, int dend) {
                        // A point typed into an empty field is replaced with "0.", so the text
                        // never starts with a point.
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        // Example: with "12.34" in the field, index is 2 and ".34" has length 3,
                        // so the new character is dropped. With "12.3" the length is 2, so it is
                        // accepted.
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            int mlength = dest.toString().substring(index).length();
                            if (mlength == 3) {
                                return "";
                            }
                        }
                        return null;
                    }
                    //若返回String为""时，文本框值不发生改变
                    //是一个有效的字符则返回null，按正常输入处理
                    //若返回String不为null也不为""，则文本框值会改变。
                }
        });
        // Every edit sends the current text to getRate. The two fee labels are filled only from
        // a reply for the amount still entered.
        etWithdrawPrice.addTextChangedListener(new TextWatcher() {


            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // The whole current text is kept in a final local so the callback can compare it
                // with the field when the reply arrives. An empty field is sent as an empty
                // string.
                final String amount = etWithdrawPrice.getText().toString();
                RetrofitManager.getInstance()
                        .getWebApi()
                        .getRate(amount)
                        .enqueue(new BaseRetrofitCallback<RateBean>() {


                            protected void onSuccess(Call<RateBean> call,
                                                     RateBean response) {
                                if (!amount.equals(etWithdrawPrice.getText().toString())) {
                                    return;
                                }
                                tvSjPrice.setText("实际提现金额: ￥" + response.getData().getServiceAmount() + "元");
                                tvFwf.setText("服务费:" + response.getData().getServiceRate() + "%" + " 合计 ￥" + response.getData().getRemainingAmount() + "元");
                            }

                        });

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // Checks in order that a card is chosen, that an amount is entered, and then that
                // the amount fits the balance.
                if (!TextUtils.isEmpty(bankId) && !TextUtils.isEmpty(etWithdrawPrice.getText().toString())) {

                    // Example: with a balance of 100, "100" passes and "100.01" shows the amount
                    // toast. A balance of 0 refuses every amount.
                    if (yePrice >= Double.parseDouble(etWithdrawPrice.getText().toString()) && yePrice > 0) {
                        // Off until the reply, so a second tap sends no second withdrawal.
                        btnCommit.setEnabled(false);
                        RetrofitManager.getInstance()
                                .getWebApi()
                                .amountOutadd("" + etWithdrawPrice.getText().toString(), bankId)
                                .enqueue(new BaseRetrofitCallback<BaseBean>() {


                                    protected void onSuccess(Call<BaseBean> call,
                                                             BaseBean response) {
                                        // A successful reply shows the server message and closes
                                        // the screen. Otherwise the message is only shown.
                                        if (response.isSucc()) {

                                            ToastUtils.showShort(mContext, response.getMsg());
                                            finish();
                                        } else {
                                            ToastUtils.showShort(mContext, response.getMsg());
                                        }

                                    }

                                    @Override
                                    protected void onRefused(Call<BaseBean> call, BaseBean response) {
                                        // A refused or failed call turns the button back on so the
                                        // user can retry.
                                        btnCommit.setEnabled(true);
                                    }

                                    @Override
                                    public void onFailure(Call<BaseBean> call, Throwable e) {
                                        super.onFailure(call, e);
                                        btnCommit.setEnabled(true);
                                    }
                                });

                    } else {
                        ToastUtils.showShort(mContext, "请输入正确的提现金额");
                    }
                } else {
                    ToastUtils.showShort(mContext, "请选择银行卡并填写提现金额");
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from card selection, so the balance label and
        // yePrice are refreshed. The person id comes from SPUtil under "user_person_id".
        RetrofitManager.getInstance()
                .getWebApi()
                .personInfo2(SPUtil.getString("user_person_id"))
                .enqueue(new BaseRetrofitCallback<PersonInfoBean2>() {


                    protected void onSuccess(Call<PersonInfoBean2> call,
                                             PersonInfoBean2 response) {
                        LogUtil.e("个人信息", JSON.toJSONString(response));

                        // yePrice changes only on a successful reply, so a failed reply keeps the
                        // earlier value, which is 0 at first.
                        if (response.isSucc()) {

                            yePrice = response.getData().getBalance();
                            tvYePrice.setText("余额: ￥" + response.getData().getBalance() + "元");

                        }

                    }

                });
    }

    @Override
    public void initData() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the card request with RESULT_OK changes the card. Cancelling keeps the
        // previous selection.
        if (requestCode == BankCardManagerActivity.SELECTBANK && resultCode == Activity.RESULT_OK) {
            LogUtil.e("DDDD", JSON.toJSONString(data));

            // Reads bankNum, bankName, bankId and bankLogo from the returned extras. bankId is the
            // value the commit click later sends.
            tvBankNum.setText("银行卡尾号:  " + data.getExtras().getString("bankNum"));
            tvBankType.setText(data.getExtras().getString("bankName"));
            bankId = data.getExtras().getString("bankId");
            LogUtil.e("bankId", bankId);
            bankLogo = data.getExtras().getString("bankLogo");

            // Glide loads bankLogo into the logo view, tied to mContext.
            Glide.with(mContext)
                    .load(bankLogo)
                    .into(imgBankLogo);


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WithdrawActivity_ViewBinding, starting from the
        // activity's window decor view.
        ButterKnife.bind(this);
    }
}
