/*
 * Shows a form for publishing an order: title, content, category, location, optional images or one
 * video, a pay switch and a user count, and submits it through the web API. Categories come either
 * from an inline grid loaded from the "INDTYPE" dictionary or from a classification screen
 * returned with request code 996. On submit, commit validates the fields, then uploads the picked
 * media one file at a time through a Qiniu UploadManager, each with a freshly fetched token. The
 * collected storage keys are joined with commas and passed to publish. mPosition (image or video
 * mode), count, buffer and mParts are shared between the picker, commit and the upload chain.
 * isCancelled lets a cancelled loading dialog abort an in-flight upload.
 */
package com.sollevio.hininhao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.sollevio.hininhao.bean.PublishBean;
import com.sollevio.hininhao.bean.QiniuTokenBean;
import com.sollevio.hininhao.mode.FullyGridLayoutManager;
import com.sollevio.hininhao.mode.adapter.GridImageAdapter;
import com.sollevio.hininhao.mode.base.BaseFragment;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.activity.MapAddressActivity;
import com.sollevio.hininhao.ui.activity.OccupationClassificationActivity;
import com.sollevio.hininhao.ui.activity.ReceivingOrderActivity;
import com.sollevio.hininhao.ui.activity.SendOrderActivity;
import com.sollevio.hininhao.ui.activity.VideoImgActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Fragment hosted by SendOrderActivity; it implements OnDateSetListener so the time picker opened
 * in selectTime reports back to onDateSet.
 */
public class SendOrderFragment extends BaseFragment<SendOrderActivity> implements OnDateSetListener {


    @BindView(R.id.img_recycler_view)
    RecyclerView mImgRecyclerView;
    @BindView(R.id.bill_name)
    EditText billName;
    @BindView(R.id.bill_content)
    EditText billContent;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.condition_immediately_to_join_button)
    Button conditionImmediatelyToJoinButton;

    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.lin_select)
    LinearLayout linSelect;
    @BindView(R.id.recyclerView_selected_category)
    RecyclerView recyclerViewSelectedCategory;

    @BindView(R.id.select_address)
    TextView selectAddress;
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
    @BindView(R.id.sw_btn)
    SwitchCompat swBtn;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(R.id.sb_bar)
    SeekBar sbBar;
    @BindView(R.id.min_edit)
    EditText minEdit;


    private long mCalendarDataMillseconds;
    /**
     * Last dictionary response from initData, kept after its rows are handed to the category grid.
     */
    private DictListBean mResponse;

    private String mTitle;
    /**
     * Coordinates sent with the order; -1 marks "no location", and commit refuses to submit while
     * either one is -1.
     */
    private double mLon, mLat;
    private String mAddress;
    /**
     * Dictionary key of the chosen category, set by the inline grid or by the 996 result; commit
     * requires it to be non-empty.
     */
    private String mCategory;

    private String mContent;
    private GridImageAdapter mAdapter;
    private UploadManager mUploadManager;
    CategoryAdapter mCategoryAdapter;
    /**
     * Media mode: -1 before any choice, 0 after choosing images, 1 after choosing video; commit
     * and the upload completion handler use it to pick file paths and the publish parameter.
     */
    private int mPosition=-1;
    /**
     * Toggled in initView and by the grid clicks: 1 after the grid is hidden or a row is chosen,
     * -1 while no row matched.
     */
    private int isSelect = -1;
    /**
     * Polled by the upload's cancellation signal; commit resets it to false before each new upload
     * chain.
     */
    private boolean isCancelled;
    /**
     * Files queued for upload, rebuilt by every commit that has media.
     */
    private List<File> mParts;

    /**
     * Index of the file being uploaded, which is also the number of files already finished.
     */
    private int count = 0;
    /**
     * Requested number of users, taken from the seek bar; starts at 1 to match the initial "1人"
     * label.
     */
    private int publishUserNum = 1;

    /**
     * Collects uploaded keys, each followed by a comma; the trailing comma is cut off before
     * publish.
     */
    private StringBuffer buffer = new StringBuffer();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_order;
    }

    @Override
    public void initView() {
        // Default choices: the one-day option and the "yes" option start selected.
        oneDay.setSelected(true);
        yes.setSelected(true);

        // Media thumbnails are laid out in a vertical grid of three columns.
        mImgRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        // selectedImg is passed to the adapter as its callback for adding media.
        mAdapter = new GridImageAdapter(mContext, this::selectedImg);
        // Tapping a thumbnail opens the viewer: a video opens alone at index 0, while images open
        // as the whole list starting at the tapped position.
        mAdapter.setOnItemClickListener((position, v, bean) -> {
            ArrayList<String> urls = new ArrayList<>();
            // 2 is the video media type
            if (PictureMimeType.isPictureType(bean.getPictureType()) == 2) {
                urls.add(bean.getPath());
                VideoImgActivity.start(mContext, urls, 0, true);
            } else {
                List<LocalMedia> list = mAdapter.getList();
                for (LocalMedia localMedia : list) {
                    urls.add(localMedia.getPath());
                }
                VideoImgActivity.start(mContext, urls, position, false);
            }
        });
        mImgRecyclerView.setAdapter(mAdapter);

        // On a fresh instance isSelect is -1, so the inline category grid starts hidden and
        // isSelect becomes 1.
        if (isSelect == -1) {
            recyclerViewSelectedCategory.setVisibility(View.GONE);
            isSelect = 1;
        } else {
            recyclerViewSelectedCategory.setVisibility(View.VISIBLE);
            isSelect = -1;
        }

        // Tapping the category row opens the classification screen with type 1; its result comes
        // back under request code 996.
        linSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(mContext, OccupationClassificationActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 996);
            }
        });

        // Seeds the order location from the last fix stored in LocationTools; -1 there means no
        // fix.
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;

        tvUserNum.setText("1人");
        // The address text is only filled when a fix exists; an empty address gets the fallback
        // text that commit later rejects.
        if (LocationTools.mlat != -1) {
            String address = LocationTools.getInstance(mContext).getAMapLocation().getAddress();
            if (!TextUtils.isEmpty(address)) {
                selectAddress.setText(address);
            } else {
                selectAddress.setText("定位失败");
            }
        }
        // When the title or content field gains focus the host activity is asked to scroll open,
        // keeping the field in view.
        billName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Logger.e(b + "__________");
                if (b)
                    mActivity.scrollToOpen();
            }
        });
        billContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Logger.e(b + "__________");
                if (b)
                    mActivity.scrollToOpen();
            }
        });

        // Each seek bar move updates both the label and publishUserNum, so the value sent is the
        // bar's last progress.
        sbBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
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

    }

    /**
     * Opens the media picker. With nothing picked yet, a popup asks for images (up to 9, request
     * 111) or one video (request 222) and records the choice in mPosition. With media already
     * picked, the same kind is reopened; for images the current list is passed along.
     */
    private void selectedImg() {
        List<LocalMedia> list = mAdapter.getList();
        if (!(list != null && list.size() > 0))
            new XPopup.Builder(mContext)
                    .asCenterList("请选择一项", new String[]{"图片", "视频"},
                            (position, text) -> {
                                if (position == 0) {
                                    mPosition=0;
                                    mAdapter.setSelectMax(9);
                                    PictureSelectorUtils.ofGridImage(this, 111, null);
                                } else {
                                    mPosition=1;
                                    mAdapter.setSelectMax(1);
                                    PictureSelectorUtils.ofVideo(this, 222);
                                }
                            })
                    .show();
        else {
            if (mPosition==0)
                PictureSelectorUtils.ofGridImage(this, 111, mAdapter.getList());
            else
                PictureSelectorUtils.ofVideo(this, 222);
        }
    }


    @Override
    public void initData() {
        // The inline category grid uses three columns; its adapter is attached only after the
        // dictionary call succeeds.
        recyclerViewSelectedCategory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Loads the "INDTYPE" dictionary asynchronously; onSuccess stores the response and builds
        // the category grid.
        RetrofitManager.getInstance().getWebApi()
                .dictList("INDTYPE")
                .enqueue(new BaseRetrofitCallback<DictListBean>() {
                    @Override
                    protected void onSuccess(Call<DictListBean> call, DictListBean response) {
                        mResponse = response;
                        setAdapter(mResponse);
                    }
                });
    }

    /**
     * Builds the grid from response.getData().getList(), so the response must carry data; item
     * clicks keep exactly one row marked.
     */
    private void setAdapter(DictListBean response) {
        mCategoryAdapter = new CategoryAdapter(R.layout.selected_category_dialog_item, response.getData().getList());
        recyclerViewSelectedCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                // Clears every row, then loops up to the clicked row, marks the clicked one,
                // stores its key and hides the grid.
                List<DictListBean.DataBean.ListBean> list = mCategoryAdapter.getData();
                for (DictListBean.DataBean.ListBean item : list) item.setSelected(false);
                for (int j = 0; j < list.size(); j++) {
                    DictListBean.DataBean.ListBean bean = list.get(j);
                    if (j == i) {
                        bean.setSelected(true);
                        // The stored key is what commit checks and publish sends as the category.
                        mCategory = bean.getDictKey();
                        tvSelectTitle.setText(bean.getDictValue() + "");
                        isSelect = 1;
                        recyclerViewSelectedCategory.setVisibility(View.GONE);
                        break;
                    } else {
                        isSelect = -1;
                        bean.setSelected(false);
                        tvSelectTitle.setText("请选择标题");
                    }
                }
                // Redraws every row so convert moves the highlight to the new selection.
                mCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One click handler for the submit button, address and date pickers, and two groups of
     * mutually exclusive options kept through the views' selected state.
     */
    @OnClick({R.id.select_date, R.id.select_address, R.id.one_day, R.id.two_day, R.id.three_day, R.id.yes, R.id.no, R.id.condition_immediately_to_join_button})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.condition_immediately_to_join_button:
                commit();
                break;
            case R.id.select_address:
                // The map screen returns under request code 123 with an address name and
                // coordinates.
                Intent intent = new Intent(getActivity(), MapAddressActivity.class);
                startActivityForResult(intent, 123);
                break;
            case R.id.select_date:
                selectTime();
                break;
            // yes and no behave as a two-way choice: selecting one clears the other.
            case R.id.no:
                no.setSelected(true);
                yes.setSelected(false);
                break;
            case R.id.yes:
                yes.setSelected(true);
                no.setSelected(false);
                break;
            // The one, two and three day options behave as a three-way choice: each case selects
            // one and clears the other two.
            case R.id.one_day:
                oneDay.setSelected(true);
                twoDay.setSelected(false);
                threeDay.setSelected(false);
                break;
            case R.id.two_day:
                oneDay.setSelected(false);
                twoDay.setSelected(true);
                threeDay.setSelected(false);
                break;
            case R.id.three_day:
                oneDay.setSelected(false);
                twoDay.setSelected(false);
                threeDay.setSelected(true);
                break;
        }
    }

    /**
     * Validates the form and starts submission. The checks run in order: location, title, address
     * text, category, and the first failure shows a toast and returns. With media, uploads start
     * and publish runs only after the last one. Without media, publish runs at once with empty
     * image and video strings.
     */
    public void commit() {
        mTitle = billName.getText().toString();
        mContent = billContent.getText().toString();
        mAddress = selectAddress.getText().toString();

        // Either coordinate still at -1 means neither a location fix nor a map choice supplied
        // one.
        if (mLon == -1 || mLat == -1) {
            toast("定位失败!");
            return;
        }

        if (TextUtils.isEmpty(mTitle)) {
            toast("请输入标题!");
            return;
        }
        // The fallback text written by initView means no usable address, even if coordinates
        // exist.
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
        if (media != null && media.size() > 0) {
            // Resets the shared upload state so a repeated commit does not append to keys or
            // indices left by an earlier attempt.
            mParts = new ArrayList<>();
            count = 0;
            buffer.setLength(0);
            isCancelled = false;
            // Image mode uploads each item's compressed file; video mode uploads only the first
            // item's original path.
            if (mPosition==0) {
                for (LocalMedia localMedia : media) {
                    mParts.add((new File(localMedia.getCompressPath())));
                }
            }
            else{
                mParts.add((new File(media.get(0).getPath())));
            }

            mUploadManager = UploadFileUtil.getUploadManager();

            // The loading dialog stays up across the whole chain; it is dismissed by publish's
            // callbacks or by an upload or token failure.
            showLoading();
            File file = mParts.get(count);
            uploadFile(file);
        } else {
            showLoading();
            publish("","");
        }

    }

    /**
     * Uploads one file at a time. A fresh upload token is fetched for each file, and a random UUID
     * plus the file name is used as the storage key. On success the key is appended and the next file is started from
     * inside the completion handler, so uploads never run in parallel. After the last file,
     * publish is called. On a failed upload the chain stops here and publish is not reached.
     */
    private void uploadFile(final File file) {
        RetrofitManager.getInstance().getWebApi()
                .qiniuToken()
                .enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
                    @Override
                    protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                        // The upload starts only when the token response reports success.
                        if (response.isSucc()) {
                            // The key is a random UUID, an underscore and the file name, so two
                            // files with the same name still get distinct keys.
                            mUploadManager.put(file, UUID.randomUUID() + "_" + file.getName(), response.getData().getToken(), new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            LogUtil.e("上传发单内容返回", JSON.toJSONString(res));
                                            if (info.isOK()) {
                                                Logger.e("qiniuUpload Success");
                                                buffer.append(key).append(",");
                                                count++;
                                                // More files remain while count is below the list
                                                // size; for example, with 3 files, finishing the
                                                // second makes count 2 and the third is started.
                                                if (mParts.size() > count) {
                                                    uploadFile(mParts.get(count));
                                                } else {
                                                    // Drops the trailing comma: keys "a," then "b," give
                                                    // buffer "a,b," and s becomes "a,b".
                                                    String s = buffer.substring(0, buffer.length() - 1);
                                                    // In image mode the keys go as the image argument;
                                                    // in video mode the single key goes as the video
                                                    // argument.
                                                    if(mPosition==0)
                                                        publish(s,"");
                                                    else publish("",s);


                                                }
                                            } else {
                                                Logger.e("qiniuUpload Fail");
                                                dismissLoading();
                                                toast("上传失败");
                                            }
                                            // Logs the key, response info and body for every
                                            // completion, whether it succeeded or failed.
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
                                            return isCancelled;
                                        }
                                    }
                                    )
                            );
                        }
                    }

                    // A refused token request ends the chain and hides the loading dialog.
                    @Override
                    protected void onRefused(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Only raises the flag; the running upload reads it through its cancellation signal.
     */
    private void cancell() {
        isCancelled = true;
    }

    /**
     * Cancelling the loading dialog also cancels any Qiniu upload in progress.
     */
    @Override
    protected void loadingDialogCancel() {
        super.loadingDialogCancel();
        cancell();
    }

    /**
     * Sends the order with the comma-joined image keys or the video key, plus the form fields kept
     * by commit. The loading dialog is dismissed on both a response and a failure.
     */
    private void publish(String image,String video) {
        String isPay = "";
        // The pay flag is sent as "1" when the switch is on and "2" when it is off.
        if (swBtn.isChecked()) {
            isPay = "1";
        } else {
            isPay = "2";
        }
        RetrofitManager.getInstance().getWebApi()
                .publish(mTitle, image,video, mLon, mLat, mAddress, mCategory, isPay, publishUserNum)
                .enqueue(new BaseRetrofitCallback<PublishBean>() {
                    @Override
                    protected void onSuccess(Call<PublishBean> call, PublishBean response) {
                        dismissLoading();
                        // On success the receiving-order screen is opened and the host is
                        // finished; otherwise the server message is shown and the form stays open.
                        if (response.isSucc()) {
                            toast("发布成功");
                            startActivity(ReceivingOrderActivity.class);

                            finish();
                        } else {
                            toast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<PublishBean> call, Throwable t) {
                        // The base callback handles the failure first, then the dialog set up by
                        // commit is hidden.
                        super.onFailure(call, t);
                        dismissLoading();
                    }
                });

    }

    /**
     * Opens a date-and-time picker limited to one hour to thirty days from now, starting at one
     * hour ahead; the chosen time comes back through onDateSet.
     */
    private void selectTime() {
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
        mDialogYearMonthDay.show(getChildFragmentManager(), "TimePickerDialog");
    }

    /**
     * Handles only RESULT_OK results and routes them by request code: 123 for the map address, 111
     * and 222 for media, 996 for category.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 123://选择地址
                    String mSelAddress = data.getStringExtra("select_address_name");
                    // A map choice overwrites both coordinates, so commit's -1 check passes after
                    // a map pick even without a location fix.
                    mLat = data.getExtras().getDouble("select_address_name_lat");
                    mLon = data.getExtras().getDouble("select_address_name_lon");
                    selectAddress.setText(mSelAddress);
                    break;
                case 111://照片
                case 222://视频
                    // The picker result replaces the adapter's whole list rather than adding to
                    // it.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setList(localMedia);
                    break;
                case 996://选择分类
                    // The classification screen supplies both the key sent with the order and the
                    // name shown in the title row.
                    mCategory = data.getExtras().getString("mCategory");
                    tvSelectTitle.setText(data.getExtras().getString("mCategoryName"));
                    break;
            }
        }
    }

    /**
     * Sets the host window's alpha; 1.0 is fully opaque and lower values make the whole window
     * more see-through.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Picker callback: keeps the chosen time and shows it formatted in the date field.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        mCalendarDataMillseconds = millseconds;
        Logger.e(millseconds + "____________" + calendarData(millseconds));
        selectDate.setText(calendarData(millseconds));
    }

    /**
     * Formats a millisecond time in the default time zone as year-month-day hour:minute with no
     * zero padding. MONTH is zero-based, hence the +1; for example, hour 9 and minute 5 give
     * "9:5".
     */
    private String calendarData(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(millseconds);
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMin = calendar.get(Calendar.MINUTE);
        return mYear + "-" + mMonth + "-" + mDay + " " + mHour + ":" + mMin;
    }


    /**
     * Grid adapter for the dictionary categories; each row shows the dict value and reflects the
     * item's selected flag.
     */
    class CategoryAdapter extends BaseQuickAdapter<DictListBean.DataBean.ListBean, BaseViewHolder> {

        CategoryAdapter(int layoutResId, List<DictListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DictListBean.DataBean.ListBean item) {
            helper.setText(R.id.text, item.getDictValue());
            TextView textView = helper.itemView.findViewById(R.id.text);
            // The selected state is set on every bind so recycled rows do not keep an old
            // highlight.
            textView.setSelected(item.isSelected());
        }
    }
}
