/*
 * initData fills one list from PhoneUtil, sorts it, and hands that same list to both the adapter
 * and the side-bar listener. The header logic and the side-bar jump both assume contacts with the
 * same index are adjacent, which the sort provides, so the sort must stay before setAdapter. The
 * layout manager is set in initView and cast back to LinearLayoutManager when jumping.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nanchen.wavesidebar.WaveSideBarView;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.ContactModel;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.tools.PhoneUtil;

import java.util.Collections;
import java.util.List;

/**
 * 通讯录: the phone's contacts sorted by the first letter of the name, with a letter header at
 * the start of each group. The side bar jumps to a letter.
 * MessageFragment starts it only once READ_CONTACTS is granted.
 */
public class AddressBookActivity extends BaseActivity {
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
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.main_side_bar)
    WaveSideBarView mainSideBar;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    /**
     * Shared by the adapter and the side-bar listener; both rely on its sorted order.
     */
    private List<ContactModel> mContacts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public void initView() {
        tvTitle.setText("通讯录");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        mContacts = PhoneUtil.getInstance(mContext).getPhone();
        // "#" sorts before the letters in String order, so it is moved to the end as the side
        // bar shows it.
        Collections.sort(mContacts, (a, b) -> sortKey(a).compareTo(sortKey(b)));
        mainRecycler.setAdapter(new ContactListAdapter(mContacts));
        mainSideBar.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Linear scan for the first contact of the touched letter; after the sort that is
                // the group's header row. A letter with no contacts leaves the list where it is.
                for (int i = 0; i < mContacts.size(); i++) {
                    if (letter.equals(mContacts.get(i).getIndex())) {
                        ((LinearLayoutManager) mainRecycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        // Stops at the first match so the header row, not a later member of the
                        // group, is scrolled to the top.
                        return;
                    }
                }
            }
        });
    }

    /**
     * Builds index plus name, with "#" replaced by "~", whose character code is above every
     * letter, so contacts indexed "#" sort after those indexed "Z". Names within a letter are
     * compared by String.compareTo, that is by UTF-16 code unit, not by pronunciation.
     */
    private static String sortKey(ContactModel contact) {
        return ("#".equals(contact.getIndex()) ? "~" : contact.getIndex()) + contact.getName();
    }

    /**
     * Shows the letter header only on the first contact of each letter.
     */
    class ContactListAdapter extends BaseQuickAdapter<ContactModel, BaseViewHolder> {

        ContactListAdapter(List<ContactModel> data) {
            super(R.layout.item_address_book, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContactModel item) {
            int position = helper.getAdapterPosition();
            // A header shows when the row is first or its index differs from the row above: for
            // indexes A, A, B, rows 0 and 2 show one.
            boolean first = position == 0 || !item.getIndex().equals(getData().get(position - 1).getIndex());
            helper.setText(R.id.tv_index, item.getIndex());
            // setGone shows the view when first is true and sets it to GONE otherwise.
            helper.setGone(R.id.tv_index, first);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_mobile, item.getMobile());
        }
    }
}
