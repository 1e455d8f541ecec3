/*
 * Menu dialog with three animated entries and a header showing weather and a clock. initBaseView
 * slides the entries in and wires their taps so entries 1 to 3 report 1, 2 or 3 through the
 * callback. It fills the header from the shared LocationTools.weatherLive, polling through
 * mHandler every two seconds until that value exists. resWeatherData maps the weather text to an
 * icon through two parallel arrays and writes temperature, city, time and calendar text into the
 * text views.
 */
package com.sollevio.hininhao.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.amap.api.services.weather.LocalWeatherLive;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataDialog;
import com.sollevio.hininhao.tools.DateTool;
import com.sollevio.hininhao.tools.DateUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.ToMyTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainMenuDialog extends BaseDataDialog implements View.OnClickListener, LocationTools.WeatherListener {
    /**
     * ButterKnife fills these fields from the main_menu layout; they stay null until binding has
     * run.
     */
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.menu_iv_1_ll)
    LinearLayout menuIv1Ll;
    @BindView(R.id.menu_iv_2_ll)
    LinearLayout menuIv2Ll;
    @BindView(R.id.menu_iv_3_ll)
    LinearLayout menuIv3Ll;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_flash)
    TextView tvFlash;
    @BindView(R.id.menu_iv_1)
    ImageView menuIv1;
    @BindView(R.id.menu_iv_2)
    ImageView menuIv2;
    @BindView(R.id.menu_iv_3)
    ImageView menuIv3;

    /**
     * Raw-typed; while it is null, onClick ignores every tap, including close.
     */
    DialogCallback mCallback;

    public DialogCallback getCallback() {
        return mCallback;
    }

    public MainMenuDialog setCallback(DialogCallback callback) {
        mCallback = callback;
        return this;
    }

    public MainMenuDialog(FragmentActivity context) {
        super(context);
        // Kept for setActivity and for the city lookup in resWeatherData.
        this.mActivity = context;
    }

    @Override
    public void onClick(View v) {
        // The whole switch sits under the null check, so close_iv only dismisses once a callback
        // has been set.
        if (mCallback != null) {
            switch (v.getId()) {
                case R.id.menu_iv_1:
                    mCallback.action(1);
                    break;
                case R.id.menu_iv_2:
                    mCallback.action(2);
                    break;
                case R.id.menu_iv_3:
                    mCallback.action(3);
                    break;

                case R.id.close_iv:
                    dismiss();
                    break;
            }
        }
    }

    @Override
    protected int setLayoutView() {
        return R.layout.main_menu;
    }

    @Override
    protected FragmentActivity setActivity() {
        return mActivity;
    }

    @Override
    protected Class getThisClass() {
        return MainMenuDialog.class;
    }

    FragmentActivity mActivity;

    @Override
    protected void initBaseView() {
        // Each row animates back to translationY 0 after a 200 ms delay. The durations of 400, 470
        // and 540 ms stagger the finish, so row 3 settles last, at 740 ms.
        menuIv1Ll.animate().setDuration(400).setStartDelay(200).translationY(0f).setInterpolator(new OvershootInterpolator()).start();
        menuIv2Ll.animate().setDuration(470).setStartDelay(200).translationY(0f).setInterpolator(new OvershootInterpolator()).start();
        menuIv3Ll.animate().setDuration(540).setStartDelay(200).translationY(0f).setInterpolator(new OvershootInterpolator()).start();

        menuIv1.setOnClickListener(this);
        menuIv2.setOnClickListener(this);
        menuIv3.setOnClickListener(this);
        closeIv.setOnClickListener(this);

        // Tapping tv_flash closes the dialog whether or not a callback is set.
        tvFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // If LocationTools has no weather yet, message 1 re-checks it after 2000 ms instead of
        // leaving the header empty.
        if (LocationTools.weatherLive != null) {
            resWeatherData(LocationTools.weatherLive);
        } else {
            mHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog, so its
     * messages run on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Keeps re-posting itself every 2000 ms until weatherLive is non-null, then fills the
            // header once and stops posting.
            if (msg.what == 1) {
                if (LocationTools.weatherLive != null) {
                    resWeatherData(LocationTools.weatherLive);
                } else {
                    mHandler.sendEmptyMessageDelayed(1, 2000);
                }
            }

            // Message 3 redraws tv4 with seconds and re-posts itself every 1000 ms, so once sent
            // it keeps ticking.
            if (msg.what == 3) {
                tv4.setText(ToMyTime.InputStringSystemTime(System.currentTimeMillis(), "HH:mm:ss"));
                mHandler.sendEmptyMessageDelayed(3, 1000);
            }
        }
    };

    @Override
    public void resWeatherData(LocalWeatherLive data) {
        // SimpleDateFormat.parse reads only the leading yyyy-MM-dd part, so a report time with a
        // trailing time of day still parses to that day at midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
        try {
            // A ParseException is thrown here before any view is touched, so a malformed report
            // time leaves the whole header unchanged and is only logged.
            Date date = sdf.parse(data.getReportTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Linear scan of the parallel arrays: a match at index i shows weatherImges[i], so
            // "多云" at index 1 gives img_w_duoyun. With no match, iv1 keeps its previous image.
            for (int i = 0; i < weatherStres.length; i++) {
                if (data.getWeather().equals(weatherStres[i])) {
                    iv1.setImageResource(weatherImges[i]);
                }
            }
            tv2.setText(data.getTemperature() + "℃");
            tv3.setText(LocationTools.getInstance(mActivity).getCity_name());
            // tv4 shows the current clock time, while the month and day in tv5 and the DateUtil
            // values in tv6 come from the report date.
            tv4.setText(ToMyTime.InputStringSystemTime(System.currentTimeMillis(), "HH:mm"));
            tv5.setText(sdf2.format(date) + "星期" + DateUtil.getWeek() + " " + new DateTool(System.currentTimeMillis()).getTermString());
            tv6.setText(new DateUtil(calendar).cyclical() + "年" + new DateUtil(calendar).toString());
        } catch (ParseException e) {e.printStackTrace();}
    }

    /**
     * Empty, so this dialog reacts to no data results.
     */
    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    /**
     * Matched exactly against getWeather(). The order must stay aligned with weatherImges, and
     * both arrays hold 37 entries.
     */
    String[] weatherStres = {"晴",
            "多云",
            "阴",
            "阵雨",
            "雷阵雨",
            "雷阵雨并伴有冰雹",
            "雨夹雪",
            "小雨",
            "中雨",
            "大雨",
            "暴雨",
            "大暴雨",
            "特大暴雨",
            "阵雪",
            "小雪",
            "中雪",
            "大雪",
            "暴雪",
            "雾",
            "冻雨",
            "沙尘暴",
            "小雨-中雨",
            "中雨-大雨",
            "大雨-暴雨",
            "暴雨-大暴雨",
            "大暴雨-特大暴雨",
            "小雪-中雪",
            "中雪-大雪",
            "大雪-暴雪",
            "浮尘",
            "扬沙",
            "强沙尘暴",
            "飑",
            "龙卷风",
            "弱高吹雪",
            "轻雾",
            "霾"};
    /**
     * Icons indexed like weatherStres. Several names share one icon: indices 9 to 12, for example,
     * all map to img_w_dy.
     */
    int[] weatherImges = {R.mipmap.img_w_q,
            R.mipmap.img_w_duoyun,
            R.mipmap.img_w_y,
            R.mipmap.img_w_zy,
            R.mipmap.img_w_lzy,
            R.mipmap.img_w_lzydbb,
            R.mipmap.img_w_yjx,
            R.mipmap.img_w_xy,
            R.mipmap.img_w_zhongyu,
            R.mipmap.img_w_dy,
            R.mipmap.img_w_dy,
            R.mipmap.img_w_dy,
            R.mipmap.img_w_dy,
            R.mipmap.img_w_zx,
            R.mipmap.img_w_xx,
            R.mipmap.img_w_zhongxue,
            R.mipmap.img_w_dx,
            R.mipmap.img_w_bx,
            R.mipmap.img_w_w,
            R.mipmap.img_w_dx,
            R.mipmap.img_w_scb,
            R.mipmap.img_w_zhongyu,
            R.mipmap.img_w_dy,
            R.mipmap.img_w_dy_by,
            R.mipmap.img_w_dy_by,
            R.mipmap.img_w_dy_by,
            R.mipmap.img_w_xx_zx,
            R.mipmap.img_w_zhongxue_dx,
            R.mipmap.img_w_dx_bx,
            R.mipmap.img_w_fc,
            R.mipmap.img_w_ys,
            R.mipmap.img_w_qscb,
            R.mipmap.img_w_b,
            R.mipmap.img_w_ljf,
            R.mipmap.img_w_rgcx,
            R.mipmap.img_w_m,
            R.mipmap.img_w_m};
}
