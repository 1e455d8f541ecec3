/*
 * Shows one of two agreement texts in a web view. start launches the screen with a numeric type,
 * and initView reads that type to pick the title and request the matching content from the web
 * API. The returned HTML is loaded into the web view when the call succeeds. A loading indicator
 * is shown before the request and dismissed on both success and failure, and tapping the header's
 * left frame closes the screen.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.Lwxybean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.tools.LogUtil;

import retrofit2.Call;

public class ProtocolActivity extends BaseActivity {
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
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Replaced in initView by the value passed through start.
     */
    int type = 1;//默认用户

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 类型 1用户协议 2隐私协议
     * @param type
     */
    public static void start(int type) {
        // Uses App.mActivity as the launching context, so that static field must hold a live
        // activity when start is called.
        Intent i = new Intent(App.mActivity, ProtocolActivity.class);
        i.putExtra("type", type);
        App.mActivity.startActivity(i);
    }

    @Override
    public void initView() {
        // start always sets this extra. Any value other than 1 takes the else branch, so start(2)
        // shows the privacy title and requests lsAgrt("2").
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            tvTitle.setText("用户协议");
        } else {
            tvTitle.setText("隐私协议");
        }
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLoading();

        retrofit().getWebApi().lsAgrt(type + "").enqueue(new BaseRetrofitCallback<Lwxybean>() {
            @Override
            protected void onSuccess(Call<Lwxybean> call, Lwxybean response) {
                dismissLoading();
                // With this client, links tapped inside the page load in this same WebView.
                // Returning true marks the URL as handled instead of passing it on to another app.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    //点击跳转页面直接调用shouldOverrideUrlLoading方法。在里面处理url重定向事件
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                String detailHtml = response.getData().getContent();
                LogUtil.e("加载Html代码", detailHtml);
                //设置显示内容
                webview.loadDataWithBaseURL(null, detailHtml, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(Call<Lwxybean> call, Throwable e) {
                // Keeps the base callback's failure handling, then hides the indicator shown
                // before the request.
                super.onFailure(call, e);
                dismissLoading();
            }
        });

    }

    @Override
    public void initData() {

    }



}
