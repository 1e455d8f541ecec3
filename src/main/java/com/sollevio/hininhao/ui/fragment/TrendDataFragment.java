/*
 * Sets up a trend list with an empty placeholder and a button that opens SendTrendActivity, then
 * fills the list from refresh messages delivered to onMessageEvent. getInstance stores userId and
 * trendType as fragment arguments. initBaseView creates and attaches the adapter, so it has to run
 * before a refresh message can put rows in the list.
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
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.TrendDataBean;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.ui.activity.SendTrendActivity;
import com.sollevio.hininhao.ui.adapter.TrendDataAdapter;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.ArrayList;

/**
 * Trend list that loads nothing by itself. Pull-to-refresh is off, and rows arrive only through
 * the refresh event handled in onMessageEvent.
 */
public class TrendDataFragment extends BaseDataFragment {
    @BindView(R.id.tv_send_trend)
    TextView tvSendTrend;
    @BindView(R.id.rv_data)
    ContentRecyclerView rvData;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    TrendDataAdapter mAdapter;
    double mLat, mLon;

    /**
     * The values go into an arguments Bundle rather than fields, so they survive the system
     * recreating the fragment.
     */
    public static TrendDataFragment getInstance(String userId, String trendType) {
        TrendDataFragment sf = new TrendDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("trendType", trendType);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected Class getThisClass() {
        return TrendDataFragment.class;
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
        // The adapter shows this view while its list is empty, which is the state from setup until
        // the first matching refresh message arrives.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        mAdapter.setEmptyView(emptyView);
        rvData.setAdapter(mAdapter);
        // The coordinates are copied once at setup, so later changes to LocationTools are not
        // reflected in these fields.
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;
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

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // The base class handles the event first, and only then is the message text matched for
        // the list refresh.
        super.onMessageEvent(messageEvent);
        if ("动态列表刷新".equals(messageEvent.getMessage())) {
            // The same MessageEvent carries the payload, so the sender must attach a TrendDataBean
            // whenever it posts this message text.
            TrendDataBean response = messageEvent.getTrendDataBean();
            // A failed response, or one with no data object, leaves the rows already shown
            // unchanged.
            if (response.isSucc() && response.getData() != null) {
                mAdapter.onDataNoChanger(response.getData().getList());
            }
        }
    }
}
