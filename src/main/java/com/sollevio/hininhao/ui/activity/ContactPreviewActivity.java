/*
 * Shows a contract preview for one order. start packs the order id into the intent, and initData
 * sends it to the content endpoint. On a successful response, the returned HTML is rendered in the
 * WebView and the contract container is made visible.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.ContentParBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.LogUtil;

import retrofit2.Call;

public class ContactPreviewActivity extends BaseActivity {

    /**
     * The extra key here must match the one read back in initData.
     */
    public static void start(FragmentActivity activity, String orderid) {
        Intent intent = new Intent(activity, ContactPreviewActivity.class);
        intent.putExtra("extra_orderId", orderid);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_preview;
    }

    @Override
    public void initView() {
        tvTitle.setText("合同预览");
        flLeft.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // Concatenating with "" turns a null extra into the text "null" instead of passing null to
        // the API. getExtras itself must be non-null, which holds when the screen is launched
        // through start.
        RetrofitManager.getInstance().getWebApi().getContent("" + getIntent().getExtras().getString("extra_orderId"))
                .enqueue(new BaseRetrofitCallback<ContentParBean>() {
                    @Override
                    protected void onSuccess(Call<ContentParBean> call, ContentParBean response) {
                        // On a non-success response nothing changes, so linContact keeps the
                        // visibility set in its layout.
                        if (response.isSucc()) {
                            linContact.setVisibility(View.VISIBLE);
                            // Set before loading so links in the contract open inside this
                            // WebView; returning true marks each navigation as handled.
                            webview.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // Keep navigation inside this WebView
                                    view.loadUrl(url);
                                    return true;
                                }
                            });
                            String detailHtml = response.getData().getContent();
                            LogUtil.e("加载Html代码", detailHtml);
                            //第一个参数是基本地址,第二个参数是网页内容,第三个参数是网页内容的类型,第四个参数是网页的解码
                            webview.loadDataWithBaseURL(null, detailHtml, "text/html", "utf-8", null);
                        }
                    }
                });
    }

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
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.lin_contact)
    LinearLayout linContact;
}
