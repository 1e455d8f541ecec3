/*
 * Shows a join page. The title reads "加入我们", and HTML fetched from the web API with argument "1"
 * is rendered in the WebView. ButterKnife.bind in onCreate fills the @BindView fields and, through
 * ConditionActivity_ViewBinding, routes taps on the protocol text and the join button to
 * onViewClicked. The join button opens AddDialog as a bottom popup, and the dialog's callback
 * opens either ProtocolActivity with type 1 or UserMsgActivity, the latter also closing this
 * screen.
 */
package com.sollevio.hininhao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.Lwxybean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.XpopupTool;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.dialog.AddDialog;
import com.sollevio.hininhao.ui.dialog.DialogCallback;

import retrofit2.Call;

public class ConditionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_condition;
    }

    @Override
    public void initView() {
        tvTitle.setText("加入我们");
    }

    @Override
    public void initData() {
        flLeft.setOnClickListener(v -> finish());
        // The loading indicator is dismissed on both the success and the failure path of the
        // callback below, so any new branch added there must dismiss it too.
        showLoading();
        retrofit().getWebApi().lsAgrt("1").enqueue(new BaseRetrofitCallback<Lwxybean>() {
            @Override
            protected void onSuccess(Call<Lwxybean> call, Lwxybean response) {
                dismissLoading();
                // The client is set before loading so that links tapped in the rendered HTML load
                // inside this WebView instead of being handed to the system; returning true tells
                // WebView the navigation was handled here.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Keep navigation inside this WebView
                        view.loadUrl(url);
                        return true;
                    }
                });
                // The HTML is logged at error level before rendering. With a null base URL WebView
                // treats the page as about:blank, so relative links inside it have nothing to
                // resolve against.
                String detailHtml = response.getData().getContent();
                LogUtil.e("加载Html代码", detailHtml);
                //第一个参数是基本地址,第二个参数是网页内容,第三个参数是网页内容的类型,第四个参数是网页的解码
                webview.loadDataWithBaseURL(null, detailHtml, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(Call<Lwxybean> call, Throwable throwable) {
                // The failure handling of BaseRetrofitCallback runs first, then the loading
                // indicator is hidden.
                super.onFailure(call, throwable);
                dismissLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the two click handlers; before this call every
        // bound field is null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.protocol, R.id.condition_immediately_to_join_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.condition_immediately_to_join_button:
                // A new dialog is built on each tap. Its callback closes the dialog first. A value
                // of 1 opens the protocol screen and keeps this one. Any other value opens
                // UserMsgActivity and finishes this screen, so Back does not return here.
                AddDialog addDialog = new AddDialog(mContext);
                addDialog.setCallback(new DialogCallback<Integer>() {
                    @Override
                    public void action(Integer integer) {
                        addDialog.dismiss();
                        if (integer == 1) {
                            ProtocolActivity.start(1);
                        } else {
                            startActivity(UserMsgActivity.class);
                            finish();
                        }
                    }
                });
                XpopupTool.bottomPopupView(mContext, addDialog);
                break;
            case R.id.protocol:
                ProtocolActivity.start(1);
                break;
            default:
                break;
        }
    }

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
    @BindView(R.id.condition_top_img)
    ImageView conditionTopImg;
    @BindView(R.id.condition_more_work)
    RelativeLayout conditionMoreWork;
    @BindView(R.id.condition_security_assurance)
    RelativeLayout conditionSecurityAssurance;
    @BindView(R.id.condition_free_flexible)
    RelativeLayout conditionFreeFlexible;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.condition_immediately_to_join_button)
    Button conditionImmediatelyToJoinButton;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.webview)
    WebView webview;
}
