/*
 * Runs a menu screen whose three entries slide into place and each open another activity, subject
 * to profile checks, while a close icon and a text line both finish the screen. On start it hides
 * MainActivity's floating ball through a Handler message, shows the current weather from
 * LocationTools or polls for it every two seconds, and fills tvFlash with text fetched from the
 * web API. The Handler drives the weather poll and a one-second clock tick, and onDestroy clears
 * every pending message so those loops stop with the screen. resWeatherData turns one weather
 * report into the icon, temperature, city, time and date lines.
 */
package com.sollevio.hininhao.ui.activity;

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
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.bean.RandomlistBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.Tools;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.DateTool;
import com.sollevio.hininhao.tools.DateUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToMyTime;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.dialog.DialogCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

public class MainMenuActivity extends BaseDataActivity implements View.OnClickListener ,
        LocationTools.WeatherListener{

    @BindView(R.id.menu_iv_1)
    ImageView menuIv1;
    @BindView(R.id.menu_iv_2)
    ImageView menuIv2;
    @BindView(R.id.menu_iv_3)
    ImageView menuIv3;
    @BindView(R.id.menu_iv_1_ll)
    LinearLayout menuIv1Ll;
    @BindView(R.id.menu_iv_2_ll)
    LinearLayout menuIv2Ll;
    @BindView(R.id.menu_iv_3_ll)
    LinearLayout menuIv3Ll;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.tv_flash)
    TextView tvFlash;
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
    DialogCallback mCallback;

    @Override
    public void onClick(View view) {
        // Only these four IDs are handled; a click from any other view falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.menu_iv_1:
                // Entry 1 checks a stored flag and shows a short toast when it is false, while
                // entry 3 below relies on Tools.isDataCompleted and opens nothing here when it
                // returns false.
                if (SPUtil.getBoolean("user_data_complete")) {
                    startActivity(ReceivingOrderActivity.class);
                } else {
                    ToastUtils.showShort(mActivity, "请先完善个人信息");
                }
                break;
            case R.id.menu_iv_2:
                startActivity(ZrwlActivity.class);
                break;
            case R.id.menu_iv_3:
                if (Tools.isDataCompleted(mActivity))
                    startActivity(SendOrderActivity.class);
                break;
            case R.id.close_iv:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutView() {
        return R.layout.main_menu;
    }

    @Override
    protected FragmentActivity setActivity() {
        return MainMenuActivity.this;
    }

    @Override
    protected Class getThisClass() {
        return MainMenuActivity.class;
    }

    @Override
    protected void initBaseView() {
        // All three use the same 200 ms delay but durations of 400, 470 and 540 ms, so the entries
        // settle one after another. Animating translationY to 0 returns each row to its layout
        // position, so a movement is seen only if the row starts with a nonzero translation.
        menuIv1Ll.animate().setDuration(400).setStartDelay(200).translationY(0).setInterpolator(new OvershootInterpolator()).start();
        menuIv2Ll.animate().setDuration(470).setStartDelay(200).translationY(0).setInterpolator(new OvershootInterpolator()).start();
        menuIv3Ll.animate().setDuration(540).setStartDelay(200).translationY(0).setInterpolator(new OvershootInterpolator()).start();
        menuIv1.setOnClickListener(this);
        menuIv2.setOnClickListener(this);
        menuIv3.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        tvFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An uptime of 0 is already in the past, so message 6 is handled on the next turn of the
        // main looper.
        mHandler.sendEmptyMessageAtTime(6, 0);
        // Weather that was already fetched is shown at once. Otherwise message 1 polls until it
        // arrives.
        if (LocationTools.weatherLive != null) {
            resWeatherData(LocationTools.weatherLive);
        } else {
            mHandler.sendEmptyMessage(1);
        }
        // Only success is handled here; failures are left to BaseRetrofitCallback. Appending an
        // empty string turns a null value into the text "null" instead of passing null to setText.
        RetrofitManager.getInstance().getWebApi().randomlist().enqueue(new BaseRetrofitCallback<RandomlistBean>() {
            @Override
            protected void onSuccess(Call<RandomlistBean> call, RandomlistBean response) {
                tvFlash.setText(response.getData().getData() + "");
            }
        });

    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks and messages stops the self-rescheduling messages 1 and 3, which
        // would otherwise keep running and writing to this screen's views after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * activity, the main thread, and may touch views directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 re-posts itself every 2000 ms until LocationTools.weatherLive becomes
            // non-null, then renders it once and stops.
            if (msg.what == 1) {
                if (LocationTools.weatherLive != null) {
                    resWeatherData(LocationTools.weatherLive);
                } else {
                    mHandler.sendEmptyMessageDelayed(1, 2000);
                }
            }
            // The ball is hidden only when a MainActivity instance is registered; the log line is
            // written either way.
            if (msg.what == 6) {
                if (MainActivity.mMainActivity != null) {
                    MainActivity.mMainActivity.mFloatballManager.hide();
                }
                LogUtil.e("按钮隐藏");
            }
            // Message 3 shows the time with seconds and re-posts itself every 1000 ms, overwriting
            // the HH:mm text that resWeatherData puts in tv4.
            if (msg.what == 3) {

                tv4.setText(ToMyTime.InputStringSystemTime(System.currentTimeMillis(), "HH:mm:ss"));
                mHandler.sendEmptyMessageDelayed(3, 1000);
            }
        }
    };
    /**
     * Parallel to weatherImges: entry i of this list selects icon i. Both hold 37 entries, so an
     * addition or removal must be made at the same position in both.
     */
    String[] weatherStres = {"晴", "多云", "阴", "阵雨", "雷阵雨", "雷阵雨并伴有冰雹"
            , "雨夹雪", "小雨", "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "阵雪"
            , "小雪", "中雪", "大雪", "暴雪", "雾", "冻雨", "沙尘暴", "小雨-中雨", "中雨-大雨"
            , "大雨-暴雨", "暴雨-大暴雨", "大暴雨-特大暴雨", "小雪-中雪", "中雪-大雪", "大雪-暴雪"
            , "浮尘", "扬沙", "强沙尘暴", "飑", "龙卷风", "弱高吹雪", "轻霾", "霾"};
    int[] weatherImges = {R.mipmap.img_w_q, R.mipmap.img_w_duoyun, R.mipmap.img_w_y
            , R.mipmap.img_w_zy, R.mipmap.img_w_lzy, R.mipmap.img_w_lzydbb, R.mipmap.img_w_yjx
            , R.mipmap.img_w_xy, R.mipmap.img_w_zhongyu, R.mipmap.img_w_dy, R.mipmap.img_w_dy
            , R.mipmap.img_w_dy, R.mipmap.img_w_dy, R.mipmap.img_w_zx, R.mipmap.img_w_xx, R.mipmap.img_w_zhongxue
            , R.mipmap.img_w_dx, R.mipmap.img_w_bx, R.mipmap.img_w_w, R.mipmap.img_w_dx, R.mipmap.img_w_scb
            , R.mipmap.img_w_zhongyu, R.mipmap.img_w_dy, R.mipmap.img_w_dy_by, R.mipmap.img_w_dy_by, R.mipmap.img_w_dy_by
            , R.mipmap.img_w_xx_zx, R.mipmap.img_w_zhongxue_dx, R.mipmap.img_w_dx_bx, R.mipmap.img_w_fc
            , R.mipmap.img_w_ys, R.mipmap.img_w_qscb, R.mipmap.img_w_b, R.mipmap.img_w_ljf
            , R.mipmap.img_w_rgcx, R.mipmap.img_w_m, R.mipmap.img_w_m};

    @Override
    public void resWeatherData(LocalWeatherLive data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        try {
            // Only the report time is parsed, with the pattern yyyy-MM-dd. parse(String) reads a
            // leading date and ignores any text after it. If the parse fails, the exception skips
            // every update below and the previous texts and icon stay in place.
            Date nowTime = df.parse(data.getReportTime());
            Calendar cal = Calendar.getInstance();
            cal.setTime(nowTime);
            // For example, a weather of "多云" matches index 1 and sets weatherImges[1]. A value
            // that appears in no entry leaves iv1 unchanged.
            for (int i = 0; i < weatherStres.length; i++) {
                if (data.getWeather().equals(weatherStres[i])) {
                    iv1.setImageResource(weatherImges[i]);
                }
            }

            tv2.setText(data.getTemperature() + "℃");
            tv3.setText(LocationTools.getInstance(this).getCity_name());
            // The clock text comes from the system time, not from the report time.
            tv4.setText(ToMyTime.InputStringSystemTime(System.currentTimeMillis(), "HH:mm"));
            // Month and day come from the report date, but the weekday and the term string are
            // taken from the current time, since getWeek takes no date and DateTool is given
            // currentTimeMillis.
            tv5.setText(sdf.format(nowTime) + "星期" + DateUtil.getWeek() + " " + new DateTool(System.currentTimeMillis()).getTermString());
            // Both DateUtil objects are built from the calendar set to the report date.
            tv6.setText(new DateUtil(cal).cyclical() + "年" + new DateUtil(cal).toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
