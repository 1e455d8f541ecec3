/*
 * Shows an order notification as a dialog and, when its button is pressed, opens the screen that
 * matches the notification's tag. The constructor stores the host activity and the message bean.
 * initBaseView wires the close icon and fills in the title and content. For a "draft" tag it also
 * fetches HTML from the web API into an embedded WebView. The commit button passes the bean's tag,
 * id and topic to CommitData and then dismisses the dialog. CommitData sets the static
 * MyChatActivity1.chatState and then starts at most one activity, with the order id as a string
 * extra.
 */
package com.sollevio.hininhao.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataDialog;
import com.sollevio.hininhao.bean.ContentParBean;
import com.sollevio.hininhao.bean.MyReceiverMessageBean;
import com.sollevio.hininhao.chat.activity.MyChatActivity1;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.BaseTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.ui.activity.DaShangListActivity;
import com.sollevio.hininhao.ui.activity.OrderInfo2Activity;
import com.sollevio.hininhao.ui.activity.OrderInfoActivity;

import retrofit2.Call;

public class OrderMessageDialog extends BaseDataDialog {

    @BindView(R.id.img_message_finish)
    ImageView imgMessageFinish;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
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
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Host activity, used to start screens and to measure the window height; the same object is
     * handed back from setActivity.
     */
    FragmentActivity mActivity;
    /**
     * Message being shown; its tag decides both whether the HTML panel loads and which screen the
     * button opens. It must be non-null by the time initBaseView runs, because that method reads
     * it straight away.
     */
    MyReceiverMessageBean dataBean;

    public OrderMessageDialog(FragmentActivity activity, MyReceiverMessageBean bean) {
        super(activity);
        mActivity = activity;
        dataBean = bean;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.dialog_order_message;
    }

    @Override
    protected FragmentActivity setActivity() {
        return mActivity;
    }

    @Override
    protected Class getThisClass() {
        return OrderMessageDialog.class;
    }

    @Override
    protected void initBaseView() {
        imgMessageFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The literal comes first, so a null tag falls to the else branch here. Only "draft"
        // messages fetch extra content, keyed by the message id turned into a string, e.g. 42
        // becomes "42".
        if ("draft".equals(dataBean.getTag())) {
            LogUtil.e("");
            RetrofitManager.getInstance().getWebApi().getContent("" + dataBean.getId()).enqueue(new BaseRetrofitCallback<ContentParBean>() {
                @Override
                protected void onSuccess(Call<ContentParBean> call, ContentParBean response) {
                    // The panel is shown only after a successful response. If the request fails or
                    // isSucc is false, lin_contact keeps whatever visibility the layout gives it,
                    // since nothing on this path sets it.
                    if (response.isSucc()) {
                        linContact.setVisibility(View.VISIBLE);
                        // Sizes the panel to half the window height using integer division, e.g. a
                        // 1920-pixel window gives 960, and 1921 also gives 960.
                        BaseTools.setThisHeight(linContact, BaseTools.getWindowsHeight(mActivity) / 2);
                        // Keeps link taps inside this WebView: each requested URL is loaded into
                        // the same view, and returning true marks it as handled here.
                        webview.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
                        String detailHtml = response.getData().getContent();
                        LogUtil.e("加载Html代码", detailHtml);
                        // The HTML is rendered straight from the string as UTF-8, with no base URL
                        // and no history URL.
                        webview.loadDataWithBaseURL(null, detailHtml, "text/html", "utf-8", null);
                    }
                }
            });
        } else {
            // Every non-draft message hides the panel outright, so the WebView takes no space.
            linContact.setVisibility(View.GONE);
        }

        // These run at once, without waiting for the content request, so the title and body appear
        // even if the HTML never arrives.
        tvMessageContent.setText(dataBean.getContent());
        tvMessageTitle.setText("订单名称:" + dataBean.getTitle());
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation starts before dismiss. CommitData needs a non-null tag, because it
                // calls equals on it, and payment-callback tags also need a non-null topic.
                CommitData(dataBean.getTag(), dataBean.getId(), dataBean.getTopic());
                dismiss();
            }
        });
    }


    /**
     * Maps a message tag to a destination. workApply, partyBSign, resetDraft, finishApply and
     * unRelationOfPartyB open OrderInfoActivity. draft, finishUnAgree, agreeFinish, payCreate and
     * unRelationOfPartyA open OrderInfo2Activity. The two payment-callback tags branch on topic.
     * The ifs are not chained with else, but each compares against a different literal, so at most
     * one runs.
     */
    private void CommitData(String tag, long id, String topic) {
        // Set on every call, before any tag is tested, so it is assigned even when the tag matches
        // no branch and no screen opens.
        MyChatActivity1.chatState = 1;
        if (tag.equals("workApply")) {
            Intent intent = new Intent(mActivity, OrderInfoActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task: screens above it
            // are closed and it receives the new intent instead of a fresh instance being created.
            // Every branch below uses the same pair of flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The order id travels as a string under extra_orderId, e.g. id 1005 is sent as
            // "1005".
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);

        }
        if (tag.equals("draft")) {
            Intent intent = new Intent(mActivity, OrderInfo2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);
        }
        if (tag.equals("partyBSign")) {
            Intent intent = new Intent(mActivity, OrderInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);
        }
        if (tag.equals("finishUnAgree")) {
            Intent intent = new Intent(mActivity, OrderInfo2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);

        }
        if (tag.equals("resetDraft")) {
            Intent intent = new Intent(mActivity, OrderInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);
        }
        if (tag.equals("finishApply")) {
            Intent intent = new Intent(mActivity, OrderInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);
        }
        if (tag.equals("agreeFinish")) {
            Intent intent = new Intent(mActivity, OrderInfo2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);

        }
        if (tag.equals("payCreate")) {
            Intent intent = new Intent(mActivity, OrderInfo2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);
        }
        // topic is read only in this branch and the aliPayCallback branch, and equals is called on
        // it there.
        if (tag.equals("wxPayCallback")) {
            // a "tip" payment opens the tip list, any other one the order details
            if (topic.equals("tip")) {
                // The tip list is the only destination started without the extra_orderId extra.
                Intent intent = new Intent(mActivity, DaShangListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, OrderInfo2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("extra_orderId", id + "");
                mActivity.startActivity(intent);
            }
        }
        if (tag.equals("aliPayCallback")) {
            // a "tip" payment opens the tip list, any other one the order details
            if (topic.equals("tip")) {
                Intent intent = new Intent(mActivity, DaShangListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, OrderInfo2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("extra_orderId", id + "");
                mActivity.startActivity(intent);
            }
        }
        // The two unRelation tags split by party: the B variant opens OrderInfoActivity, the A
        // variant opens OrderInfo2Activity.
        if (tag.equals("unRelationOfPartyB")) {
            Intent intent = new Intent(mActivity, OrderInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);
        }
        if (tag.equals("unRelationOfPartyA")) {
            Intent intent = new Intent(mActivity, OrderInfo2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_orderId", id + "");
            mActivity.startActivity(intent);
        }
    }

    /**
     * The body is empty, so any result delivered here leaves the dialog as it is; the content
     * request in initBaseView reports through its own callback.
     */
    @Override
    public void OnResultData(String InterfaceName, String res) {

    }
}
