/*
 * Drives a screen for reporting a person: a summary, a name, an ID number, a sex toggle, and
 * optional images or one video. On submit, onViewClicked checks the summary and resets the shared
 * upload state in mParts, count and buffer. It then starts uploadFile, which sends the files one
 * at a time, fetching a fresh Qiniu token before each. Once the last upload completes, the
 * comma-joined object keys are passed to publish, which posts everything to personViolationadd. A
 * scrolling banner shows the newest cached system message; it is filled at start and again when a
 * matching MessageEvent arrives.
 */
package com.sollevio.hininhao.ui.activity;

import android.app.Activity;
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

/**
 * 举报人员
 */
public class OffenderAddActivity extends BaseActivity {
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
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;

    @BindView(R.id.min_edit)
    EditText minEdit;
    @BindView(R.id.max_edit)
    EditText maxEdit;
    @BindView(R.id.select_date)
    TextView selectDate;
    @BindView(R.id.one_day)
    TextView oneDay;
    @BindView(R.id.two_day)
    TextView twoDay;
    @BindView(R.id.three_day)
    TextView threeDay;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;


    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.lin_man)
    LinearLayout linMan;
    @BindView(R.id.img_woman)
    ImageView imgWoman;
    @BindView(R.id.lin_woman)
    LinearLayout linWoman;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.condition_immediately_to_join_button)
    Button conditionImmediatelyToJoinButton;

    /**
     * Holds the chosen media; submit, the preview and the picker's "already selected" logic all
     * read their list from here.
     */
    private GridImageAdapter mAdapter;

    /**
     * Entries parsed from the "message_list" preference; the banner always shows the last one.
     */
    ArrayList<SystemMessageBean.ListBean> messageList;

    /**
     * Assigned on each submit that has media, just before the first uploadFile call, which needs
     * it to be non-null.
     */
    private UploadManager mUploadManager;

    /**
     * Polled by the upload's cancellation signal; a true value asks the Qiniu SDK to stop the
     * upload in progress.
     */
    private boolean isCancelled;

    /**
     * Stays -1 until the chooser's first option is picked, which sets it to 0. A value of 0 means
     * image mode (compressed files, sent as pic); any other value takes the video branches (first
     * item's original file, sent as video).
     */
    private int mPosition = -1;

    /**
     * Location snapshot copied from LocationTools once in initView; later location changes are not
     * picked up.
     */
    private double mLat;
    private double mLon;
    private String mAddress;

    private int publishUserNum = 1;//选择的发布人数

    /**
     * Files queued for upload, in the order they are sent; rebuilt on every submit.
     */
    private List<File> mParts;//上传七牛的文件

    /**
     * Index of the file currently uploading, which is also the number of files already done;
     * uploadFile's completion handler advances it.
     */
    private int count = 0;//记录上传文件到七牛成功的次数

    /**
     * Collects each uploaded key followed by a comma; cleared on every submit so a retry does not
     * carry old keys.
     */
    private StringBuffer buffer = new StringBuffer();//保存上传七牛的文件名，进行切割

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offender_add;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我要举报");
        // Three-column vertical grid for the media thumbnails.
        imgRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        // The adapter calls selectedImg when its add cell is tapped.
        mAdapter = new GridImageAdapter(mContext, this::selectedImg);
        mAdapter.setOnItemClickListener((position, v, media) -> {
            //预览图片或视频
            ArrayList<String> urls = new ArrayList<>();
            // 预览 视频
            if (PictureMimeType.isPictureType(media.getPictureType()) == 2) {
                urls.add(media.getPath());
                VideoImgActivity.start(mContext, urls, 0, true);
            } else {
                List<LocalMedia> list = mAdapter.getList();
                for (LocalMedia item : list) {
                    urls.add(item.getPath());
                }
                // 预览 图片
                VideoImgActivity.start(mContext, urls, position, false);
            }

        });
        imgRecyclerView.setAdapter(mAdapter);

        // Static fields read at this moment, so the values come from whatever LocationTools last
        // stored.
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;

        etIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.e(hasFocus + "__________");
            }
        });

        // Runs only when the cached JSON string is non-empty. The banner text is "title:content"
        // of the list's last element, and setSelected(true) puts the view in the selected state.
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            tvMainMessage.setSelected(true);
        }

        etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.e(hasFocus + "__________");
            }
        });
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.e(hasFocus + "__________");
            }
        });
        // sexCode starts at 1, so the man option is drawn as selected on first display.
        if(sexCode==1) {
            imgMan.setImageResource(R.mipmap.img_select_y);
            imgWoman.setImageResource(R.drawable.unselected);
        }else{
            imgMan.setImageResource(R.drawable.unselected);
            imgWoman.setImageResource(R.mipmap.img_select_y);
        }
        //男
        linMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgMan.setImageResource(R.mipmap.img_select_y);
                imgWoman.setImageResource(R.drawable.unselected);
                sexCode = 1;
            }
        });
        //女
        linWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgMan.setImageResource(R.drawable.unselected);
                imgWoman.setImageResource(R.mipmap.img_select_y);
                sexCode=2;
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
        if ("极光消息".equals(messageEvent.getMessage())
                && !TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            tvMainMessage.setSelected(true);
        }
    }


    /**
     * 点击添加图片跳转
     */
    private void selectedImg() {
        // With media already chosen, the picker reopens in the current mode: images (request 111,
        // current list preselected) when mPosition is 0, otherwise video (request 222). With
        // nothing chosen, a chooser asks first.
        List<LocalMedia> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            //所选已有类型结果（图片与视频互斥限制）
            if (mPosition == 0) {
                PictureSelectorUtils.ofGridImage(this, 111, mAdapter.getList());
            } else {
                PictureSelectorUtils.ofVideo(this, 222);
            }
        } else {
            new XPopup.Builder(mContext).asCenterList("请选择一项", new String[]{"图片"}, (position, text) -> {
                // Index 0 sets image mode with at most 9 items; any other index limits the grid to
                // 1 and opens the video picker without changing mPosition.
                if (position == 0) {
                    mPosition = position;
                    mAdapter.setSelectMax(9);
                    //选择图片
                    PictureSelectorUtils.ofGridImage(this, 111, null);
                } else {
                    mAdapter.setSelectMax(1);
                    //选择视频
                    PictureSelectorUtils.ofVideo(this, 222);
                }
            }).show();
        }
    }

    /**
     * 七牛上传文件
     */
    private void uploadFile(File file) {
        // Each call makes two network steps: it fetches a token, then puts the file. The
        // completion handler either recurses for the next file or, after the last one, calls
        // publish. A failed put dismisses the loader and shows a toast, which ends the chain; a
        // refused token call only dismisses the loader.
        RetrofitManager.getInstance().getWebApi().qiniuToken().enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
            @Override
            protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                if (response.isSucc()) {
                    // The object key is a random UUID plus the file name. The keys returned here
                    // are what publish receives.
                    mUploadManager.put(file, UUID.randomUUID() + "_" + file.getName(), response.getData().getToken(),
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                                    LogUtil.e("上传发单内容返回", JSON.toJSONString(jsonObject));
                                    if (responseInfo.isOK()) {
                                        Logger.e("qiniuUpload Success");
                                        // The trailing comma is removed once every file is done.
                                        buffer.append(key + ",");

                                        count++;
                                        // Example with three files: after the first success count
                                        // becomes 1 and 3 > 1, so mParts[1] uploads. The same
                                        // happens for mParts[2]. After the third success count is
                                        // 3, the test fails, and the chain moves on to publish.
                                        if (mParts.size() > count) {
                                            uploadFile(mParts.get(count));
                                        } else {
                                            // Drops the final comma, so "k0,k1,k2," becomes
                                            // "k0,k1,k2". The buffer is non-empty here because the
                                            // key for this success was just appended.
                                            String subString = buffer.substring(0, buffer.length() - 1);
                                            // The joined keys go in the pic or the video argument
                                            // depending on mode; the other argument stays empty.
                                            if (mPosition == 0) {//图片
                                                publish(subString, "");
                                            } else {//视频
                                                publish("", subString);
                                            }
                                        }

                                    } else {
                                        Logger.e("qiniuUpload Fail");
                                        dismissLoading();
                                        toast("上传失败");
                                    }
                                    Logger.e("qiniu" + key + ",\r\n "
                                            + responseInfo + ",\r\n "
                                            + jsonObject);
                                }
                            }, new UploadOptions(null, null, false,
                                    new UpProgressHandler() {
                                        public void progress(String key, double percent) {
                                        }
                                    }, new UpCancellationSignal() {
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
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes replace the adapter's whole list with the picker result. Cancelled
        // results and other request codes leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111://点击相册
                case 222://点击相册视频
                    mAdapter.setList(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }


    /**
     * 发布发单
     */
    private void publish(String pic, String video) {
        // Sends the summary, the image keys, the video keys, the name and the ID number. On
        // success the activity closes; otherwise the server's message is shown. A network failure
        // only dismisses the loader.
        RetrofitManager.getInstance().getWebApi().personViolationadd(etContent.getText().toString(),
                pic,
                video,
                etUserName.getText().toString(),
                etIdCard.getText().toString()).enqueue(new BaseRetrofitCallback<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                dismissLoading();
                if (response.isSucc()) {
                    toast("发布成功");
                    finish();
                } else {
                    toast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                super.onFailure(call, t);
                dismissLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handlers through
        // OffenderAddActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.fl_left, R.id.condition_immediately_to_join_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.condition_immediately_to_join_button:
                // An empty summary stops submission before any upload or network call.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    toast("请输入概括举报内容!");
                    return;
                }
                List<LocalMedia> list = mAdapter.getList();
                if (list != null && list.size() > 0) {//选择了文件
                    // 重新提交时从第一个文件开始上传
                    count = 0;
                    buffer.setLength(0);
                    mParts = new ArrayList<>();
                    // Images upload from their compressed paths. Video uploads only the first
                    // item, using its original path.
                    if (mPosition == 0) {//图片
                        for (LocalMedia localMedia : list) {
                            mParts.add(new File(localMedia.getCompressPath()));
                        }
                    } else {//视频
                        mParts.add(new File(list.get(0).getPath()));
                    }
                    // Must run before uploadFile, which calls put on this manager inside the token
                    // callback.
                    mUploadManager = UploadFileUtil.getUploadManager();
                    showLoading();
                    File file = mParts.get(count);
                    uploadFile(file);
                } else {//没有选择文件
                    // With no media, publish runs at once with both key strings empty.
                    showLoading();
                    publish("", "");
                }
                break;
        }
    }

    /**
     * 1 means man and 2 means woman, matching the toggles. As a field initializer it is already
     * set when initView reads it.
     */
    private int sexCode=1;
}
