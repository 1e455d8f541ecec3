/*
 * Lets the user add a bank card by entering the card number, bank address and the phone number
 * registered with the bank. When the card-number field loses focus, the number is sent to
 * CheckbankCard. The returned bank name is shown in a read-only field and stored together with the
 * number it answered. Submit checks the inputs in a fixed order and requires a bank name that
 * belongs to the current number. Only then does it send addBank, and on success it returns
 * RESULT_OK and closes.
 */
package com.sollevio.hininhao.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.CheckbankCardBean;
import com.sollevio.hininhao.bean.DictListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.RegexUtil;
import com.sollevio.hininhao.tools.EditTextTools;

import java.util.List;

import retrofit2.Call;

public class AddBankActivity extends BaseActivity {

    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.bank_id_et)
    EditText bankIdEt;
    @BindView(R.id.bank_name_list)
    Spinner bankNameList;
    @BindView(R.id.bank_address_et)
    EditText bankAddressEt;
    @BindView(R.id.bank_phone_et)
    EditText bankPhoneEt;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_bank_name)
    EditText tvBankName;

    private List<String> mStrings;//银行汉字名称
    private List<DictListBean.DataBean.ListBean> mList;//银行汉字名称和银行键的集合
    private String mSelectBankKey;//选择的银行键
    /**
     * bankName is valid only for the card number held in bankNameCard. Submit compares the two, so
     * a number edited after its lookup is caught.
     */
    private String bankName;
    private String bankNameCard;//bankName 对应的银行卡号

    /**
     * Supplies the layout whose ids the ButterKnife bindings look up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    /**
     * Blocks typing in tvBankName, so the bank name can come only from the server lookup.
     */
    @Override
    public void initView() {
        tvTitle.setText("添加银行卡");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //禁止输入
        EditTextTools.block(tvBankName);

        // The lookup runs when the field loses focus, not on each keystroke.
        bankIdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//监听焦点
                    getBandType();
                }
            }
        });
    }

    /**
     * An empty card number sends no request. cardNo is final and captured, so the callback records
     * the number that was actually queried even if the field changed while the request was in
     * flight.
     */
    private void getBandType() {
        final String cardNo = bankIdEt.getText().toString();
        if (!TextUtils.isEmpty(cardNo)) {
            RetrofitManager.getInstance().getWebApi().CheckbankCard(cardNo)
                    .enqueue(new BaseRetrofitCallback<CheckbankCardBean>() {
                        @Override
                        protected void onSuccess(Call<CheckbankCardBean> call, CheckbankCardBean response) {
                            bankName = response.getData().getBankName();
                            bankNameCard = cardNo;
                            tvBankName.setText(bankName);
                        }
                    });
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Checks run in order and the first failure shows a toast and returns. For example, "123"
     * passes the empty check but stops at isBankCard, so the address and phone are not checked.
     */
    @OnClick(R.id.submit_button)
    public void onViewClicked(View view) {
        String number = bankIdEt.getText().toString();
        String phone = bankPhoneEt.getText().toString();
        String address = bankAddressEt.getText().toString();
        if (view.getId() == R.id.submit_button) {
            if (TextUtils.isEmpty(number)) {
                toast("请输入银行卡号");
                return;
            }
            if (!RegexUtil.isBankCard(number)) {
                toast("银行卡号格式不正确!");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                toast("请输入开户行地址!");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                toast("请输入银行卡预留手机号");
                return;
            }
            if (!RegexUtil.isMobileExact(phone)) {
                toast("银行卡预留手机号格式不正确!");
                return;
            }
            // If there is no bank name, or it belongs to a different number, a new lookup starts
            // and submit stops. The user has to press submit again after the result arrives.
            if (TextUtils.isEmpty(bankName) || !number.equals(bankNameCard)) {
                getBandType();
                toast("银行卡名称不为空");
                return;
            }
            // The server message is shown whether or not the request succeeds. Only isSucc sets
            // RESULT_OK and closes the screen.
            retrofit().getWebApi().addBank(number,
                    address,
                    bankName,
                    phone).enqueue(new BaseRetrofitCallback<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                    if (response.isSucc()) {
                        toast(response.getMsg());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        toast(response.getMsg());
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
