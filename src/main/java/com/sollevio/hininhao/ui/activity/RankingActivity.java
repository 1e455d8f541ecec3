/*
 * Shows the points ranking: the top three entries sit in fixed slots and the rest appear in a
 * RecyclerView. initBaseView first fills the three avatars with the stored user icon. It then sets
 * up the list with an empty RankingAdapter and calls creditList. The success callback overwrites
 * the slots from the head list and passes the body list to the adapter. The three small overrides
 * supply BaseDataActivity with the layout, the activity and the class. OnResultData is empty,
 * because the data here arrives through the Retrofit callback.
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

import com.bumptech.glide.Glide;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.bean.CreditListDataBean;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.ui.adapter.RankingAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class RankingActivity extends BaseDataActivity {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_ranking_updata_time)
    TextView tvRankingUpdataTime;

    @BindView(R.id.img_user_ranking1)
    ImageView imgUserRanking1;
    @BindView(R.id.img_user_ranking2)
    ImageView imgUserRanking2;
    @BindView(R.id.img_user_ranking3)
    ImageView imgUserRanking3;

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Created once with an empty list in initBaseView; after that, each reply's body list reaches
     * it through onDataNoChanger.
     */
    RankingAdapter mAdapter;

    @BindView(R.id.tv_jf_num_2)
    TextView tvJfNum2;
    @BindView(R.id.tv_user_type_2)
    TextView tvUserType2;
    @BindView(R.id.tv_nike_name_2)
    TextView tvNikeName2;

    @BindView(R.id.tv_jf_num_1)
    TextView tvJfNum1;
    @BindView(R.id.tv_user_type_1)
    TextView tvUserType1;
    @BindView(R.id.tv_nike_name_1)
    TextView tvNikeName1;

    @BindView(R.id.tv_jf_num_3)
    TextView tvJfNum3;
    @BindView(R.id.tv_user_type_3)
    TextView tvUserType3;
    @BindView(R.id.tv_nike_name_3)
    TextView tvNikeName3;


    @Override
    protected int setLayoutView() {
        return R.layout.activity_ranking;
    }

    @Override
    protected FragmentActivity setActivity() {
        return this;
    }

    @Override
    protected Class getThisClass() {
        return RankingActivity.class;
    }

    @Override
    protected void initBaseView() {
        // These are placeholder images shown until a reply arrives. Each slot shows the stored
        // "usericon" value cropped to a circle. If head has fewer than three entries, the
        // placeholders stay.
        ImageLoader.with(mActivity).circle().load(SPUtil.getString("usericon")).into(imgUserRanking1);
        ImageLoader.with(mActivity).circle().load(SPUtil.getString("usericon")).into(imgUserRanking2);
        ImageLoader.with(mActivity).circle().load(SPUtil.getString("usericon")).into(imgUserRanking3);
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        // Fixed size is off because the list's content, and so its size, changes when data
        // arrives.
        rvData.setHasFixedSize(false);
        rvData.setNestedScrollingEnabled(false);
        // 适配器
        mAdapter = new RankingAdapter(new ArrayList<>());
        rvData.setAdapter(mAdapter);
        // The request goes out after the adapter is attached, so the callback always finds
        // mAdapter set.
        getcreditList();
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * 积分排行榜
     */
    private void getcreditList(){
        RetrofitManager.getInstance().getWebApi().creditList().enqueue(new BaseRetrofitCallback<CreditListDataBean>() {
            @Override
            protected void onSuccess(Call<CreditListDataBean> call, CreditListDataBean response) {
                // The reply is dropped once the screen is finishing or destroyed, so no views or
                // Glide loads are touched after the user has left.
                if (RankingActivity.this.isFinishing() || RankingActivity.this.isDestroyed()) return;
                // When isSucc is false or data is null, nothing changes: the placeholders and the
                // empty list remain.
                if (response.isSucc()&& response.getData()!=null){
                    tvRankingUpdataTime.setText("最近更新时间:"+response.getData().getTime());
                    // Indices 0, 1 and 2 are read, so at least three head entries are needed. With
                    // two or fewer entries, the slots keep their placeholders, but the body list
                    // still goes to the adapter below.
                    if (response.getData().getHead()!=null&&response.getData().getHead().size()>2){
                        // Slot 1 takes head entry 0, slot 2 entry 1 and slot 3 entry 2. A score of
                        // 120 is shown as "120分".
                        tvJfNum1.setText(response.getData().getHead().get(0).getScore()+"分");
                        tvNikeName1.setText(response.getData().getHead().get(0).getNickName());
                        tvUserType1.setText(response.getData().getHead().get(0).getVipName());
                        tvJfNum2.setText(response.getData().getHead().get(1).getScore()+"分");
                        tvNikeName2.setText(response.getData().getHead().get(1).getNickName());
                        tvUserType2.setText(response.getData().getHead().get(1).getVipName());
                        tvJfNum3.setText(response.getData().getHead().get(2).getScore()+"分");
                        tvNikeName3.setText(response.getData().getHead().get(2).getNickName());
                        tvUserType3.setText(response.getData().getHead().get(2).getVipName());
                        // Each entry's head image replaces the placeholder icon and is also
                        // cropped to a circle.
                        Glide.with(mActivity)
                                .load(response.getData().getHead().get(0).getHeadImg())
                                .circleCrop()
                                .into(imgUserRanking1);
                        Glide.with(mActivity)
                                .load(response.getData().getHead().get(1).getHeadImg())
                                .circleCrop()
                                .into(imgUserRanking2);
                        Glide.with(mActivity)
                                .load(response.getData().getHead().get(2).getHeadImg())
                                .circleCrop()
                                .into(imgUserRanking3);
                        // The listeners keep the response they were created with, so a tap opens
                        // the profile of that entry's person. The id is turned into a String by
                        // appending "".
                        imgUserRanking1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserInforActivity.start(mActivity,response.getData().getHead().get(0).getPersonId()+"");
                            }
                        });
                        imgUserRanking2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserInforActivity.start(mActivity,response.getData().getHead().get(1).getPersonId()+"");
                            }
                        });
                        imgUserRanking3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserInforActivity.start(mActivity,response.getData().getHead().get(2).getPersonId()+"");
                            }
                        });

                    }
                    // Runs whether or not the head check passed; what happens with a null body
                    // depends on the adapter.
                    mAdapter.onDataNoChanger(response.getData().getBody());
                }

            }
        });
    }
}
