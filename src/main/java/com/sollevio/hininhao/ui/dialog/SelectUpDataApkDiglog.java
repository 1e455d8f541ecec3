/*
 * Shows a title and message in a layout that also holds commit and cancel buttons, and closes
 * itself when the close icon is tapped. The constructors, payload and listener interface work like
 * SelectDiglog's. The message, title, type tag and an optional payload of any type go in through
 * the constructor, and a listener is stored through setOnSelectDataListener. initBaseView only
 * sets the two texts and the close handler.
 */
package com.sollevio.hininhao.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataDialog;

/**
 * 选择弹窗
 */
public class SelectUpDataApkDiglog<T> extends BaseDataDialog {

    /**
     * Hides the inherited mActivity; setActivity returns this copy, which each constructor sets.
     */
    FragmentActivity mActivity;

    @BindView(R.id.img_message_finish)
    ImageView imgMessageFinish;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.versionchecklib_version_dialog_commit)
    Button versionchecklibVersionDialogCommit;
    @BindView(R.id.versionchecklib_version_dialog_cancel)
    Button versionchecklibVersionDialogCancel;
    OnSelectDataListener onSelectDataListener;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;

    String mType;
    String mTitle;
    String mContext;
    /**
     * Optional payload; it stays null unless the five-argument constructor set it or a caller
     * assigned it.
     */
    public T data;

    public SelectUpDataApkDiglog(FragmentActivity mActivity, String mContext, String mTitle, String mType) {
        super(mActivity);
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mTitle = mTitle;
        this.mType = mType;
    }

    public SelectUpDataApkDiglog(FragmentActivity mActivity, String mContext, String mTitle, String mType, T t) {
        super(mActivity);
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mTitle = mTitle;
        this.mType = mType;
        this.data = t;
    }

    @Override
    protected int setLayoutView() {
        // Uses a layout distinct from SelectDiglog's, whose commit and cancel buttons are bound to
        // the fields above.
        return R.layout.diglog_select_updata_apk;
    }

    @Override
    protected FragmentActivity setActivity() {
        return mActivity;
    }

    @Override
    protected Class getThisClass() {
        return SelectUpDataApkDiglog.class;
    }

    @Override
    protected void initBaseView() {
        imgMessageFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The message body comes from mContext and the heading from mTitle.
        tvMessageContent.setText(mContext);
        tvMessageTitle.setText(mTitle);

    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }


    public void setOnSelectDataListener(OnSelectDataListener onSelectDataListener) {
        this.onSelectDataListener = onSelectDataListener;
    }

    public interface OnSelectDataListener {
        void SelectY(String type);

        void SelectY(String type, Object data);
    }

}
