/*
 * Shows the user's credit score: a total, a sum for today, and two lists. Each onResume requests
 * getCurDay with the person id stored in SPUtil. The response fills both text views, gives
 * creditList to the first adapter and gives personInfolist to the second. Both adapters start
 * empty in initBaseView and receive data only from that response.
 */
package com.sollevio.hininhao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.bean.CreditBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.ui.adapter.CreditAdapter1;
import com.sollevio.hininhao.ui.adapter.CreditAdapter2;

import java.util.ArrayList;

import retrofit2.Call;

public class CreditActivity extends BaseDataActivity {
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
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;
    @BindView(R.id.tv_today_integral)
    TextView tvTodayIntegral;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rv_data2)
    RecyclerView rvData2;
    /**
     * Created empty in initBaseView and refilled by each getCurDay response.
     */
    CreditAdapter1 mAdapter1;
    CreditAdapter2 mAdapter2;

    @Override
    protected int setLayoutView() {
        return R.layout.activity_credit;
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return CreditActivity.class;
    }

    @Override
    protected void initBaseView() {
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The lists' sizes change with their content, and nested scrolling is off so scroll
        // gestures go to an enclosing scrolling parent, if there is one.
        rvData.setHasFixedSize(false);
        rvData.setNestedScrollingEnabled(false);
        mAdapter1 = new CreditAdapter1(new ArrayList<>());
        rvData.setAdapter(mAdapter1);
        rvData2.setLayoutManager(new LinearLayoutManager(this));
        rvData2.setHasFixedSize(false);
        rvData2.setNestedScrollingEnabled(false);
        mAdapter2 = new CreditAdapter2(new ArrayList<>());
        rvData2.setAdapter(mAdapter2);
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the numbers current after the user returns from another
        // screen.
        getCurDay();
    }

    private void getCurDay() {
        RetrofitManager.getInstance().getWebApi().getCurDay(SPUtil.getString("user_person_id"))
                .enqueue(new BaseRetrofitCallback<CreditBean>() {
                    @Override
                    protected void onSuccess(Call<CreditBean> call, CreditBean response) {
                        tvAllIntegral.setText("总积分:" + response.getData().getCreditTotal() + "分");
                        // Today's figure is the sum of curVal over creditList: entries of 3 and 5
                        // show 8, and an empty list shows 0.
                        int jf = 0;
                        for (int i = 0; i < response.getData().getCreditList().size(); i++) {
                            jf += response.getData().getCreditList().get(i).getCurVal();
                        }
                        tvTodayIntegral.setText("今日积分:" + jf + "分");
                        mAdapter1.onDataNoChanger(response.getData().getCreditList());
                        mAdapter2.onDataNoChanger(response.getData().getPersonInfolist());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window, so it runs after super.onCreate and relies on
        // the layout from setLayoutView already being in place.
        ButterKnife.bind(this);
    }
}
