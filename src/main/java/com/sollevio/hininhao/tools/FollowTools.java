/*
 * Binds follow behaviour to an ImageView through a shared instance. The view first shows the image
 * for the current state. Its click listener either opens a confirm dialog for unfollowing or sends
 * a follow request and switches the view to the followed look. Each listener keeps its own
 * following flag, so several views can be bound independently.
 */
package com.sollevio.hininhao.tools;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.ui.dialog.SelectDiglog;

import retrofit2.Call;

/**
 * 作用：关注的方法
 */
public class FollowTools {
    private static FollowTools instance = new FollowTools();

    public static FollowTools getInstance() {
        return instance;
    }

    /**
     * Records the last value passed to toFollow. The click listener keeps its own copy instead of
     * reading this field.
     */
    boolean isFollow;
    /**
     * mContext must be a FragmentActivity that implements SelectDiglog.OnSelectDataListener,
     * because the unfollow path casts it to both. Another Context fails with ClassCastException on
     * that click.
     */
    public void toFollow(Context mContext,String userId,boolean isFollow,ImageView followUpdataView,int followResY,int followResN){
        this.isFollow=isFollow;
        if(isFollow){
            followUpdataView.setImageResource(followResY);
        }else {
            followUpdataView.setImageResource(followResN);

        }

        followUpdataView.setOnClickListener(new View.OnClickListener() {
            boolean following = isFollow;

            @Override
            public void onClick(View v) {

                // Starts from the isFollow passed in when the listener was set and becomes true
                // once a follow request succeeds.
                if(following){
                    // Unfollowing is not done here. The dialog reports the user's choice to the
                    // activity, and following stays true in this listener.
                    SelectDiglog selectDiglog = new SelectDiglog<>((FragmentActivity)mContext,"你确定要取消关注吗？","注意","取消关注");
                    selectDiglog.setOnSelectDataListener((SelectDiglog.OnSelectDataListener)mContext);
                    selectDiglog.show();
                }else {

                    // If the response is not successful, nothing changes and following stays
                    // false, so the next click sends the request again. Network failures are left
                    // to BaseRetrofitCallback.
                    RetrofitManager.getInstance()
                            .getWebApi().personFollowadd(userId)
                            .enqueue(new BaseRetrofitCallback<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                    if (response.isSucc()) {
                                        ToastUtils.showShort(mContext, response.getMsg());
                                        // On success the view gets the bg_2_r background and the
                                        // followed image.
                                        following = true;
                                        followUpdataView.setImageResource(followResY);
                                        followUpdataView.setBackgroundResource(R.drawable.bg_2_r);
                                    }
                                }
                            });

                }


            }
        });
    }
}
