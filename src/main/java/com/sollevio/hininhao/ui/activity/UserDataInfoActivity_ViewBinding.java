/*
 * Looks up twenty-nine views of UserDataInfoActivity's layout and stores them in the activity's
 * fields. It also gives twelve of them a debouncing click listener, and every listener sends the
 * clicked view to the activity's single onViewClicked. Plain fields use one typed lookup.
 * Clickable views are found untyped, cast into the field, kept in a private field of this binder
 * and then given the listener. unbind nulls the activity's fields first and then removes the
 * twelve listeners through the kept views.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

/**
 * Binds the views of UserDataInfoActivity's layout into its fields and wires the clicks to
 * onViewClicked; unbind reverses both.
 */
public class UserDataInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null means the bindings are live; a second unbind throws IllegalStateException.
     */
    private UserDataInfoActivity target;

    /**
     * Kept so unbind can still detach the click listeners after the fields are nulled.
     */
    private View flLeftView;
    /**
     * Each of these twelve matches one listener set in the constructor. It is nulled right after
     * that listener is removed.
     */
    private View linNickNameView;
    private View imgView;
    private View linSexView;
    private View linAgeView;
    private View linEducationLevelView;
    private View linAddressView;
    private View linSkillView;
    private View linLikeView;
    private View linSigeView;
    private View linContactPersonsView;
    private View linMobileView;

    public UserDataInfoActivity_ViewBinding(UserDataInfoActivity target) {
        // The decor view is the search root, so every id below must be in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are taken in the order written. If any lookup or cast throws, the fields and listeners
     * set before it stay in place and no binder exists to undo them.
     */
    public UserDataInfoActivity_ViewBinding(final UserDataInfoActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
        target.flRight2 = Utils.findRequiredViewAsType(source, R.id.fl_right2, "field 'flRight2'", FrameLayout.class);
        target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
        target.flRight1 = Utils.findRequiredViewAsType(source, R.id.fl_right1, "field 'flRight1'", FrameLayout.class);
        View view;
        // A clickable view uses findRequiredView and then castView rather than one typed lookup,
        // because the untyped view is needed both to store in flLeftView and to set the listener.
        // The error text also names the method, since a missing view breaks both the field and the
        // click.
        view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onViewClicked'");
        target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
        flLeftView = view;
        // Butter Knife's DebouncingOnClickListener lets one click through and ignores the next
        // ones until the main thread re-enables it, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the clicked view, so onViewClicked can
                // tell the twelve sources apart only by p0.
                target.onViewClicked(p0);
            }
        });
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        // The tv fields here are only displayed and get no listener; only the lin rows, flLeft and
        // img are clickable.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_nick_name, "field 'linNickName' and method 'onViewClicked'");
        target.linNickName = Utils.castView(view, R.id.lin_nick_name, "field 'linNickName'", LinearLayout.class);
        linNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        // img is the only clickable ImageView. A click on it goes to the same handler as the rows.
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        imgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_sex, "field 'linSex' and method 'onViewClicked'");
        target.linSex = Utils.castView(view, R.id.lin_sex, "field 'linSex'", LinearLayout.class);
        linSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_age, "field 'linAge' and method 'onViewClicked'");
        target.linAge = Utils.castView(view, R.id.lin_age, "field 'linAge'", LinearLayout.class);
        linAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEducationLevel = Utils.findRequiredViewAsType(source, R.id.tv_education_level, "field 'tvEducationLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_education_level, "field 'linEducationLevel' and method 'onViewClicked'");
        target.linEducationLevel = Utils.castView(view, R.id.lin_education_level, "field 'linEducationLevel'", LinearLayout.class);
        linEducationLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onViewClicked'");
        target.linAddress = Utils.castView(view, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
        linAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // linSkill gets its listener here, while its text field tvSkill is bound further down. The
        // lookups do not depend on each other, so the order only decides which exception comes
        // first when several ids are missing.
        view = Utils.findRequiredView(source, R.id.lin_skill, "field 'linSkill' and method 'onViewClicked'");
        target.linSkill = Utils.castView(view, R.id.lin_skill, "field 'linSkill'", LinearLayout.class);
        linSkillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_like, "field 'linLike' and method 'onViewClicked'");
        target.linLike = Utils.castView(view, R.id.lin_like, "field 'linLike'", LinearLayout.class);
        linLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_sige, "field 'linSige' and method 'onViewClicked'");
        target.linSige = Utils.castView(view, R.id.lin_sige, "field 'linSige'", LinearLayout.class);
        linSigeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvSkill is bound after linSige rather than next to linSkill. Only the order of lookups
        // differs; the result is the same.
        target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
        target.tvContactPersons = Utils.findRequiredViewAsType(source, R.id.tv_contact_persons, "field 'tvContactPersons'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_contact_persons, "field 'linContactPersons' and method 'onViewClicked'");
        target.linContactPersons = Utils.castView(view, R.id.lin_contact_persons, "field 'linContactPersons'", LinearLayout.class);
        linContactPersonsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_mobile, "field 'linMobile' and method 'onViewClicked'");
        target.linMobile = Utils.castView(view, R.id.lin_mobile, "field 'linMobile'", LinearLayout.class);
        linMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field tvSige is filled from the id tv_sign. Renaming either one must keep this
        // pairing.
        target.tvSige = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSige'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity can still be reached for the nulling below after the
        // member is cleared.
        UserDataInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        // Nulling every field the constructor set lets the views be freed with the layout even if
        // the activity object lives on. After unbind, the activity reads null from all twenty-nine
        // fields.
        target.tvTitle = null;
        target.imgRight2 = null;
        target.flRight2 = null;
        target.imgRight1 = null;
        target.flRight1 = null;
        target.flLeft = null;
        target.tvRight2 = null;
        target.tvRight1 = null;
        target.tvNickName = null;
        target.linNickName = null;
        target.tvSex = null;
        // img is nulled here, but its listener is removed below through imgView, which is not
        // affected by this line.
        target.img = null;
        target.linSex = null;
        target.tvAge = null;
        target.linAge = null;
        target.tvEducationLevel = null;
        target.linEducationLevel = null;
        target.tvAddress = null;
        target.linAddress = null;
        target.linSkill = null;
        target.tvLike = null;
        target.linLike = null;
        target.linSige = null;
        target.tvSkill = null;
        target.tvContactPersons = null;
        target.linContactPersons = null;
        target.tvMobile = null;
        target.linMobile = null;
        // tvSige is the last of the twenty-nine fields, so any field added to the constructor
        // needs a matching line in this list.
        target.tvSige = null;

        // Removing the listeners drops the views' references to the target.
        flLeftView.setOnClickListener(null);
        // Each kept view is nulled right after its listener is removed, so the binder holds no
        // views once unbind returns.
        flLeftView = null;
        linNickNameView.setOnClickListener(null);
        linNickNameView = null;
        imgView.setOnClickListener(null);
        imgView = null;
        linSexView.setOnClickListener(null);
        linSexView = null;
        linAgeView.setOnClickListener(null);
        linAgeView = null;
        linEducationLevelView.setOnClickListener(null);
        linEducationLevelView = null;
        linAddressView.setOnClickListener(null);
        linAddressView = null;
        linSkillView.setOnClickListener(null);
        linSkillView = null;
        linLikeView.setOnClickListener(null);
        linLikeView = null;
        linSigeView.setOnClickListener(null);
        linSigeView = null;
        linContactPersonsView.setOnClickListener(null);
        linContactPersonsView = null;
        // These twelve removals match the twelve setOnClickListener calls in the constructor, so a
        // new clickable view needs a line in both places.
        linMobileView.setOnClickListener(null);
        linMobileView = null;
    }
}
