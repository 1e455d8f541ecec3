/*
 * Lists nearby people inside the receiving-order screen, filled only by SearchPersonBean messages
 * delivered on the main thread through EventBus. initView installs an empty adapter, and initData
 * shows the loading state until the first message sets content, empty or error. The inner adapter
 * renders each person's name, address, up to two skills, age, distance from the current location
 * and avatar. A row tap opens that person's profile.
 */
package com.sollevio.hininhao.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.SearchPersonBean;
import com.sollevio.hininhao.mode.base.BaseFragment;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.MapUtils;
import com.sollevio.hininhao.ui.MultipleStatusView;
import com.sollevio.hininhao.ui.activity.ReceivingOrderActivity;
import com.sollevio.hininhao.ui.activity.UserInforActivity;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的人
 */
public class NearbyPersonFragment extends BaseFragment<ReceivingOrderActivity> {

    @BindView(R.id.list_page_recyclerView)
    ContentRecyclerView listPageRecyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    private NearbyPersonAdapter mNearbyPersonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.list_page_not_refresh;
    }

    @Override
    public void initView() {
        mNearbyPersonAdapter = new NearbyPersonAdapter(R.layout.receiving_user_item, null);
        listPageRecyclerView.setAdapter(mNearbyPersonAdapter);
    }

    @Override
    public void initData() {
        showStateLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchPersonBean event) {
        // The three outcomes match the order list. Failure shows the error state. Missing data or
        // an empty list shows the empty state and leaves the previous rows in the adapter. Only a
        // non-empty list replaces them.
        if (event.isSucc()) {
            SearchPersonBean.DataBean data = event.getData();
            if (data != null) {
                List<SearchPersonBean.DataBean.ListBean> list = data.getList();
                if (list.size() > 0) {
                    showStateContent();
                    mNearbyPersonAdapter.setNewData(list);
                } else {
                    showStateEmpty();
                }
            } else {
                showStateEmpty();
            }

        } else {
            showStateError();
        }
    }


    /**
     * Inner, non-static adapter. convert runs for each bound row, recycled ones included, so every
     * branch sets all three skill views rather than relying on earlier state.
     */
    class NearbyPersonAdapter extends BaseQuickAdapter<SearchPersonBean.DataBean.ListBean, BaseViewHolder> {
        NearbyPersonAdapter(int layoutResId, List<SearchPersonBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SearchPersonBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_address, item.getAddr());
            // Skill views are toggled per case. For an empty list no skill text is set. For one
            // skill only tv_skill_name1 receives text, and tv_skill_name2 gets the same toggle as
            // in the empty case. For two or more, tv_skill_name1 and tv_skill_name2 hold the first
            // two names, and later skills are not shown.
            if (item.getSkillNames().size() > 0) {
                helper.setGone(R.id.tv_skill_name0, false);
                helper.setGone(R.id.tv_skill_name1, true);
                helper.setGone(R.id.tv_skill_name2, true);
                if (item.getSkillNames().size() == 1) {
                    helper.setGone(R.id.tv_skill_name2, false);
                    helper.setText(R.id.tv_skill_name1, item.getSkillNames().get(0));
                } else {
                    helper.setGone(R.id.tv_skill_name2, true);
                    helper.setText(R.id.tv_skill_name1, item.getSkillNames().get(0));
                    helper.setText(R.id.tv_skill_name2, item.getSkillNames().get(1));
                }
            } else {
                helper.setGone(R.id.tv_skill_name0, true);
                helper.setGone(R.id.tv_skill_name1, false);
                helper.setGone(R.id.tv_skill_name2, false);
            }
            helper.setText(R.id.tv_age, item.getAge() + "岁");
            // The current longitude and latitude come first, paired with the item's X and Y, so X
            // is taken as longitude and Y as latitude. Double.valueOf converts each value before
            // MapUtils formats the distance text.
            helper.setText(R.id.tv_distance, MapUtils.distanceStr(Double.valueOf(LocationTools.mlon), Double.valueOf(LocationTools.mlat), Double.valueOf(item.getX()), Double.valueOf(item.getY())));
            String pics = item.getHeadImg();
            ImageView img = helper.itemView.findViewById(R.id.img);
            // The listener is reattached on every bind and captures this row's item, so a recycled
            // row opens the person it currently shows; the person id is passed as text.
            helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInforActivity.start(mContext, "" + item.getPersonId());
                }
            });
            // headImg may hold several comma-separated URLs, and only the first is loaded. An
            // empty value clears the image and any load still running for it.
            if (!TextUtils.isEmpty(pics)) {
                ImageLoader.with(mContext).circle().load(pics.split(",")[0]).into(img);
            } else {
                ImageLoader.with(mContext).load(null).into(img);
            }

        }
    }
}
