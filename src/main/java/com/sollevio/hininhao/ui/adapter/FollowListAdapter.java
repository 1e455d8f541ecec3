/*
 * Binds the follow list: each row shows a person's avatar, nickname, signature and sex icon, opens
 * that person's profile on tap, and carries a follow button. Unfollowing asks for confirmation in
 * a SelectDiglog and then calls personFollowdel, while following calls personFollowadd at once. On
 * a successful response the button is restyled in place and the RefreshListDataListener is asked
 * to reload the list.
 */
package com.sollevio.hininhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.FollowListBean;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.StringUtils;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.activity.UserInforActivity;
import com.sollevio.hininhao.ui.dialog.SelectDiglog;

import java.util.List;

import retrofit2.Call;

/**
 * 关注适配器
 */
public class FollowListAdapter extends BaseDataAdapter<FollowListBean.DataBean.ListBean, BaseViewHolder> implements SelectDiglog.OnSelectDataListener {


    public FollowListAdapter(List<FollowListBean.DataBean.ListBean> data) {
        super(R.layout.item_follow, data);
    }

    @Override
    protected Class getThisClass() {
        return FollowListAdapter.class;
    }

    /**
     * Holds the follow flag of the row bound most recently and is rewritten by every bind and
     * every successful call. Which button handler a row gets is decided from item.isFllow(), not
     * from this field.
     */
    boolean isAttention;

    @Override
    protected void convertData(BaseViewHolder helper, FollowListBean.DataBean.ListBean item) {
        isAttention = item.isFllow();
        TextView tvGuanzhu = helper.getView(R.id.tv_guanzhu);
        // App.context is used for the image load, while mContext is used for navigation and the
        // dialog.
        ImageLoader.with(App.context).circle().load(item.getHeadImg()).into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.tv_nick_name, "" + item.getNickname());
        // The signature is concatenated with "" before StringUtils.clearStr, so a null sign
        // reaches it as "null".
        helper.setText(R.id.tv_sign, StringUtils.clearStr("" + item.getSign()));
        helper.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInforActivity.start(mContext, "" + item.getPersonId());

            }
        });
        // Only the exact string "男" selects the male icon; any other value, null included, gets
        // the other icon.
        if ("男".equals(item.getSex())) {
            ((ImageView) helper.getView(R.id.img_sex_type)).setImageResource(R.mipmap.img_sex_man);
        } else {
            ((ImageView) helper.getView(R.id.img_sex_type)).setImageResource(R.mipmap.img_sex_wuman);
        }
        // The handler chosen here stays on the button until the row is rebound, even after a
        // successful call has restyled it.
        if (isAttention) {
            tvGuanzhu.setBackgroundResource(R.drawable.bg_2_r);
            tvGuanzhu.setText("取消关注");


            helper.setOnClickListener(R.id.tv_guanzhu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter's context to be a FragmentActivity, and the
                    // item goes to the dialog as its data.
                    SelectDiglog selectDiglog = new SelectDiglog((FragmentActivity) mContext,
                            "你确定要取消关注吗？", "注意", "取消合作", item);

                    selectDiglog.setOnSelectDataListener(new SelectDiglog.OnSelectDataListener() {
                        @Override
                        public void SelectY(String type) {
                            // This runs from the single-argument SelectY, and the two-argument
                            // callback is left empty. The person id is sent as a string.
                            RetrofitManager.getInstance().getWebApi().personFollowdel("" + item.getPersonId()).enqueue(new BaseRetrofitCallback<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                    // A response where isSucc is false leaves the button unchanged
                                    // and shows nothing here.
                                    if (response.isSucc()) {
                                        ToastUtils.showShort(App.context, response.getMsg());
                                        tvGuanzhu.setBackgroundResource(R.drawable.bg_1_r);
                                        tvGuanzhu.setText("关注");
                                        isAttention = false;
                                        // setRefreshListDataListener must be called before a
                                        // follow change succeeds.
                                        mRefreshListDataListener.refreshList();
                                    }
                                }
                            });
                        }

                        @Override
                        public void SelectY(String type, Object data) {

                        }
                    });
                    selectDiglog.show();
                }
            });

        } else {
            tvGuanzhu.setBackgroundResource(R.drawable.bg_1_r);
            tvGuanzhu.setText("关注");
            helper.setOnClickListener(R.id.tv_guanzhu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RetrofitManager.getInstance().getWebApi().personFollowadd("" + item.getPersonId()).enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()) {
                                ToastUtils.showShort(App.context, response.getMsg());
                                tvGuanzhu.setBackgroundResource(R.drawable.bg_2_r);
                                tvGuanzhu.setText("取消关注");
                                isAttention = true;
                                mRefreshListDataListener.refreshList();
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * The adapter implements the dialog listener interface with empty methods; the dialog built in
     * convertData uses its own anonymous listener instead.
     */
    @Override
    public void SelectY(String type) {
    }

    @Override
    public void SelectY(String type, Object data) {

    }


    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }

    private RefreshListDataListener mRefreshListDataListener;

    public void setRefreshListDataListener(RefreshListDataListener refreshListDataListener) {
        this.mRefreshListDataListener = refreshListDataListener;
    }

    public interface RefreshListDataListener {
        void refreshList();
    }

}
