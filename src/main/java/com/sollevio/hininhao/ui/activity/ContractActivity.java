/*
 * Lets the user draft a contract for an order from a start date, an end date, content text, an
 * amount, an address and a signature image, then posts it with the web API's draft call. Every
 * click on the date fields, address field, sign button and confirm button goes through
 * onViewClicked. The two date fields share one picker dialog, and the clickView field tells
 * onDateSet which field the picked value belongs to. The map and signature screens return their
 * results through onActivityResult. A successful draft sets MyChatActivity1.chatState to 1 and
 * returns RESULT_OK to the caller that launched this screen with request code 333.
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.orhanobut.logger.Logger;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.chat.activity.MyChatActivity1;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.tools.LocationTools;

import java.io.File;
import java.util.Calendar;

import retrofit2.Call;

public class ContractActivity extends BaseActivity implements OnDateSetListener {

    /**
     * Intent extra keys that start writes and initView reads back into mOrderId and mPartyBid.
     */
    public static final String ORDER_ID = "extra_orderId";
    public static final String ORDER_PARTYB_ID = "order_party_b_id";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.content_tv)
    EditText contentTv;
    @BindView(R.id.money_tv)
    EditText moneyTv;
    @BindView(R.id.select_address)
    TextView selectAddress;
    @BindView(R.id.sing_preview_iv)
    ImageView singPreviewIv;
    @BindView(R.id.sing_btn)
    Button singBtn;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    /**
     * Says which date field the next picker result fills: 1 for start, 2 for end. It is set just
     * before selectTime opens the dialog.
     */
    int clickView = 1;
    private UploadFileUtil mUploadFileUtil;
    private String mSignFile;
    private String mSelAddress;
    /**
     * Coordinates sent with the draft. They start from LocationTools' cached values, where -1 is
     * treated as no fix, and are replaced by a map pick.
     */
    private double mLat, mLon;
    private String mOrderId;
    private String mPartyBid;
    /**
     * Picked dates in epoch milliseconds, 0 until chosen. They are only compared with each other
     * during validation; the draft sends the formatted text instead.
     */
    private long startTimeLong;
    private long endTimeLong;

    /**
     * Request code 333 reaches the caller's onActivityResult, which gets RESULT_OK only after a
     * successful draft.
     */
    public static void start(FragmentActivity context, String orderId, String id) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(ORDER_PARTYB_ID, id);
        context.startActivityForResult(intent, 333);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind(this) looks up every @BindView id in the window's view tree and throws if one is
        // missing, so the layout must already be set when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("起草合同");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUploadFileUtil = new UploadFileUtil();
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        mPartyBid = getIntent().getStringExtra(ORDER_PARTYB_ID);
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;

        // The address is prefilled only when a cached fix exists; otherwise the field keeps its
        // layout text. An empty geocoded address shows the failure text that the confirm check
        // rejects.
        if (LocationTools.mlat != -1) {
            String address = LocationTools.getInstance(mContext).getAMapLocation().getAddress();
            if (!TextUtils.isEmpty(address)){
                selectAddress.setText(address);
            }else {
                selectAddress.setText("定位失败");
            }
        }
    }

    @Override
    public void initData() {

    }



    @OnClick({R.id.start_date, R.id.end_date, R.id.select_address, R.id.sing_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                clickView = 1;
                selectTime();
                break;
            case R.id.end_date:
                clickView = 2;
                selectTime();
                break;
            case R.id.select_address:
                // Request codes 123 and 456 select the matching branch in onActivityResult.
                startActivityForResult(new Intent(getActivity(), MapAddressActivity.class), 123);
                break;
            case R.id.sing_btn:
                startActivityForResult(SignatureActivity.class, 456);
                break;
            case R.id.sure_btn:

                String start_time = startDate.getText().toString();
                String end_time = endDate.getText().toString();
                String content = contentTv.getText().toString();
                String amount = moneyTv.getText().toString();

                // The address is re-read from the field at submit time, so whatever text is shown
                // is what gets sent.
                mSelAddress = selectAddress.getText().toString();

                // The checks run in this order, and the first one that fails shows its toast and
                // sends nothing.
                if (TextUtils.isEmpty(start_time)) {
                    toast("请选择开始时间!");
                } else if (TextUtils.isEmpty(end_time)) {
                    toast("请选择结束时间!");
                } else if (endTimeLong - startTimeLong < 0) {
                    toast("请选对开始结束时间!");
                } else if (TextUtils.isEmpty(content)) {
                    toast("请输入合同内容!");
                } else if (content.length() <= 2) {
                    toast("合同内容过少,请重新输入!");
                } else if (TextUtils.isEmpty(amount)) {
                    toast("请输入合同金额!");
                } else if (Double.isNaN(parseAmount(amount))) {
                    toast("请输入正确的合同金额!");
                } else if (Double.valueOf(amount) <= 0) {
                    toast("合同金额不能为0!");
                } else if (mSelAddress.equals("定位失败")) {
                    toast("请选择所在位置!");
                } else {
                    // The picker yields only "yyyy-MM-dd", and " 00:00:00" is appended to both
                    // dates, so the server gets "yyyy-MM-dd HH:mm:ss".
                    retrofit().getWebApi().draft(start_time+" 00:00:00"
                            , end_time+" 00:00:00", content, Double.valueOf(amount), mOrderId, mSelAddress, mLon, mLat,mPartyBid)
                            .enqueue(new BaseRetrofitCallback<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                    // Any server message is shown, but the screen stays open
                                    // unless isSucc reports success.
                                    toast(response.getMsg());
                                    if (response.isSucc()) {
                                        // A shared static flag that tells the chat screen a
                                        // contract has been drafted.
                                        MyChatActivity1.chatState = 1;

                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            });
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

        // Two separate checks, so a clickView value other than 1 or 2 leaves both fields
        // unchanged.
        if (clickView == 1) {
            startTimeLong = millseconds;
            startDate.setText(calendarData(millseconds));
        }
        if (clickView == 2) {
            endTimeLong = millseconds;
            endDate.setText(calendarData(millseconds));
        }
    }

    /**
     * Formats a timestamp as year-MM-dd in the default time zone. Calendar.MONTH is 0-based, so a
     * MONTH value of 2 with day 5 gives "-03-05" after the year.
     */
    private String calendarData(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(millseconds);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String format = year + "-" + buZero(month) + "-" + buZero(day);
        return format;
    }

    /**
     * Returns NaN instead of throwing for text that does not parse. The text "NaN" parses to NaN
     * as well, so it also counts as invalid.
     */
    private double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Left-pads to two digits: 7 gives "07", and 12 stays "12".
     */
    String buZero(int src) {
        String text = "" + src;
        if (text.length() == 1) {
            return "0" + text;
        }
        return text;
    }

    /**
     * Opens a day-only picker whose range runs from one hour after now to 30 days after now. The
     * 1000L makes the last multiplication long, and 30*60*60*24 is 2,592,000, so the product of
     * 2,592,000,000 ms is not computed in int, where it would overflow.
     */
    private void selectTime() {
        TimePickerDialog build = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() + 60 * 60 * 1000)
                .setMaxMillseconds(System.currentTimeMillis() + 30 * 60 * 60 * 24 * 1000L)
                .setCurrentMillseconds(System.currentTimeMillis() + 60 * 60 * 1000)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))//标题及wheelItem颜色
                .setType(Type.YEAR_MONTH_DAY)//年月日
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))//item文字颜色
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorPrimary))//选中文字颜色
                .setWheelItemTextSize(16)//文字大小
                .build();
        // Because setCallBack(this) was used, the chosen value arrives in onDateSet.
        build.show(getSupportFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so leaving the map or signature screen keeps
        // the previous address or signature.
        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {
                mSelAddress = data.getStringExtra("select_address_name");
                // The map screen returns the coordinates as double extras, with -1 when an extra is
                // absent.
                mLat = data.getDoubleExtra("select_address_name_lat", -1);
                mLon = data.getDoubleExtra("select_address_name_lon", -1);
                selectAddress.setText(mSelAddress);
            } else if (requestCode == 456) {
                // The returned file path is stored and shown as a preview image, and the button
                // text changes to invite signing again.
                mSignFile = data.getStringExtra("sign_file_path");
                Logger.e(mSignFile);
                File file = new File(mSignFile);
                singBtn.setText("重新签名");
                singPreviewIv.setVisibility(View.VISIBLE);
                ImageLoader.with(mContext)
                        .load(file)
                        .into(singPreviewIv);
            }
        }
    }
}
