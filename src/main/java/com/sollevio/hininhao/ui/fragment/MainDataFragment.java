/*
 * Fragment shell over the fragment_main_data layout, holding a recycler view and a refresh layout.
 * The shown code loads no data into the list and only configures the refresh layout.
 */
package com.sollevio.hininhao.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;

public class MainDataFragment extends BaseDataFragment implements OnLoadMoreListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_data1)
    SmartRefreshLayout srlData1;

    @Override
    protected Class getThisClass() {
        return MainDataFragment.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_main_data;
    }

    public static MainDataFragment getInstance(String title) {
        MainDataFragment sf = new MainDataFragment();
        Bundle bundle = new Bundle();
        // The title is kept only in the arguments bundle under the "title" key.
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initBaseView(View view) {
        // Pull-to-refresh is off and only load more stays enabled. Its handler below is empty, so
        // this class never finishes the load-more footer.
        srlData1.setEnableRefresh(false);
        srlData1.setOnLoadMoreListener(this);
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
