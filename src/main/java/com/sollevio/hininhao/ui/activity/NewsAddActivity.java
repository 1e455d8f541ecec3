/*
 * Publishes a news post made of a title, body text, a location and either up to nine images or one
 * video. Location comes from LocationTools at start or from the map picker, and media comes from
 * the picture selector. On submit the form is checked, then each chosen file is uploaded to Qiniu
 * one after another. The returned keys are joined with commas and sent to newsadd in the picture
 * or video slot; with no media, newsadd runs at once with both empty. The header ticker shows the
 * latest cached system message and refreshes on a matching event.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.QiniuTokenBean;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.mode.FullyGridLayoutManager;
import com.sollevio.hininhao.mode.adapter.GridImageAdapter;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

public class NewsAddActivity extends BaseActivity {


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
    @BindView(R.id.select_address)
    TextView selectAddress;
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;
    @BindView(R.id.condition_immediately_to_join_button)
    Button conditionImmediatelyToJoinButton;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_for_news)
    EditText etForNews;
    @BindView(R.id.max_edit)
    EditText maxEdit;
    @BindView(R.id.min_edit)
    EditText minEdit;
    @BindView(R.id.one_day)
    TextView oneDay;
    @BindView(R.id.two_day)
    TextView twoDay;
    @BindView(R.id.three_day)
    TextView threeDay;
    @BindView(R.id.select_date)
    TextView selectDate;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    @BindView(R.id.sw_btn)
    SwitchCompat swBtn;

    private GridImageAdapter mAdapter;
    /**
     * -1 until the user picks a media kind in the popup, then 0 for images or 1 for video. Upload
     * and publish later use it to pick the compressed or original path and the pic or video slot.
     */
    private int mPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_add;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("发布新闻");
        // Three-column grid of picked media.
        imgRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        // The adapter's add callback routes to selectedImg, which either reopens the current
        // picker or asks for a media kind.
        mAdapter = new GridImageAdapter(mContext, () -> NewsAddActivity.this.selectedImg());
        mAdapter.setOnItemClickListener((position, v, media) -> {

            ArrayList<String> urls = new ArrayList<>();
            // A value of 2 is treated as video, so only that file is previewed. Otherwise every
            // picked path is previewed, starting at the tapped position.
            if (PictureMimeType.isPictureType(media.getPictureType()) == 2) {
                urls.add(media.getPath());
                VideoImgActivity.start(mContext, urls, 0, true);
            } else {
                List<LocalMedia> list = mAdapter.getList();
                for (LocalMedia item : list) {
                    urls.add(item.getPath());
                }
                VideoImgActivity.start(mContext, urls, position, false);
            }
        });
        imgRecyclerView.setAdapter(mAdapter);
        // -1 coordinates mean no fix; the submit handler rejects them. With a fix, an empty
        // address sets the placeholder text that submit also checks for.
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;
        if (LocationTools.mlat != -1){
            String address = LocationTools.getInstance(mContext).getAMapLocation().getAddress();
            if (!TextUtils.isEmpty(address)){
                selectAddress.setText(address);
            }else {
                selectAddress.setText("定位失败");
            }
        }
        etForNews.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.e(hasFocus + "__________");

            }
        });
        tvMainMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysMessageListActivity.start();
            }
        });
        // The cached JSON is parsed and its last entry is shown as "title:content".
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            tvMainMessage.setSelected(true);
        }

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.e(hasFocus + "__________");

            }
        });
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            tvMainMessage.setSelected(true);
        }
    }


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only the "极光消息" event reloads the cached message list into the ticker.
        if ("极光消息".equals(messageEvent.getMessage())) {
            if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
                SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
                messageList = systemMessageBean.getList();
                tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
                tvMainMessage.setSelected(true);
            }
        }
    }

    /**
     * Once files are picked, the same kind's picker reopens without asking. Images pass the
     * current list to keep it selected; a video reopens the video picker.
     */
    private void selectedImg() {
        List<LocalMedia> list1 = mAdapter.getList();
        if (list1 != null && list1.size() > 0) {
            if (mPosition == 0) {
                PictureSelectorUtils.ofGridImage(NewsAddActivity.this, 111, mAdapter.getList());
            } else {
                PictureSelectorUtils.ofVideo(NewsAddActivity.this, 222);
            }
            return;
        }
        // First pick: images allow 9 and use request 111, a video allows 1 and uses request 222.
        // Both results come back in onActivityResult.
        new XPopup.Builder(mContext).asCenterList("请选择一项", new String[]{"图片", "视频"},
                (position, text) -> {
                    if (position == 0) {
                        mPosition = 0;
                        mAdapter.setSelectMax(9);
                        PictureSelectorUtils.ofGridImage(NewsAddActivity.this, 111, null);
                    } else {
                        mPosition = 1;
                        mAdapter.setSelectMax(1);
                        PictureSelectorUtils.ofVideo(NewsAddActivity.this, 222);
                    }
                }).show();
    }


    /**
     * Uploads form a chain. Each success appends its key and calls this method again for mParts at
     * the new count, and the last success publishes. A failed upload or token request dismisses
     * loading and stops the chain, so later files are not sent.
     */
    private void uploadFile(File file) {
        // A fresh upload token is fetched for every file. A random UUID plus the file name is used
        // as the storage key.
        RetrofitManager.getInstance().getWebApi().qiniuToken().enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
            @Override
            protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                if (response.isSucc()) {
                    // The cancellation signal reads the isCancelled field each time the upload
                    // manager checks it.
                    mUploadManager.put(file, UUID.randomUUID() + "_" + file.getName(), response.getData().getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            LogUtil.e("上传发单内容返回", JSON.toJSONString(res));
                            if (info.isOK()) {
                                Logger.e("qiniuUpload Success");
                                // Example with three images: buffer becomes "k1,k2,k3," and count
                                // reaches 3, which equals mParts.size(), so the else branch
                                // publishes.
                                buffer.append(key).append(",");
                                count++;
                                if (mParts.size() > count) {
                                    uploadFile(mParts.get(count));
                                } else {
                                    // Dropping the last character removes the trailing comma,
                                    // giving "k1,k2,k3". mPosition decides whether the keys go out
                                    // as pictures or as the video.
                                    String ids = buffer.substring(0, buffer.length() - 1);
                                    if (mPosition == 0) {
                                        publish(ids, "");
                                    } else {
                                        publish("", ids);
                                    }
                                }
                            } else {
                                Logger.e("qiniuUpload Fail");
                                // Neither count nor buffer is changed on failure; the next submit
                                // resets them before a new round.
                                dismissLoading();
                                toast("上传失败!");
                            }
                            Logger.e("qiniu" + key + ",\r\n " + info + ",\r\n " + res);

                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {

                        }
                    }, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            return isCancelled;
                        }
                    }));
                }
            }

            @Override
            protected void onRefused(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                dismissLoading();
            }

            @Override
            public void onFailure(Call<QiniuTokenBean> call, Throwable e) {
                super.onFailure(call, e);
                dismissLoading();
            }
        });

    }

    private UploadManager mUploadManager;
    private List<File> mParts;

    /**
     * Shared by all steps of one upload chain: buffer gathers keys in order and count indexes the
     * next file in mParts.
     */
    private StringBuffer buffer = new StringBuffer();
    private int count = 0;

    private boolean isCancelled;
    /**
     * Set from LocationTools at start or from the map picker result (request 123). -1 stands for
     * no fix.
     */
    private double mLon;
    private double mLat;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Cancelling a picker leaves the current list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The image (111) and video (222) results both replace the adapter's whole list
                // with the selection.
                case 111:
                    //图片、视频选择结果回调
                    mAdapter.setList(PictureSelector.obtainMultipleResult(data));
                    break;
                case 222:
                    //图片、视频选择结果回调
                    mAdapter.setList(PictureSelector.obtainMultipleResult(data));
                    break;
                // The map picker returns the address name and its coordinates as extras, and these
                // override the initial fix.
                case 123:
                    String mSelAddress = data.getStringExtra("select_address_name");
                    mLat = data.getExtras().getDouble("select_address_name_lat");
                    mLon = data.getExtras().getDouble("select_address_name_lon");
                    selectAddress.setText(mSelAddress);

            }
        }

    }

    private String mAddress;
    private int publishUserNum = 1;
    ArrayList<SystemMessageBean.ListBean> messageList;

    @OnClick({R.id.fl_left, R.id.condition_immediately_to_join_button,R.id.select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.select_address:
                startActivityForResult(new Intent(getActivity(), MapAddressActivity.class), 123);
                break;
            case R.id.condition_immediately_to_join_button:
                mAddress = selectAddress.getText().toString();
                // Checks run in order and stop at the first failure: location fix, title present,
                // title length, then address not the placeholder.
                if (mLon == -1 || mLat == -1){
                    toast("定位失败!");
                    return;
                }
                if (TextUtils.isEmpty(etForNews.getText().toString())){
                     toast("请输入标题!");
                     return;
                }else if (etForNews.getText().toString().length()<2 || etForNews.getText().toString().length()>16){
                    toast("标题长度必须为2-16个字符!");
                    return;
                }
                // This placeholder is what initView sets when the fix has no address.
                if (mAddress.equals("定位失败")){
                    toast("请选择所在位置!");
                    return;
                }
                List<LocalMedia> list = mAdapter.getList();
                if (list != null && list.size() > 0) {
                    mParts = new ArrayList<>();

                    // Images upload their compressed paths; a video uploads only the original path
                    // of the first item.
                    if (mPosition == 0) {
                        for (LocalMedia localMedia : list) {
                            mParts.add(new File(localMedia.getCompressPath()));
                        }
                    } else {
                        mParts.add(new File(list.get(0).getPath()));
                    }
                    mUploadManager = UploadFileUtil.getUploadManager();
                    // start a fresh upload round
                    count = 0;
                    buffer.setLength(0);
                    showLoading();
                    File file = mParts.get(count);
                    uploadFile(file);

                } else {
                    // With no media, newsadd runs at once with empty picture and video values.
                    showLoading();
                    publish("", "");
                }
                break;

        }
    }

    private void publish(String pic, String video) {

        // Arguments go as title, picture keys, video keys, body text, address text, longitude and
        // latitude. The coordinates are sent as their Java double string form.
        RetrofitManager.getInstance().getWebApi()
                .newsadd(
                        etForNews.getText().toString(),
                        pic,
                        video,
                        etContent.getText().toString(),
                        mAddress,
                        mLon + "",
                        mLat + ""
                )
                .enqueue(new BaseRetrofitCallback<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                        // Loading is hidden on any server reply. Success closes the form;
                        // otherwise the server's message is shown and the form stays open.
                        dismissLoading();
                        if (response.isSucc()) {
                            toast("发布成功");
                            finish();
                        } else {
                            toast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable e) {
                        super.onFailure(call, e);
                        dismissLoading();
                    }
                });
    }
}
