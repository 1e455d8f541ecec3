/*
 * Lets the user pick images or a single video into a three-column grid, preview them, and read the
 * last entry of the cached system-message list in a header line that opens the message list when
 * tapped. The header text comes from the JSON stored under "message_list" in SPUtil, both in
 * initView and again when a matching MessageEvent arrives. Picker results come back through
 * onActivityResult and replace the whole grid. uploadFile uploads the files in mParts one after
 * another with a fresh Qiniu token each time, collects the returned keys, and finally passes them
 * to publish as picture or video ids according to mPosition.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.QiniuTokenBean;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.mode.FullyGridLayoutManager;
import com.sollevio.hininhao.mode.adapter.GridImageAdapter;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.chat.utils.ToastUtil;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

public class CustomerServiceActivity extends BaseActivity {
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
    @BindView(R.id.bill_name)
                    EditText billName;
    @BindView(R.id.img_recycler_view)
                    RecyclerView imgRecyclerView;
    @BindView(R.id.et_name)
                    EditText etName;
    @BindView(R.id.lin_nick_name)
                    LinearLayout linNickName;
    @BindView(R.id.et_mobile)
                    EditText etMobile;
    @BindView(R.id.lin_sex)
                    LinearLayout linSex;
    @BindView(R.id.btn_commit)
                    Button btnCommit;
    @BindView(R.id.tv_main_message)
                    TextView tvMainMessage;

    private GridImageAdapter mAdapter;
    /**
     * Also decides which picker selectedImg reopens once the grid has items, and which publish
     * argument receives the uploaded keys; -1 means nothing has been chosen yet.
     */
    private int mPosition = -1;//0图片  1 视频
    /**
     * 选中的视频或图片
     **/
    private List<File> mParts;
    private UploadManager mUploadManager;
    private int publishUserNum = 1;
    /**
     * Index into mParts of the next file to upload, equal to the number of files uploaded so far;
     * the upload completion handler increments it after each success.
     */
    private int count = 0;
    /**
     * 已上传文件的key，逗号分隔
     **/
    private StringBuffer buffer = new StringBuffer();
    /**
     * Polled by the Qiniu upload's cancellation signal; cancell sets it to true and nothing here
     * sets it back.
     */
    private boolean isCancelled;
    /**
     * Items parsed from the cached message JSON; only the last entry is shown in tvMainMessage.
     */
    ArrayList<SystemMessageBean.ListBean> messageList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的客服");
        flLeft.setOnClickListener(view -> {
            finish();
        });

        // selectedImg is passed to the adapter as its callback for starting a selection.
        imgRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mAdapter = new GridImageAdapter(mContext, this::selectedImg);
        imgRecyclerView.setAdapter(mAdapter);
        // A video item opens the viewer with only its own path at index 0 and the flag true; an
        // image item opens it with every path in the grid, starting at the tapped position.
        mAdapter.setOnItemClickListener((position, v, media) -> {
            ArrayList<String> urls = new ArrayList<>();
            if (PictureMimeType.isPictureType(media.getPictureType()) == PictureConfig.TYPE_VIDEO) {
                urls.add(media.getPath());
                VideoImgActivity.start(mContext, urls, 0, true);
            } else {
                List<LocalMedia> list = mAdapter.getList();
                for (LocalMedia bean : list) {
                    urls.add(bean.getPath());
                }
                VideoImgActivity.start(mContext, urls, position, false);
            }
        });

        tvMainMessage.setOnClickListener(v -> {
            SysMessageListActivity.start();
        });

        // The cached list must hold at least one entry, because the text is built from the element
        // at size() - 1; an empty cache string skips this and leaves the header as laid out.
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            // Puts the view in the selected state, which a TextView with marquee ellipsizing needs
            // before it scrolls.
            tvMainMessage.setSelected(true);
        }
    }

    @Override
    public void initData() {
        // Nothing from the form or the grid is sent here: a tap shows the success toast and closes
        // the activity.
        btnCommit.setOnClickListener(view -> {
            ToastUtil.shortToast(mActivity, "提交成功");

            finish();
        });
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only this one event message triggers the reload, which repeats initView's parsing so the
        // header shows the newest last entry.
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
     * 选择本地图片
     */
    private void selectedImg() {
        // With items already in the grid the user stays with the earlier media type: images reopen
        // the grid picker with request code 111 and the current selection, anything else reopens
        // the video picker with 222.
        List<LocalMedia> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            if (mPosition == 0) {
                PictureSelectorUtils.ofGridImage(this, 111, mAdapter.getList());
                return;
            } else {
                PictureSelectorUtils.ofVideo(this, 222);
                return;
            }
        }
        // With an empty grid a centered list offers image (position 0) or video; the choice sets
        // mPosition and the adapter's maximum, 9 or 1, before the picker opens.
        new XPopup.Builder(mContext)
            .asCenterList("请选择一项", new String[]{"图片", "视频"}, (position, text) -> {
                // 选择图片
                if (position == 0) {
                    mPosition = 0;
                    mAdapter.setSelectMax(9);
                    // 去选择图片
                    PictureSelectorUtils.ofGridImage(this, 111, null);
                } else {
                    //选择视频
                    mPosition = 1;
                    mAdapter.setSelectMax(1);
                    PictureSelectorUtils.ofVideo(this, 222);
                }
            })
            .show();
    }

    //上传
    private void uploadFile(File file) {
        // If the token response is not successful nothing is uploaded and the chain stops without
        // calling publish.
        RetrofitManager.getInstance().getWebApi().qiniuToken().enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
            @Override
            protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                if (response.isSucc()) {
                    // A random UUID plus the file name is used as the upload key.
                    mUploadManager.put(file, UUID.randomUUID() + "_" + file.getName(), response.getData().getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            LogUtil.e("上传发单内容返回", JSON.toJSONString(res));
                            // On failure the chain stops: count is not advanced, the next file is
                            // not started and publish is not called.
                            if (info.isOK()) {
                                Logger.e("qiniuUpload Success");
                                buffer.append(key).append(",");
                                count++;
                                // Example with three files: after the first success count is 1 and
                                // the second file starts; after the third count is 3, so buffer
                                // "k1,k2,k3," loses its trailing comma and "k1,k2,k3" goes to
                                // publish.
                                if (mParts.size() > count) {
                                    uploadFile(mParts.get(count));
                                } else {
                                    String ids = buffer.substring(0, buffer.length() - 1);
                                    if (mPosition == 0) {
                                        publish(ids, "");
                                    } else {
                                        publish("", ids);
                                    }
                                }
                            } else {
                                Logger.e("qiniuUpload Fail");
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
        });

    }

    private void publish(String pic, String video) {
    }

    //取消图片上传
    private void cancell() {
        isCancelled = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return early, leaving the grid unchanged.
        if (resultCode != RESULT_OK) return;
        List<LocalMedia> selectList;
        switch (requestCode) {
            // Case 111 has no break, so image results fall through and share the video handling:
            // the picked list replaces the adapter's list.
            case 111:
                //图片选择结果回调
            case 222:
                //视频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                //选择成功之后，将已经选择过的全部替换
                mAdapter.setList(selectList);
                return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind(this) finds views through the window's decor view, so it must run once
        // the content view exists; any required view it cannot find makes the binding throw.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
