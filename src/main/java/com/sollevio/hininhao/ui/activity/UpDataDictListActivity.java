/*
 * Shows a list of dictionary entries fetched from the server, lets the user pick one to save as a
 * profile value, and hands the chosen text back to the caller. The caller passes a title, a type
 * and a target class as extras. initView reads them, and initData sets up the list and starts the
 * fetch. Only type EDUCATIONLEVEL sends a request: it fetches the "EDU_TYPE" dictionary into
 * listdata and the adapter. A tap then posts the entry's key, and once that call succeeds the
 * screen returns the entry's value through setResult and closes.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.DictListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.adapter.DictListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UpDataDictListActivity extends BaseActivity {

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
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    String title;
    int type;

    /**
     * 0x15 is 21. The same value selects the request in getData and is the result code given to
     * setResult, so the caller must compare against this number.
     */
    public static final int EDUCATIONLEVEL = 0x15;

    DictListAdapter mAdapter;

    /**
     * Replaced as a whole on each successful fetch. The click handler reads entries from it by
     * position, so it must match the adapter's contents.
     */
    List<DictListBean.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * The class the result Intent is addressed to, taken from the "class" extra.
     */
    Class mClass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_dict_list;
    }

    @Override
    public void initView() {
        // All three values come from getExtras(), so the launching Intent must carry them.
        title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getInt("type");
        mClass = (Class) getIntent().getExtras().get("class");
        tvTitle.setText("修改" + getIntent().getExtras().getString("title"));
    }

    @Override
    public void initData() {
        rvData.setHasFixedSize(false);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        getData();
    }

    /**
     * For any other type no request is made, and the list never gets an adapter.
     */
    private void getData() {
        if (type == EDUCATIONLEVEL) {
            RetrofitManager.getInstance().getWebApi().dictList("EDU_TYPE").enqueue(new BaseRetrofitCallback<DictListBean>() {
                @Override
                protected void onSuccess(Call<DictListBean> call, DictListBean response) {
                    // A fresh list is built before the adapter is created from it, so the adapter
                    // and the click handler below share the same instance.
                    listdata = new ArrayList<>();
                    listdata.addAll(response.getData().getList());
                    mAdapter = new DictListAdapter(listdata);
                    rvData.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // dictKey is parsed as an int, so the chosen entry's key must be a
                            // decimal number string; for example, "3" sends 3.
                            RetrofitManager.getInstance().getWebApi().edu(Integer.parseInt(listdata.get(position).getDictKey())).enqueue(new BaseRetrofitCallback<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                    ToastUtils.showShort(mContext, response.getMsg());
                                    Intent intent1 = new Intent(mContext, mClass);
                                    // position is read from listdata again here, after the network
                                    // call, as the list stands at that moment.
                                    intent1.putExtra("name", listdata.get(position).getDictValue());
                                    // The result code is type (21), not RESULT_OK, and the chosen
                                    // value travels under the "name" extra.
                                    setResult(type, intent1);
                                    finish();
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @OnClick(R.id.fl_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
        }
    }
}
