/*
 * Fetches a user's trend list from the server and shows it in the same layout that
 * TrendDataFragment uses. getData requests the list for the userId argument and passes a
 * successful result to the adapter from the asynchronous callback. The request runs once from
 * initBaseView, after the adapter exists, and runs again each time resultData supplies new
 * coordinates.
 */
package com.sollevio.hininhao.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.TrendDataBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.ui.activity.SendTrendActivity;
import com.sollevio.hininhao.ui.adapter.TrendDataAdapter;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;

public class TrendDataFragment2 extends BaseDataFragment {
    @BindView(R.id.tv_send_trend)
    TextView tvSendTrend;
    @BindView(R.id.rv_data)
    ContentRecyclerView rvData;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    TrendDataAdapter mAdapter;
    double mLat, mLon;
    /**
     * Sent as strings in every request; nothing shown changes them, so each call sends "1" and
     * "100".
     */
    int num = 1, nums = 100;

    /**
     * Builds the fragment with the userId that getData later reads from its arguments, so creating
     * it any other way leaves getArguments without that key.
     */
    public static TrendDataFragment2 getInstance(String userId, String trendType) {
        TrendDataFragment2 sf = new TrendDataFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("trendType", trendType);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected Class getThisClass() {
        return TrendDataFragment2.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_trend_data;
    }

    @Override
    protected void initBaseView(View view) {
        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        srlData.setEnableRefresh(false);
        mAdapter = new TrendDataAdapter(new ArrayList<>());
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        mAdapter.setEmptyView(emptyView);
        rvData.setAdapter(mAdapter);
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;
        // Called only after the adapter is attached, because the response callback writes straight
        // into mAdapter.
        getData();
        tvSendTrend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SendTrendActivity.class);
            }
        });
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    /**
     * Stores the new position and reloads the list, but the request built in getData sends only
     * userId and the two paging values.
     */
    public void resultData(double mLat, double mLon) {
        this.mLat = mLat;
        this.mLon = mLon;
        getData();
    }

    private void getData() {
        // enqueue returns at once, and the result reaches the adapter later in onSuccess; every
        // call repeats the same request with the same paging values.
        RetrofitManager.getInstance().getWebApi().personNewslist(getArguments().getString("userId"), num + "", nums + "").enqueue(new BaseRetrofitCallback<TrendDataBean>() {
                    @Override
                    protected void onSuccess(Call<TrendDataBean> call, TrendDataBean response) {
                        // Only successful responses reach the adapter, so a failed request leaves
                        // the existing rows in place.
                        if (response.isSucc()) {
                            mAdapter.onDataNoChanger(response.getData().getList());
                        }
                    }
                });
    }
}
