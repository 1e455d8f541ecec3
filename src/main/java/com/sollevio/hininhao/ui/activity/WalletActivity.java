/*
 * Shows the signed-in user's wallet: a balance line plus links to withdrawal, the account flow and
 * bank cards. The balance comes from the person-details request for the id stored under
 * user_person_id. onResume repeats that request each time the page returns to the front, so
 * tvBalance must already have been found in initView.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.PersonInfoBean2;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;

import retrofit2.Call;

/**
 * 我的钱包: the balance from person/detail, with links to withdraw, the account flow and the bank
 * cards. The balance is reloaded on every resume, so it is current after a withdrawal.
 */
public class WalletActivity extends BaseActivity {
    TextView tvBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的钱包");
        tvBalance = findViewById(R.id.tv_balance);
        findViewById(R.id.fl_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> startActivity(WithdrawActivity.class));
        findViewById(R.id.tv_flow).setOnClickListener(v -> startActivity(PurseFlowActivity.class));
        // The bank card page is opened with type "1"; the other two links start their screens with
        // no extras.
        findViewById(R.id.tv_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, BankCardManagerActivity.class);
                i.putExtra("type", "1");
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        retrofit().getWebApi().personInfo2(SPUtil.getString("user_person_id")).enqueue(new BaseRetrofitCallback<PersonInfoBean2>() {
            @Override
            protected void onSuccess(Call<PersonInfoBean2> call, PersonInfoBean2 response) {
                if (response.isSucc()) {
                    // The balance is shown as returned, after a ￥ sign and with no formatting; a
                    // failed reply leaves the previous text in place.
                    tvBalance.setText("￥" + response.getData().getBalance());
                }
            }
        });
    }
}
