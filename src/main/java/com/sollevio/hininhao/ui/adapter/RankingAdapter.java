/*
 * Binds one row per ranked user in a credit ranking and lets each row expand into a nested list of
 * users fetched by grade. A row's expanded state lives in its bean's show flag. Because of that,
 * convertData reopens and refetches the nested list whenever an expanded row is bound again.
 * Tapping the avatar opens that user's profile, and tapping fl_right1 toggles the nested list.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.CreditListDataBean;
import com.sollevio.hininhao.bean.CreditListDataItemBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.ui.activity.UserInforActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RankingAdapter extends BaseDataAdapter<CreditListDataBean.DataBean.BodyBean, BaseViewHolder> {
    public RankingAdapter(List<CreditListDataBean.DataBean.BodyBean> data) {
        super(R.layout.item_ranking, data);
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {
    }

    @Override
    protected Class getThisClass() {
        return RankingAdapter.class;
    }

    @Override
    protected void convertData(final BaseViewHolder helper, final CreditListDataBean.DataBean.BodyBean item) {
        // setGone with false hides this row's rank number; only the nested rows number themselves.
        helper.setGone(R.id.tv_num, false);
        helper.setText(R.id.tv_nick_name, item.getNickName());
        ((RequestBuilder) Glide.with(this.mContext).load(item.getHeadImg()).circleCrop()).into((ImageView) helper.getView(R.id.img_user));
        helper.setText(R.id.tv_level, item.getLevelName());
        // The score gets the 分 suffix, so a score of 120 reads "120分".
        helper.setText(R.id.tv_jf_num, "" + item.getScore() + "分");
        helper.setText(R.id.tv_user_type, item.getVipName());
        // The nested list is visible only while the bean's show flag is set, and only then is its
        // data requested.
        helper.setGone(R.id.rv_data, item.isShow());
        if (item.isShow()) {
            getItemData(helper, item.getGrade());
        }
        helper.setOnClickListener(R.id.img_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInforActivity.start(RankingAdapter.this.mContext, "" + item.getPersonId());
            }
        });
        helper.setOnClickListener(R.id.fl_right1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding shows the list and fetches it before setting the flag. Collapsing only
                // hides it and keeps no data, so the next expand fetches again.
                if (!item.isShow()) {
                    helper.setGone(R.id.rv_data, true);
                    RankingAdapter.this.getItemData(helper, item.getGrade());
                    item.setShow(true);
                    return;
                }
                helper.setGone(R.id.rv_data, false);
                item.setShow(false);
            }
        });
    }

    /**
     * Each call builds a new layout manager and RankingItemAdapter for rv_data, replacing any
     * earlier ones. It then calls gradeList with the grade as a string, so 3 is sent as "3".
     */
    private void getItemData(final BaseViewHolder helper, int grade) {
        RecyclerView rvData = (RecyclerView) helper.getView(R.id.rv_data);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        rvData.setLayoutManager(linearLayoutManager);
        final RankingItemAdapter rankingItemAdapter = new RankingItemAdapter(new ArrayList());
        rvData.setAdapter(rankingItemAdapter);
        RetrofitManager.getInstance().getWebApi().gradeList("" + grade).enqueue(new BaseRetrofitCallback<CreditListDataItemBean>() {
            @Override
            protected void onSuccess(Call<CreditListDataItemBean> call, CreditListDataItemBean response) {
                // The response goes into the adapter that was created by this call, which is
                // captured by the callback, not into whatever rv_data holds when the response
                // arrives.
                rankingItemAdapter.onDataNoChanger(response.getData().getList());
                // Integer.MIN_VALUE is LinearLayoutManager's invalid-offset marker, so this only
                // brings the last nested row into view rather than pinning it at an offset.
                linearLayoutManager.scrollToPositionWithOffset(rankingItemAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        });
    }
}
