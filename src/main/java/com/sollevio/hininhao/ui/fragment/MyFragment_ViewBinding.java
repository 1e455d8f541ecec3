/*
 * The constructor assigns the fragment's view fields from the inflated layout and attaches
 * debouncing click listeners to three views: the user icon, the edit image and the settings image.
 * Each listener forwards the clicked view to the fragment's onViewClicked. The settings image gets
 * no fragment field, so settingIvView is the only reference to it. A missing or mistyped view
 * stops the constructor at that lookup. unbind may run only once; it nulls the seventeen fields
 * and detaches the three listeners.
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
 * Binds the views of MyFragment's layout into its fields and wires the clicks to onViewClicked;
 * unbind reverses both.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which treats null as already cleared.
     */
    private MyFragment target;

    /**
     * Kept so unbind can still detach the click listeners after the fields are nulled.
     */
    private View imgUserIconView;
    private View editUserMsgIvView;
    private View settingIvView;

    /**
     * target is final so the anonymous listeners can capture it; the three views keep the fragment
     * reachable until unbind clears their listeners.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        target.imgUserBg = Utils.findRequiredViewAsType(source, R.id.img_user_bg, "field 'imgUserBg'", ImageView.class);
        View view;
        // Found untyped so the same instance can be cast into the field, kept here and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon' and method 'onViewClicked'");
        target.imgUserIcon = Utils.castView(view, R.id.img_user_icon, "field 'imgUserIcon'", ImageView.class);
        imgUserIconView = view;
        // The debouncing listener ignores a click that arrives before the previous click's posted
        // reset, so a double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked branches on it to tell the three clickable
                // views apart.
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding are looked up typed in one step and are not kept here.
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_user_msg_iv, "field 'editUserMsgIv' and method 'onViewClicked'");
        target.editUserMsgIv = Utils.castView(view, R.id.edit_user_msg_iv, "field 'editUserMsgIv'", ImageView.class);
        editUserMsgIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linMyInfo = Utils.findRequiredViewAsType(source, R.id.lin_my_info, "field 'linMyInfo'", LinearLayout.class);
        target.tvLastMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_month_income, "field 'tvLastMonthIncome'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvTxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tx_price, "field 'tvTxPrice'", TextView.class);
        target.tvTxPriceBtn = Utils.findRequiredViewAsType(source, R.id.tv_tx_price_btn, "field 'tvTxPriceBtn'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.imgUserSex = Utils.findRequiredViewAsType(source, R.id.img_user_sex, "field 'imgUserSex'", ImageView.class);
        // The description names only the method because setting_iv is bound for its click alone
        // and no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onViewClicked'");
        // Kept because this is the only reference through which unbind can later remove the
        // listener.
        settingIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // Without this guard a repeat call would call setOnClickListener on the already nulled
        // view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        // The seventeen fields set by the constructor are nulled; settingIv is absent because the
        // fragment never had a field for it.
        target.imgUserBg = null;
        target.imgUserIcon = null;
        target.imgVip = null;
        target.tvNickName = null;
        target.tvAge = null;
        target.tvVipTime = null;
        target.editUserMsgIv = null;
        target.linMyInfo = null;
        target.tvLastMonthIncome = null;
        target.tvSign = null;
        target.tvTodayIncome = null;
        target.tvOrderNum = null;
        target.rvData = null;
        target.tvTxPrice = null;
        target.tvTxPriceBtn = null;
        target.tvAddress = null;
        target.imgUserSex = null;

        // Removing the listeners drops the views' references to the target.
        imgUserIconView.setOnClickListener(null);
        imgUserIconView = null;
        editUserMsgIvView.setOnClickListener(null);
        editUserMsgIvView = null;
        // The settings view is detached like the other two, although no fragment field ever held
        // it.
        settingIvView.setOnClickListener(null);
        settingIvView = null;
    }
}
