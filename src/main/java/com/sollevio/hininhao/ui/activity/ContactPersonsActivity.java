/*
 * Manages the user's emergency contacts in a list. The server list is shown with one extra blank
 * row at the end. The title-bar save action adds a contact from that blank row, and the adapter
 * reports deletions back through delectItem. Each successful add or delete calls getData again,
 * which rebuilds the list and a new adapter from the server response. list and mAdapter stay null
 * until the first successful fetch.
 */
package com.sollevio.hininhao.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.ContactPersonsListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.adapter.ContactPersonsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ContactPersonsActivity extends BaseActivity implements ContactPersonsAdapter.DelectDataListener {
    /**
     * Holds the server contacts followed by one blank entry, so its size is one more than the
     * number of saved contacts.
     */
    List<ContactPersonsListBean.DataBean.ListBean> list;
    ContactPersonsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_persons;
    }

    @Override
    public void initView() {
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setHasFixedSize(false);
        tvTitle.setText("紧急联系人");
        flLeft.setOnClickListener(v -> finish());
        tvRight1.setText("保存");
        // The first fetch starts from initView, so the save handler set in initData must tolerate
        // a null list and adapter until it returns.
        getData();
    }

    private void getData() {
        RetrofitManager.getInstance().getWebApi().personContactList()
                .enqueue(new BaseRetrofitCallback<ContactPersonsListBean>() {
                    @Override
                    protected void onSuccess(Call<ContactPersonsListBean> call, ContactPersonsListBean response) {
                        if (response.isSucc()) {
                            list = new ArrayList<>();
                            list = response.getData().getList();
                            // Trailing empty row for entering a new contact
                            list.add(new ContactPersonsListBean.DataBean.ListBean(true));
                            mAdapter = new ContactPersonsAdapter(list);
                            // The cast succeeds only while mContext is an object implementing
                            // DelectDataListener, which this activity does.
                            mAdapter.setDelectDataListener((ContactPersonsAdapter.DelectDataListener) mContext);
                            // The response can arrive after unbind has set rvData to null, hence
                            // the check.
                            if (null != rvData) {
                                rvData.setAdapter(mAdapter);
                            }
                        }
                    }
                });
    }

    @Override
    public void delectItem(int integer) {
        // The blank input row counts toward size, so size > 4 means at least four saved contacts.
        // With 4 contacts plus the blank row (size 5), deletion proceeds and leaves 3. With 3
        // contacts (size 4), only the toast is shown and nothing is sent.
        if (list.size() > 4) {
            // The id is sent as its decimal string; a non-success response leaves the list
            // unchanged.
            RetrofitManager.getInstance().getWebApi().personContactdel(integer + "")
                    .enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());
                                getData();
                            }
                        }
                    });
        } else {
            ToastUtils.showShort(mContext, "至少保留3个紧急联系人");
        }
    }

    @Override
    public void initData() {
        flRight1.setOnClickListener(v -> {
            if (null == mAdapter || null == list) {
                return;
            }
            // Both inputs come from the last row's views, so that row must be bound by the
            // RecyclerView when Save is tapped.
            EditText name = (EditText) mAdapter.getViewByPosition(rvData, list.size() - 1, R.id.et_name);
            EditText num = (EditText) mAdapter.getViewByPosition(rvData, list.size() - 1, R.id.et_mobile);
            if (TextUtils.isEmpty(num.getText().toString()) || TextUtils.isEmpty(name.getText().toString())) {
                ToastUtils.showShort(mContext, "请输入紧急联系人的名称与手机号");
                return;
            }
            RetrofitManager.getInstance().getWebApi().personContactadd(name.getText().toString(),
                    num.getText().toString()).enqueue(new BaseRetrofitCallback<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                    if (response.isSucc()) {
                        ToastUtils.showShort(mContext, response.getMsg());
                        getData();
                    }
                }
            });
        });
    }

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
    @BindView(R.id.rv_data)
    RecyclerView rvData;
}
