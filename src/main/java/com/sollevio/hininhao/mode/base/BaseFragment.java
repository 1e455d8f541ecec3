/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife,
 * registers itself on the default EventBus and then runs the subclass hooks initView and initData.
 * Each register in onCreateView is paired with the unregister in onDestroyView. It also provides a
 * lazily built loading dialog, status-page switching through a MultipleStatusView in the layout,
 * and shortcuts for starting activities, finishing the host and toasting.
 */
package com.sollevio.hininhao.mode.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.MessageEvent;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.MultipleStatusView;
import com.sollevio.hininhao.ui.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础Fragment：加载布局、绑定控件、注册EventBus，提供加载框、状态页（R.id.multipleStatusView）和Toast
 *
 * @param <A> 所属的Activity
 */
public abstract class BaseFragment<A extends Activity> extends Fragment {
    public A mActivity;
    public Context mContext;
    private LoadingDialog mLoadingDialog;

    //返回布局ID
    protected abstract int getLayoutId();

    //初始化View
    public abstract void initView();

    //初始化Data
    public abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Generics are erased, so this cast is not checked here. A host that is not an A fails
        // only where mActivity is used as an A.
        mActivity = (A) getActivity();
        mContext = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to follow inflation so the annotated fields point into this view. initView
        // runs later, in onViewCreated, and can rely on them.
        ButterKnife.bind(this, view);
        // EventBus只接受有@Subscribe方法的类，下面的onMessageEvent保证子类都能注册
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoading();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Subclasses override it to react to posted MessageEvents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    /**
     * 显示加载框，用户按返回键取消时回调loadingDialogCancel
     */
    protected void showLoading() {
        // The dialog is built once per fragment and then reused. The ColorDrawable clears the
        // window's default background.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setOnCancelListener(dialog -> loadingDialogCancel());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    //加载框被取消
    protected void loadingDialogCancel() {
    }

    protected void showStateLoading() {
        statusView().showLoading();
    }

    protected void showStateContent() {
        statusView().showContent();
    }

    protected void showStateEmpty() {
        statusView().showEmpty();
    }

    protected void showStateError() {
        statusView().showError();
    }

    /**
     * The view is looked up on every call. This works only while getView() is non-null, between
     * onCreateView and onDestroyView, and only if the layout contains R.id.multipleStatusView.
     */
    private MultipleStatusView statusView() {
        return getView().findViewById(R.id.multipleStatusView);
    }

    public void startActivity(Class className) {
        startActivity(new Intent(mContext, className));
    }

    //关闭所属的Activity
    public void finish() {
        mActivity.finish();
    }

    public void toast(String text) {
        ToastUtils.showShort(mContext, text);
    }
}
