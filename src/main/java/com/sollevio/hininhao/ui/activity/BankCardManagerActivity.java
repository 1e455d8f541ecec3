/*
 * Shows the user's saved bank cards and lets them delete one, add one, or, when opened with type
 * "2", pick one to hand back to the caller. Loading makes two chained requests: the BANK_TYPE
 * dictionary first, then the card list. Each card row is matched against that dictionary to get
 * its logo and colour. A long press asks for confirmation, deletes the card on the server, and
 * only then removes the row. Adding a card starts AddBankActivity with request code 123, and a
 * RESULT_OK reply reloads both lists; card numbers are shown masked by hideCardNo2.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qiniu.android.utils.StringUtils;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BankListBean;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.DictListBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.XpopupTool;

import retrofit2.Call;

/**
 * 银行卡管理
 */
public class BankCardManagerActivity extends BaseActivity {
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
    @BindView(R.id.recyclerView_bank)
    RecyclerView recyclerViewBank;
    @BindView(R.id.add_bank)
    TextView addBank;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    /**
     * A new adapter is created on every load, so a reload replaces the whole list; deleteBank
     * reads and removes rows through this field.
     */
    BaseQuickAdapter adapter;
    public static final int SELECTBANK = 31;
    /**
     * Read from the "type" extra in initView. Only the value "2" changes behaviour, making each
     * card a selectable result.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_manager;
    }

    @Override
    public void initView() {
        tvTitle.setText("银行卡管理");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The starting intent must carry an extras bundle. If the "type" key is absent, type is
        // null and cards are not selectable.
        type = getIntent().getExtras().getString("type");
        recyclerViewBank.setLayoutManager(new LinearLayoutManager(this));
        loadBankList();
    }

    private void loadBankList() {

        // The card list is requested only from the dictionary call's onSuccess, so the row binder
        // can always read the dictionary response res through the closure.
        retrofit().getWebApi().dictList("BANK_TYPE").enqueue(new BaseRetrofitCallback<DictListBean>() {
            @Override
            protected void onSuccess(Call<DictListBean> call, DictListBean res) {
                retrofit().getWebApi().bankList().enqueue(new BaseRetrofitCallback<BankListBean>() {
                    @Override
                    protected void onSuccess(Call<BankListBean> call, BankListBean response) {


                        // The adapter is built directly over this response's list, so later
                        // removals edit that same list.
                        recyclerViewBank.setAdapter(adapter = new BaseQuickAdapter<BankListBean.DataBean.ListBean, BaseViewHolder>(R.layout.bank_item, response.getData().getList()) {


                            @Override
                            protected void convert(BaseViewHolder helper, BankListBean.DataBean.ListBean item) {
                                //item中是源数据里面的每一项，string或者对象
                                helper
                                        .setText(R.id.bank_name_tv, item.getType())
                                        .setText(R.id.bank_number_tv, hideCardNo2(item.getNum()));
                                // Matches the card's type against each dictionary value. The logo
                                // and background colour come from the matching entry; if several
                                // match, the last one wins. With no match, the row shows no logo
                                // and the layout's own background colour.
                                Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.bank_logo));
                                // The card's original background colour is saved as a view tag the
                                // first time this view is bound and restored on every bind.
                                // Without this, a recycled row would keep the colour of the card
                                // it showed before.
                                CardView card = helper.getView(R.id.card);
                                if (card.getTag(R.id.card) == null) {
                                    card.setTag(R.id.card, card.getCardBackgroundColor());
                                }
                                card.setCardBackgroundColor((ColorStateList) card.getTag(R.id.card));
                                for (int i = 0; i < res.getData().getList().size(); i++) {
                                    if (item.getType().equals(res.getData().getList().get(i).getDictValue())) {
                                        Glide.with(mContext).load(res.getData().getList().get(i).getLogo()).into((ImageView) helper.getView(R.id.bank_logo));
                                        CardView cardView = helper.getView(R.id.card);
                                        // Color.parseColor accepts forms such as "#RRGGBB" or
                                        // "#AARRGGBB", so the dictionary colour must arrive in one
                                        // of them or parsing throws.
                                        cardView.setCardBackgroundColor(Color.parseColor("" + res.getData().getList().get(i).getColor()));
                                    }
                                }
                                // In selection mode a tap hands the card back through setResult
                                // and closes this screen. The intent only carries the extras; it
                                // does not start WithdrawActivity.
                                if ("2".equals(type)) {
                                    helper.setOnClickListener(R.id.card, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent i = new Intent(mContext, WithdrawActivity.class);
                                            // Only the last four characters are sent, e.g.
                                            // "6222021234567890" gives "7890", so the number must
                                            // have at least four characters.
                                            i.putExtra("bankNum", item.getNum().substring(item.getNum().length() - 4));
                                            i.putExtra("bankName", item.getType() + "");
                                            i.putExtra("bankId", item.getId() + "");
                                            // As in the row binder, the last matching dictionary
                                            // entry supplies the logo. With no match, the
                                            // "bankLogo" extra is not set.
                                            for (int i1 = 0; i1 < res.getData().getList().size(); i1++) {
                                                if (item.getType().equals(res.getData().getList().get(i1).getDictValue())) {
                                                    i.putExtra("bankLogo", res.getData().getList().get(i1).getLogo() + "");
                                                }
                                            }
                                            setResult(RESULT_OK, i);
                                            finish();
                                        }
                                    });
                                }

                            }
                        });
                        // Set after the new adapter is attached; returning true marks the long
                        // press as handled.
                        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                deleteBank(position);
                                return true;
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The card and its position are captured before the dialog opens. The row at that position is
     * removed only after the server accepts the delete.
     */
    private void deleteBank(int position) {
        BankListBean.DataBean.ListBean bean = (BankListBean.DataBean.ListBean) adapter.getData().get(position);

        XpopupTool.confirm(mContext, "是否立即删除该银行卡?", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                retrofit().getWebApi().deleteBank(bean.getId()).enqueue(new BaseRetrofitCallback<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                        // On success the row is removed and the server's message shown; otherwise
                        // only the message appears and the list is unchanged.
                        if (response.isSucc()) {

                            adapter.remove(position);
                            toast(response.getMsg());
                        } else {
                            toast(response.getMsg());
                        }
                    }
                });
            }
        });

    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.add_bank)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, AddBankActivity.class);
        // 123 is the request code that onActivityResult checks before reloading.
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen triggers a reload, which fetches the
        // dictionary and card list again and builds a fresh adapter.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            loadBankList();
        }
    }

    /**
     * 隐藏卡号前后各四位中间，用“*”号代替
     */
    public static String hideCardNo(String cardNo) {
        // Null or blank input is returned unchanged.
        if (StringUtils.isBlank(cardNo)) {
            return cardNo;
        }
        int length = cardNo.length();

        int beforeLength = 4;
        int afterLength = 4;
        String replaceSymbol = "*";
        StringBuffer sb = new StringBuffer();
        // Keeps the first four and last four characters and stars the rest, e.g.
        // "6222021234567890" becomes "6222********7890". Inputs of eight characters or fewer come
        // back unchanged.
        for (int i = 0; i < length; i++) {
            if (i >= beforeLength && i < length - afterLength) {
                sb.append(replaceSymbol);
            } else {
                sb.append(cardNo.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * 隐藏卡号后四位之前的部分，用“*”号代替并每四位加空格
     */
    public static String hideCardNo2(String cardNo) {
        // Null or blank input is returned unchanged.
        if (StringUtils.isBlank(cardNo)) {
            return cardNo;
        }
        int length = cardNo.length();

        int beforeLength = 0;
        int afterLength = 4;
        String replaceSymbol = "*";
        StringBuffer sb = new StringBuffer();
        // Every character before the last four becomes a star, and two spaces follow each fourth
        // star and the final star. A 16-character number gives "****  ****  ****  7890"; a
        // 19-character one gives "****  ****  ****  ***  " followed by its last four. Four
        // characters or fewer are not masked.
        for (int i = 0; i < length; i++) {
            if (i >= beforeLength && i < length - afterLength) {
                if ((i + 1) % 4 == 0 || (i + 1) == (length - afterLength)) {
                    sb.append(replaceSymbol + "  ");
                } else {
                    sb.append(replaceSymbol);
                }
            } else {
                sb.append(cardNo.charAt(i));
            }
        }
        return sb.toString();
    }

}
