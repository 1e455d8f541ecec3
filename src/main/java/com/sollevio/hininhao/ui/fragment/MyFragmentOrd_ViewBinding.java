/*
 * The constructor assigns each view field of MyFragmentOrd from the inflated layout. Only the user
 * icon, the settings image and the edit image are clickable, and each of them is kept in a View
 * field here and given a debouncing listener that forwards to onViewClicked. Those three listeners
 * share one method, so it must tell the clicked view apart by id. A missing or mistyped view stops
 * the constructor at that lookup and leaves the later fields unset. unbind may run once; it nulls
 * the twenty-two fields and then detaches the three listeners.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

/**
 * Binds the views of MyFragmentOrd's layout into its fields and wires the clicks to onViewClicked;
 * unbind reverses both.
 */
public class MyFragmentOrd_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null to detect a repeat call.
     */
    private MyFragmentOrd target;

    /**
     * Kept so unbind can still detach the click listeners after the fields are nulled.
     */
    private View imgUserIconView;
    private View settingIvView;
    private View editUserMsgIvView;

    /**
     * target is final so the listeners can capture it; each clickable view keeps the fragment
     * reachable until unbind clears its listener.
     */
    public MyFragmentOrd_ViewBinding(final MyFragmentOrd target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        View view;
        // Found untyped so the same instance can be cast into the field, kept here and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon' and method 'onViewClicked'");
        target.imgUserIcon = Utils.castView(view, R.id.img_user_icon, "field 'imgUserIcon'", ImageView.class);
        imgUserIconView = view;
        // The debouncing listener ignores a click that comes before the previous click's posted
        // reset, so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, the only way onViewClicked can tell the three clickable
                // images apart.
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding are looked up typed in one step and are not kept in this
        // binder.
        target.imgSexType = Utils.findRequiredViewAsType(source, R.id.img_sex_type, "field 'imgSexType'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
        target.tvLastMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_month_income, "field 'tvLastMonthIncome'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tvTxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tx_price, "field 'tvTxPrice'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tvTxPriceBtn = Utils.findRequiredViewAsType(source, R.id.tv_tx_price_btn, "field 'tvTxPriceBtn'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        // Here settingIv is both a fragment field and clickable; MyFragment binds the same id only
        // for its click.
        view = Utils.findRequiredView(source, R.id.setting_iv, "field 'settingIv' and method 'onViewClicked'");
        target.settingIv = Utils.castView(view, R.id.setting_iv, "field 'settingIv'", ImageView.class);
        settingIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // linMyInfo is a plain field with no listener.
        target.linMyInfo = Utils.findRequiredViewAsType(source, R.id.lin_my_info, "field 'linMyInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_user_msg_iv, "field 'editUserMsgIv' and method 'onViewClicked'");
        target.editUserMsgIv = Utils.castView(view, R.id.edit_user_msg_iv, "field 'editUserMsgIv'", ImageView.class);
        editUserMsgIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgUserBg = Utils.findRequiredViewAsType(source, R.id.img_user_bg, "field 'imgUserBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyFragmentOrd target = this.target;
        // Without this guard a second call would call setOnClickListener on the already nulled
        // view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        // All twenty-two fields the constructor set are nulled, so the fragment no longer refers
        // to the old layout's views.
        target.imgUserIcon = null;
        target.imgSexType = null;
        target.tvNickName = null;
        target.tvSign = null;
        target.tvTodayIncome = null;
        target.tvLastMonthIncome = null;
        target.tv1 = null;
        target.tvOrderNum = null;
        target.tv2 = null;
        target.tvTxPrice = null;
        target.tv4 = null;
        target.tvTxPriceBtn = null;
        target.tvAge = null;
        target.rvData = null;
        target.tvAddress = null;
        target.tv3 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.settingIv = null;
        target.linMyInfo = null;
        target.editUserMsgIv = null;
        target.imgUserBg = null;

        // Removing the listeners drops the views' references to the target.
        imgUserIconView.setOnClickListener(null);
        // Nulling the kept view drops this binder's own reference to the layout.
        imgUserIconView = null;
        settingIvView.setOnClickListener(null);
        settingIvView = null;
        editUserMsgIvView.setOnClickListener(null);
        editUserMsgIvView = null;
    }
}
