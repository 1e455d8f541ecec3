/*
 * Hosts an X5 WebView page that opens on a URL passed in the launching intent. A search box turns
 * typed text into a "search?key=" query on that URL. initView sets up the title bar, web settings,
 * a reload button and the search click handler. It loads the base URL with the web view hidden,
 * and the view becomes visible only after a search is loaded. Pull-to-refresh clears the search
 * text, reloads the base URL and hides the view again.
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

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;

import java.net.URLEncoder;

public class WebViewActivity extends BaseActivity implements OnRefreshListener {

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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    /**
     * Passes the URL as the "url" extra, which initView and onRefresh read back; launching without
     * it makes getExtras().getString return null for the load.
     */
    public static void start(String url) {
        Intent i = new Intent(App.mActivity, WebViewActivity.class);
        i.putExtra("url", url);
        App.mActivity.startActivity(i);
    }


    @Override
    public void initView() {
        tvTitle.setText("企业查询");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        srlData.setOnRefreshListener(this);

        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);              //设定支持viewport
        webSettings.setLoadWithOverviewMode(true);   //自适应屏幕
        // Setting an empty WebViewClient makes links open inside this view instead of being handed
        // to an external browser.
        webview.setWebViewClient(new WebViewClient() {
        });
        //判断X5是否加载成功
        try {
            // Logs the X5 extension object to show whether the X5 core loaded; any exception from
            // the check is printed and ignored.
            LogUtil.e("是否加载成功X5", webview.getX5WebViewExtension() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webview.reload();
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The base page is loaded but hidden, so nothing shows until a search succeeds.
        webview.loadUrl(getIntent().getExtras().getString("url"));
        webview.setVisibility(View.GONE);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty search box does nothing, so the view stays in its current state.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    try {
                        // The query is URL-encoded as UTF-8 and appended directly to the base URL.
                        // With a base ending in "/", typing "a b" gives ".../search?key=a+b", so
                        // the base must already end with a separator.
                        String ss = URLEncoder.encode("" + etSearch.getText().toString(), "UTF-8");
                        LogUtil.e("加载网址", getIntent().getExtras().getString("url") + "search?key=" + ss);
                        webview.loadUrl(getIntent().getExtras().getString("url")+"search?key="+ss);
                        webview.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    @Override
    public void initData() {

    }


    /**
     * Resets to the initial state of initView: empty search text, base URL reloaded and web view
     * hidden, then a toast confirms the reset.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        etSearch.setText("");
        webview.loadUrl(getIntent().getExtras().getString("url"));
        webview.setVisibility(View.GONE);
        ToastUtils.showShort(mActivity, "重置成功");
        refreshLayout.finishRefresh();
    }
}
