/*
 * Lets the user post a text entry with a location and, optionally, up to nine images or one video.
 * initView sets up the media grid, shows the newest stored system message and takes starting
 * coordinates from LocationTools; initData wires up the submit and address-pick buttons. On
 * submit, the selected files go one at a time through uploadFile, which appends each returned
 * storage key to buffer and calls itself for the next file. When the last file is done, publish
 * sends the comma-joined keys as pictures or video, depending on mPosition. The submit handler
 * resets mParts, count and buffer, which the upload chain shares.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.sollevio.hininhao.tools.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

public class SendTrendActivity extends BaseActivity {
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
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;
    @BindView(R.id.select_address)
    TextView selectAddress;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    /**
     * Holds the selected media; its list decides both whether anything is uploaded and which
     * picker selectedImg reopens.
     */
    private GridImageAdapter mAdapter;
    private UploadManager mUploadManager;//七牛上传管理类
    /**
     * Read by the cancellation signal of every upload; only cancell sets it.
     */
    private boolean isCancelled;//取消上传
    /**
     * Must be non-empty before submit is accepted; it is filled from the current location or from
     * the map picker result for request 123.
     */
    String addressStr;
    /**
     * Sent to publish as strings; they start from LocationTools and are replaced by the map picker
     * result.
     */
    double mLat;
    double mLon;
    /**
     * -1 before any choice, 0 for images, 1 for video; it picks the picker to reopen, which file
     * path is uploaded and which publish argument receives the keys.
     */
    private int mPosition = -1;
    /**
     * Files queued for upload, rebuilt on each submit; count is the index of the file being
     * uploaded.
     */
    private List<File> mParts;
    private int publishUserNum = 1;
    private int count = 0;
    /**
     * Collects uploaded keys, each followed by a comma; with keys a and b it holds "a,b," and the
     * trailing comma is cut before publish.
     */
    private StringBuffer buffer = new StringBuffer();
    ArrayList<SystemMessageBean.ListBean> messageList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_trend;
    }

    @Override
    public void initView() {
        tvTitle.setText("发布动态");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three-column vertical grid for the selected media.
        imgRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        // selectedImg is the callback the adapter invokes to start selection.
        mAdapter = new GridImageAdapter(mContext, this::selectedImg);
        imgRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, v, media) -> {
            ArrayList<String> urls = new ArrayList<>();
            // A type code of 2 opens only the tapped item's path with the last flag true; any
            // other code opens every selected path, starting at the tapped position.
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
        //获取系统消息
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            // The stored list is parsed and its last entry is shown as "title:content".
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            tvMainMessage.setSelected(true);
        }
        tvMainMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysMessageListActivity.start();
            }
        });
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;
        // A latitude of -1 means there is no fix yet, so addressStr stays null and the user has to
        // pick an address on the map before submitting.
        if (LocationTools.mlat != -1) {
            String address = LocationTools.getInstance(mContext).getAMapLocation().getAddress();
            // An empty address shows the failure text but leaves addressStr null, so submit stays
            // blocked.
            if (!TextUtils.isEmpty(address)) {
                addressStr = address;
                selectAddress.setText(address);
            } else {
                selectAddress.setText("定位失败");
            }
        }
    }


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only this event text reloads the stored message list and refreshes the banner, the same
        // way initView does.
        if ("极光消息".equals(messageEvent.getMessage())) {
            if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
                SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
                messageList = systemMessageBean.getList();
                tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
                tvMainMessage.setSelected(true);
            }
        }
    }

    @Override
    public void initData() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text and address are required; media are optional.
                if (TextUtils.isEmpty(etContent.getText().toString()) || TextUtils.isEmpty(addressStr)) {
                    ToastUtils.showShort(mContext, "请填写发布内容并选择位置");
                    return;
                }
                List<LocalMedia> list = mAdapter.getList();
                if (list != null && list.size() > 0) {
                    mParts = new ArrayList<>();
                    // Resetting the counter and key buffer keeps keys from an earlier, failed
                    // attempt out of this submit.
                    count = 0;
                    buffer.setLength(0);
                    // Images upload their compressed paths; a video uploads the original path of
                    // the single selected item, since the limit for videos is 1.
                    if (mPosition == 0) {
                        for (LocalMedia localMedia : list) {
                            mParts.add(new File(localMedia.getCompressPath()));
                        }
                    } else {
                        mParts.add(new File(list.get(0).getPath()));
                    }
                    mUploadManager = UploadFileUtil.getUploadManager();
                    showLoading();
                    // Only the first file is started here; each successful upload starts the next.
                    File file = mParts.get(count);
                    uploadFile(file);
                } else {
                    // With no media, publish is called directly with empty picture and video
                    // values.
                    showLoading();
                    publish("", "");
                }
            }
        });

        selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MapAddressActivity.class);
                // The result arrives in onActivityResult under request code 123.
                startActivityForResult(intent, 123);
            }
        });
    }

    /**
     * Once media are selected, the kind is fixed: images reopen the grid picker with the current
     * list (request 111), and a video reopens the video picker (222). With nothing selected, a
     * dialog sets mPosition and the adapter limit, 9 for images and 1 for video.
     */
    private void selectedImg() {
        List<LocalMedia> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            if (mPosition == 0) {
                PictureSelectorUtils.ofGridImage(this, 111, mAdapter.getList());
            } else {
                PictureSelectorUtils.ofVideo(this, 222);
            }
        } else {
            new XPopup.Builder(mContext)
                    .asCenterList("请选择一项", new String[]{"图片", "视频"},
                            (position, text) -> {
                                if (position == 0) {
                                    mPosition = 0;
                                    mAdapter.setSelectMax(9);
                                    PictureSelectorUtils.ofGridImage(this, 111, null);
                                } else {
                                    mPosition = 1;
                                    mAdapter.setSelectMax(1);
                                    PictureSelectorUtils.ofVideo(this, 222);
                                }
                            })
                    .show();
        }
    }

    /**
     * A fresh token is fetched for every file, and the file is stored under a random UUID plus its
     * name as key, so a same-named file of another upload keeps its own.
     * If the token response is not a success or an upload fails, no further file is uploaded and
     * publish is not reached.
     */
    private void uploadFile(File file) {
        RetrofitManager.getInstance().getWebApi()
                .qiniuToken()
                .enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
                    @Override
                    protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                        if (response.isSucc()) {
                            mUploadManager.put(file, UUID.randomUUID() + "_" + file.getName(), response.getData().getToken(),
                                    new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            LogUtil.e("上传发单内容返回", JSON.toJSONString(res));
                                            if (info.isOK()) {
                                                Logger.e("qiniuUpload Success");
                                                // The key returned by the upload is recorded, not
                                                // the key that was requested.
                                                buffer.append(key).append(",");
                                                ++count;
                                                // With 3 files, after the first success count is 1
                                                // and 3 > 1, so mParts[1] is uploaded; after the
                                                // third, count is 3 and publish runs.
                                                if (mParts.size() > count) {
                                                    uploadFile(mParts.get(count));
                                                } else {
                                                    // Drops the trailing comma.
                                                    String ids = buffer.substring(0, buffer.length() - 1);
                                                    if (mPosition == 0) {
                                                        publish(ids, "");
                                                    } else {
                                                        publish("", ids);
                                                    }
                                                }
                                            } else {
                                                Logger.e("qiniuUpload Fail");
                                                // On failure the keys collected so far stay in
                                                // buffer until the next submit clears it.
                                                dismissLoading();
                                                toast("上传失败");
                                            }
                                            Logger.e("qiniu" + key + ",\r\n " + info + ",\r\n " + res);
                                        }
                                    }, new UploadOptions(null, null, false,
                                            new UpProgressHandler() {
                                                @Override
                                                public void progress(String key, double percent) {

                                                }
                                            }, new UpCancellationSignal() {
                                        @Override
                                        public boolean isCancelled() {
                                            return SendTrendActivity.this.isCancelled;
                                        }
                                    }));

                        }
                    }

                    @Override
                    protected void onRefused(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                        // A refused token request ends the loading state and starts no upload.
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends the text, address, longitude and then latitude, plus the joined keys in pic or video;
     * a successful response shows the server message and closes the screen.
     */
    private void publish(String pic, String video) {
        RetrofitManager.getInstance().getWebApi()
                .personNewsadd(
                        etContent.getText().toString(),
                        addressStr, "" + mLon,
                        "" + mLat,
                        pic, video)
                .enqueue(new BaseRetrofitCallback<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                        if (response.isSucc()) {
                            ToastUtils.showShort(mContext, response.getMsg());
                            finish();
                        }
                    }
                });
    }

    private void cancell() {
        // The upload cancellation signal reports this flag each time the SDK checks it.
        isCancelled = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so a cancelled picker leaves the current
        // media and address unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 222:
                    // Replaces the whole list; the image picker was given the current list, so its
                    // result already includes earlier choices.
                    mAdapter.setList(PictureSelector.obtainMultipleResult(data));
                    break;
                case 123:
                    String mSelAddress = data.getStringExtra("select_address_name");
                    // Bundle.getDouble returns 0.0 when a key is missing.
                    mLat = data.getExtras().getDouble("select_address_name_lat");
                    mLon = data.getExtras().getDouble("select_address_name_lon");
                    selectAddress.setText(mSelAddress);
                    addressStr = mSelAddress;
                    break;
            }
        }
    }
}
