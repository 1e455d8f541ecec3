/*
 * Looks up each view the send-help screen needs in a given view tree and stores it in the matching
 * field of the activity. It also attaches click handlers to eight of those views, and every one of
 * them forwards to the activity's single onViewClicked method. The constructor does all the
 * binding at once, and unbind later reverses it by nulling the activity's fields and detaching the
 * click handlers. The eight clickable views are also kept in this object's own fields, because
 * unbind still needs them after the activity's references are gone. unbind may run only once per
 * instance.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class SendHelpOthersActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to refuse a second call.
     */
    private SendHelpOthersActivity target;

    /**
     * References to the eight clickable views, kept only so unbind can remove their listeners.
     */
    private View viewSelectDate;
    private View viewOneDay;
    private View viewTwoDay;
    private View viewThreeDay;
    private View viewSelectAddress;
    private View viewYes;
    private View viewNo;
    private View viewConditionImmediatelyToJoinButton;

    /**
     * Binds against the activity's whole window by using its decor view as the search root, so
     * every id below must appear somewhere in that window.
     */
    public SendHelpOthersActivity_ViewBinding(SendHelpOthersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the field from its quoted
     * description, when the id is absent. castView throws when the view is not of the requested
     * class, so a layout missing any id here fails the whole bind.
     */
    public SendHelpOthersActivity_ViewBinding(final SendHelpOthersActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the untyped view long enough to cast it for the
        // activity field, remember it for unbind and attach the listener.
        View view;
        target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
        target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
        target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
        target.linSelect = Utils.findRequiredViewAsType(source, R.id.lin_select, "field 'linSelect'", LinearLayout.class);
        target.recyclerViewSelectedCategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_selected_category, "field 'recyclerViewSelectedCategory'", RecyclerView.class);
        target.billContent = Utils.findRequiredViewAsType(source, R.id.bill_content, "field 'billContent'", EditText.class);
        target.minEdit = Utils.findRequiredViewAsType(source, R.id.min_edit, "field 'minEdit'", EditText.class);
        target.maxEdit = Utils.findRequiredViewAsType(source, R.id.max_edit, "field 'maxEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onViewClicked'");
        target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", TextView.class);
        viewSelectDate = view;
        // The debouncing listener shares one enabled flag across all instances and re-enables it
        // by posting to the main thread. Taps that arrive before that post runs are dropped, on
        // this view or on any other bound view. The anonymous class captures the final target
        // parameter, so the view keeps the activity reachable until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight handlers call this same method with the clicked view, so onViewClicked
                // has to tell the sources apart from that argument.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_day, "field 'oneDay' and method 'onViewClicked'");
        target.oneDay = Utils.castView(view, R.id.one_day, "field 'oneDay'", TextView.class);
        viewOneDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_day, "field 'twoDay' and method 'onViewClicked'");
        target.twoDay = Utils.castView(view, R.id.two_day, "field 'twoDay'", TextView.class);
        viewTwoDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_day, "field 'threeDay' and method 'onViewClicked'");
        target.threeDay = Utils.castView(view, R.id.three_day, "field 'threeDay'", TextView.class);
        viewThreeDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and cast; they get no entry in this
        // object's fields.
        target.billName = Utils.findRequiredViewAsType(source, R.id.bill_name, "field 'billName'", EditText.class);
        target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
        target.swBtn = Utils.findRequiredViewAsType(source, R.id.sw_btn, "field 'swBtn'", SwitchCompat.class);
        target.sbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'sbBar'", SeekBar.class);
        target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onViewClicked'");
        target.selectAddress = Utils.castView(view, R.id.select_address, "field 'selectAddress'", TextView.class);
        viewSelectAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
        target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
        viewYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
        target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
        viewNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The only clickable view bound as a Button; the other seven are TextViews.
        view = Utils.findRequiredView(source, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton' and method 'onViewClicked'");
        target.conditionImmediatelyToJoinButton = Utils.castView(view, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton'", Button.class);
        viewConditionImmediatelyToJoinButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMainMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMainMessage'", TextView.class);
        target.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tvSelectTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SendHelpOthersActivity target = this.target;
        // Clearing this.target before touching the fields means a second unbind, or one after a
        // failure partway through, hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity no longer points at views of
        // a torn-down layout.
        target.flLeft = null;
        target.tvTitle = null;
        target.tvRight2 = null;
        target.imgRight2 = null;
        target.flRight2 = null;
        target.tvRight1 = null;
        target.imgRight1 = null;
        target.flRight1 = null;
        target.linSelect = null;
        target.recyclerViewSelectedCategory = null;
        target.billContent = null;
        target.minEdit = null;
        target.maxEdit = null;
        target.selectDate = null;
        target.oneDay = null;
        target.twoDay = null;
        target.threeDay = null;
        target.billName = null;
        target.imgRecyclerView = null;
        target.swBtn = null;
        target.sbBar = null;
        target.tvUserNum = null;
        target.selectAddress = null;
        target.yes = null;
        target.no = null;
        target.conditionImmediatelyToJoinButton = null;
        target.tvMainMessage = null;
        target.tvSelectTitle = null;

        // Detaching each listener drops the view's reference to the captured activity. Each view
        // field is then nulled so this object stops holding the layout.
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
        viewOneDay.setOnClickListener(null);
        viewOneDay = null;
        viewTwoDay.setOnClickListener(null);
        viewTwoDay = null;
        viewThreeDay.setOnClickListener(null);
        viewThreeDay = null;
        viewSelectAddress.setOnClickListener(null);
        viewSelectAddress = null;
        viewYes.setOnClickListener(null);
        viewYes = null;
        viewNo.setOnClickListener(null);
        viewNo = null;
        viewConditionImmediatelyToJoinButton.setOnClickListener(null);
        viewConditionImmediatelyToJoinButton = null;
    }
}
