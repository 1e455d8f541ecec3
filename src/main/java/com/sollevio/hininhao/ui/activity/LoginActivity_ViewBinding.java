/*
 * Binds two EditTexts, a Button and a TextView of a LoginActivity, and attaches a debounced click
 * listener to each of four views. All four listeners call the activity's onViewClicked with the
 * clicked view, so that method tells them apart by the view. Two of the clickable views, login_wx
 * and login_zfb, have no field and are reached only through their listeners. unbind nulls the
 * fields, detaches all four listeners and may run only once.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

/**
 * Binds the views of LoginActivity's layout into its fields and wires the clicks to onViewClicked;
 * unbind reverses both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept so unbind can still detach the click listeners after the fields are nulled.
     */
    private View loginButtonView;
    private View loginGetCodeView;
    private View loginWxView;
    private View loginZfbView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the search root, so every id below must be in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it; they call this activity directly
     * until unbind detaches them.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", EditText.class);
        target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
        View view;
        // The lookup is split into find and cast so that the same view fills the field and also
        // receives the listener; the message names both uses.
        view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
        target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
        loginButtonView = view;
        // ButterKnife's debounce uses one process-wide enabled flag, so after a click on any bound
        // view, further clicks are dropped until the main looper runs the task that re-enables
        // them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id login_get_code fills the field loginForget; only the id decides which view is
        // found.
        view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginForget' and method 'onViewClicked'");
        target.loginForget = Utils.castView(view, R.id.login_get_code, "field 'loginForget'", TextView.class);
        loginGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No field takes this view; it exists only as a click target, so a missing id is reported
        // against the method alone.
        view = Utils.findRequiredView(source, R.id.login_wx, "method 'onViewClicked'");
        loginWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_zfb, "method 'onViewClicked'");
        loginZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginName = null;
        target.loginCode = null;
        target.loginButton = null;
        target.loginForget = null;

        // The listeners are removed through the saved views because two of them have no field on
        // the activity; without this, a click after unbind would still call onViewClicked on the
        // old activity.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        loginGetCodeView.setOnClickListener(null);
        loginGetCodeView = null;
        loginWxView.setOnClickListener(null);
        loginWxView = null;
        loginZfbView.setOnClickListener(null);
        loginZfbView = null;
    }
}
