/*
 * Collects a help request and publishes it. The location starts from LocationTools and can be
 * replaced by MapAddressActivity's result, the category comes from
 * OccupationClassificationActivity or from the dictionary grid loaded in initData, and the
 * head-count comes from the seek bar. On submit, commit validates and, when media is picked,
 * starts a chain in which uploadFile fetches a Qiniu token, uploads one file and, from its
 * completion handler, either uploads the next or calls publish with the joined keys. mParts, count
 * and buffer are the state that chain shares, and commit resets them before each run.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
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
import com.sollevio.hininhao.bean.DictListBean;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.bean.PublishBean;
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
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 发布求助: the same form as SendOrderFragment on a plain screen. It publishes through
 * order/publish with type "2" (help request) and then opens the list of the user's help requests.
 */
public class SendHelpOthersActivity extends BaseActivity implements OnDateSetListener {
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
    @BindView(R.id.lin_select)
    LinearLayout linSelect;
    @BindView(R.id.recyclerView_selected_category)
    RecyclerView recyclerViewSelectedCategory;
    @BindView(R.id.bill_content)
    EditText billContent;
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
    @BindView(R.id.bill_name)
    EditText billName;
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;
    @BindView(R.id.sw_btn)
    SwitchCompat swBtn;
    @BindView(R.id.sb_bar)
    SeekBar sbBar;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(R.id.select_address)
    TextView selectAddress;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.condition_immediately_to_join_button)
    Button conditionImmediatelyToJoinButton;
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;

    /**
     * -1 in either means no location; commit refuses to publish until a map pick or LocationTools
     * supplies one.
     */
    private double mLon, mLat;
    /**
     * Read from the form in commit and used by publish, which may run later from the upload chain.
     */
    private String mTitle;
    private String mAddress;
    /**
     * Dictionary key of the chosen category; null or empty blocks commit.
     */
    private String mCategory;
    private GridImageAdapter mAdapter;
    /**
     * Fetched in commit before the first upload; uploadFile relies on it being set.
     */
    private UploadManager mUploadManager;
    CategoryAdapter mCategoryAdapter;
    /**
     * Stored system messages, replaced on each showMessage call.
     */
    ArrayList<SystemMessageBean.ListBean> messageList;
    /**
     * Media kind chosen on the first pick: -1 none yet, 0 images, 1 video.
     */
    private int mPosition = -1;
    /**
     * Files in upload order: compressed images, or the single video at its original path.
     */
    private List<File> mParts;
    /**
     * Index of the next file in mParts, which is also the number of keys already in buffer.
     */
    private int count = 0;
    /**
     * Starts at 1 to match the "1人" label; the seek bar overwrites it, and 0 is passed on as is.
     */
    private int publishUserNum = 1;
    /**
     * Comma-joined upload keys, built across the chained uploads.
     */
    private StringBuffer buffer = new StringBuffer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_help_others;
    }

    @Override
    public void initView() {
        tvTitle.setText("发布求助");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        oneDay.setSelected(true);
        yes.setSelected(true);
        // The dictionary grid starts hidden and is hidden again after a pick in setAdapter.
        recyclerViewSelectedCategory.setVisibility(View.GONE);

        imgRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        // The adapter's add cell calls selectedImg, which decides between images and video.
        mAdapter = new GridImageAdapter(mContext, this::selectedImg);
        mAdapter.setOnItemClickListener((position, v, bean) -> {
            ArrayList<String> urls = new ArrayList<>();
            // 2 is the video media type
            if (PictureMimeType.isPictureType(bean.getPictureType()) == 2) {
                // A video opens on its own at index 0; for images the whole grid list opens at the
                // tapped position.
                urls.add(bean.getPath());
                VideoImgActivity.start(mContext, urls, 0, true);
            } else {
                for (LocalMedia localMedia : mAdapter.getList()) {
                    urls.add(localMedia.getPath());
                }
                VideoImgActivity.start(mContext, urls, position, false);
            }
        });
        imgRecyclerView.setAdapter(mAdapter);

        linSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OccupationClassificationActivity.class);
                intent.putExtra("type", 1);
                // 996 is matched in onActivityResult, which reads mCategory and mCategoryName from
                // the result.
                startActivityForResult(intent, 996);
            }
        });

        // Starts from the last known position; a later map pick overwrites these.
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;
        tvUserNum.setText("1人");
        // -1 means no fix yet: the address label keeps its layout text and commit stops at the
        // location check.
        if (LocationTools.mlat != -1) {
            String address = LocationTools.getInstance(mContext).getAMapLocation().getAddress();
            if (!TextUtils.isEmpty(address)) {
                selectAddress.setText(address);
            } else {
                // commit checks for this exact text to reject a missing location.
                selectAddress.setText("定位失败");
            }
        }
        sbBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The label and publishUserNum follow the slider on every change, including
                // changes made in code.
                tvUserNum.setText(i + "人");
                publishUserNum = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        showMessage();
        tvMainMessage.setOnClickListener(view -> SysMessageListActivity.start());
    }

    /**
     * Shows the newest stored system message as title:content in the marquee.
     */
    private void showMessage() {
        // Does nothing until a message list has been stored under "message_list".
        if (!TextUtils.isEmpty(SPUtil.getString("message_list"))) {
            SystemMessageBean systemMessageBean = gson.fromJson(SPUtil.getString("message_list"), SystemMessageBean.class);
            messageList = systemMessageBean.getList();
            // The last list entry is treated as the newest.
            tvMainMessage.setText(messageList.get(messageList.size() - 1).getTitle() + ":" + messageList.get(messageList.size() - 1).getContent());
            // A marquee TextView scrolls only while selected or focused, hence setSelected(true).
            tvMainMessage.setSelected(true);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only this event text refreshes the marquee; every event still goes to the base class
        // first.
        if ("极光消息".equals(messageEvent.getMessage())) {
            showMessage();
        }
    }

    @Override
    public void initData() {
        // The layout manager is set before the request so it is in place whenever the adapter
        // arrives.
        recyclerViewSelectedCategory.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Asynchronous: the grid has no adapter until onSuccess delivers the INDTYPE list.
        RetrofitManager.getInstance().getWebApi()
                .dictList("INDTYPE")
                .enqueue(new BaseRetrofitCallback<DictListBean>() {
                    @Override
                    protected void onSuccess(Call<DictListBean> call, DictListBean response) {
                        setAdapter(response);
                    }
                });
    }

    private void setAdapter(DictListBean response) {
        mCategoryAdapter = new CategoryAdapter(R.layout.selected_category_dialog_item, response.getData().getList());
        recyclerViewSelectedCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<DictListBean.DataBean.ListBean> list = mCategoryAdapter.getData();
                for (int j = 0; j < list.size(); j++) {
                    // Single choice: tapping item 2 of 5 marks item 2 selected and the other four
                    // unselected.
                    list.get(j).setSelected(j == i);
                }
                // The key is what publish sends; the value is only shown.
                mCategory = list.get(i).getDictKey();
                tvSelectTitle.setText(list.get(i).getDictValue() + "");
                recyclerViewSelectedCategory.setVisibility(View.GONE);
                // A full refresh is needed because the previously selected row changes too.
                mCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * With nothing picked yet, asks for images or video first, allowing 9 images or 1 video. Later
     * picks keep that kind.
     */
    private void selectedImg() {
        List<LocalMedia> list = mAdapter.getList();
        // Once the grid holds media, the kind chosen first is kept: mPosition 0 reopens the image
        // picker with the current list preselected, anything else reopens the video picker.
        if (list != null && list.size() > 0) {
            if (mPosition == 0) {
                PictureSelectorUtils.ofGridImage(this, 111, mAdapter.getList());
            } else {
                PictureSelectorUtils.ofVideo(this, 222);
            }
        } else {
            // Empty grid: the user picks images or video, which sets mPosition and the grid's
            // limit before the picker opens.
            new XPopup.Builder(mContext)
                    .asCenterList("请选择一项", new String[]{"图片", "视频"},
                            (position, text) -> {
                                if (position == 0) {
                                    mPosition = 0;
                                    mAdapter.setSelectMax(9);
                                    // Request codes 111 and 222 both end in onActivityResult
                                    // replacing the grid list.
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
     * The day options and the yes/no options each behave as one-of-a-group choices through
     * setSelected.
     */
    @OnClick({R.id.select_date, R.id.select_address, R.id.one_day, R.id.two_day, R.id.three_day, R.id.yes, R.id.no, R.id.condition_immediately_to_join_button})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Submit runs commit; the address row opens the map picker with request 123, and the
            // date row opens the time picker.
            case R.id.condition_immediately_to_join_button:
                commit();
                break;
            case R.id.select_address:
                startActivityForResult(new Intent(mContext, MapAddressActivity.class), 123);
                break;
            case R.id.select_date:
                selectTime();
                break;
            case R.id.no:
                no.setSelected(true);
                yes.setSelected(false);
                break;
            case R.id.yes:
                yes.setSelected(true);
                no.setSelected(false);
                break;
            case R.id.one_day:
            case R.id.two_day:
            case R.id.three_day:
                // Each day view compares itself with the tapped view, so exactly one of the three
                // ends up selected.
                oneDay.setSelected(v == oneDay);
                twoDay.setSelected(v == twoDay);
                threeDay.setSelected(v == threeDay);
                break;
        }
    }

    /**
     * Checks run in this order: location, title, address text, category. Media, if any, is
     * uploaded before publishing.
     */
    private void commit() {
        // Title and address are read fresh on every submit.
        mTitle = billName.getText().toString();
        mAddress = selectAddress.getText().toString();
        if (mLon == -1 || mLat == -1) {
            toast("定位失败!");
            return;
        }
        if (TextUtils.isEmpty(mTitle)) {
            toast("请输入标题!");
            return;
        }
        // The address is checked by its label text, which initView sets to this value when
        // LocationTools has a fix but no address string.
        if (mAddress.equals("定位失败")) {
            toast("请选择所在位置!");
            return;
        }
        if (TextUtils.isEmpty(mCategory)) {
            toast("请选择分类!");
            return;
        }
        List<LocalMedia> media = mAdapter.getList();
        LogUtil.e("图片视频选择器", JSON.toJSONString(media));
        // The loading dialog is dismissed by publish's response or by an upload or token failure.
        showLoading();
        if (media != null && media.size() > 0) {
            mParts = new ArrayList<>();
            // Resetting count and buffer lets a retried submit start again from the first file
            // with no keys left from a failed run.
            count = 0;
            buffer.setLength(0);
            if (mPosition == 0) {
                for (LocalMedia localMedia : media) {
                    // Images are uploaded from their compressed copies.
                    mParts.add(new File(localMedia.getCompressPath()));
                }
            } else {
                // Only the first item is sent for video, matching the limit of one set in
                // selectedImg.
                mParts.add(new File(media.get(0).getPath()));
            }
            mUploadManager = UploadFileUtil.getUploadManager();
            // Starts the chain with file 0; the rest follow from each upload's completion handler.
            uploadFile(mParts.get(count));
        } else {
            // Without media both media arguments are empty strings.
            publish("", "");
        }
    }

    /**
     * Uploads one file at a time with a fresh token; after the last one, publishes with the keys.
     */
    private void uploadFile(final File file) {
        // A new token is requested for every file, so each upload waits on one extra round trip.
        RetrofitManager.getInstance().getWebApi()
                .qiniuToken()
                .enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
                    @Override
                    protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                        // Only a successful token response continues to the upload.
                        if (response.isSucc()) {
                            // The key is a random UUID, an underscore and the file name, so two
                            // files with the same name get different keys.
                            mUploadManager.put(file, UUID.randomUUID() + "_" + file.getName(), response.getData().getToken(), new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    if (info.isOK()) {
                                        buffer.append(key).append(",");
                                        count++;
                                        // With three files: after the first success count is 1 and
                                        // file 1 uploads; after the third, count is 3, which ends
                                        // the chain.
                                        if (mParts.size() > count) {
                                            uploadFile(mParts.get(count));
                                        } else {
                                            // Drops the trailing comma: "k1,k2," becomes "k1,k2".
                                            String s = buffer.substring(0, buffer.length() - 1);
                                            // The joined keys go in the image argument for images
                                            // and in the video argument otherwise.
                                            if (mPosition == 0) {
                                                publish(s, "");
                                            } else {
                                                publish("", s);
                                            }
                                        }
                                    } else {
                                        // A failed upload ends the chain; count and buffer keep
                                        // their values until the next commit resets them.
                                        dismissLoading();
                                        Logger.e("qiniuUpload Fail");
                                        toast("上传失败");
                                    }
                                }
                            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                @Override
                                public void progress(String key, double percent) {
                                }
                            }, new UpCancellationSignal() {
                                @Override
                                public boolean isCancelled() {
                                    // Never reports cancellation, so an upload runs to completion
                                    // once started; the progress handler above ignores progress.
                                    return false;
                                }
                            }));
                        }
                    }

                    @Override
                    protected void onRefused(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                        // A refused token request ends the chain and removes the loading dialog.
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Call<QiniuTokenBean> call, Throwable t) {
                        super.onFailure(call, t);
                        // A network failure of the token request also ends the chain.
                        dismissLoading();
                    }
                });
    }

    /**
     * Type "2" marks the order as a help request.
     */
    private void publish(String image, String video) {
        RetrofitManager.getInstance().getWebApi()
                .publish(mTitle, image, video, mLon, mLat, mAddress, mCategory, "2", publishUserNum)
                .enqueue(new BaseRetrofitCallback<PublishBean>() {
                    @Override
                    protected void onSuccess(Call<PublishBean> call, PublishBean response) {
                        dismissLoading();
                        // On success this screen finishes after opening HelpOthersActivity; on a
                        // refusal the server's message is shown and the form stays filled for
                        // another try.
                        if (response.isSucc()) {
                            toast("发布成功");
                            startActivity(HelpOthersActivity.class);
                            finish();
                        } else {
                            toast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<PublishBean> call, Throwable t) {
                        super.onFailure(call, t);
                        // A failure keeps the form; only the dialog is removed.
                        dismissLoading();
                    }
                });
    }

    private void selectTime() {
        // From one hour ahead to 30 days ahead; the L keeps the 30-day product in long range.
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() + 1000 * 60 * 60)
                .setMaxMillseconds(System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 30L)
                .setCurrentMillseconds(System.currentTimeMillis() + 1000 * 60 * 60)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
        // The chosen time comes back through onDateSet, since setCallBack(this) registered this
        // activity.
        mDialogYearMonthDay.show(getSupportFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        // Calendar.MONTH counts from 0, hence the +1; parts are not zero-padded, so hour 9 minute
        // 5 shows as "9:5", in the device's default time zone.
        selectDate.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous address, media or category stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123://选择地址
                    selectAddress.setText(data.getStringExtra("select_address_name"));
                    // The map result carries name, latitude and longitude, which replace the
                    // LocationTools values.
                    mLat = data.getExtras().getDouble("select_address_name_lat");
                    mLon = data.getExtras().getDouble("select_address_name_lon");
                    break;
                case 111://照片
                case 222://视频
                    // The picker's result replaces the whole grid list rather than adding to it.
                    mAdapter.setList(PictureSelector.obtainMultipleResult(data));
                    break;
                case 996://选择分类
                    // The classification screen returns the key in mCategory and the display name
                    // in mCategoryName.
                    mCategory = data.getExtras().getString("mCategory");
                    tvSelectTitle.setText(data.getExtras().getString("mCategoryName"));
                    break;
            }
        }
    }

    /**
     * Category grid; each item's selected flag drives the selected state of its text view.
     */
    class CategoryAdapter extends BaseQuickAdapter<DictListBean.DataBean.ListBean, BaseViewHolder> {

        CategoryAdapter(int layoutResId, List<DictListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DictListBean.DataBean.ListBean item) {
            helper.setText(R.id.text, item.getDictValue());
            // Set on every bind so a recycled row does not keep another item's selected state.
            helper.itemView.findViewById(R.id.text).setSelected(item.isSelected());
        }
    }
}
