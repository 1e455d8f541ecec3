/*
 * Shows a title and message with yes and no buttons and reports a yes tap to a registered
 * listener. The caller passes the message, title and a type tag to the constructor, optionally
 * with a payload of any type. setOnSelectDataListener must be called before the user can tap yes,
 * since the listener is used without a null check. Tapping yes calls both SelectY overloads and
 * then closes the dialog; the no button and the close icon only close it.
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
public class SelectDiglog<T> extends BaseDataDialog {

    /**
     * Hides the inherited mActivity; setActivity returns this copy, which each constructor sets.
     */
    FragmentActivity mActivity;

    @BindView(R.id.img_message_finish)
    ImageView imgMessageFinish;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.btn_y)
    Button btnY;
    @BindView(R.id.btn_n)
    Button btnN;
    OnSelectDataListener onSelectDataListener;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;

    /**
     * Tag returned unchanged to the listener on every yes tap.
     */
    String mType;
    String mTitle;
    String mContext;
    /**
     * Optional payload passed to the listener as Object; it stays null unless the five-argument
     * constructor set it or a caller assigned it.
     */
    public T data;

    public SelectDiglog(FragmentActivity mActivity, String mContext, String mTitle, String mType) {
        super(mActivity);
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mTitle = mTitle;
        this.mType = mType;
    }

    public SelectDiglog(FragmentActivity mActivity, String mContext, String mTitle, String mType, T t) {
        super(mActivity);
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mTitle = mTitle;
        this.mType = mType;
        this.data = t;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.diglog_select;
    }

    @Override
    protected FragmentActivity setActivity() {
        return mActivity;
    }

    @Override
    protected Class getThisClass() {
        return SelectDiglog.class;
    }

    @Override
    protected void initBaseView() {
        imgMessageFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // mContext holds the message body and mTitle the heading.
        tvMessageContent.setText(mContext);
        tvMessageTitle.setText(mTitle);
        btnY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both overloads run on every yes tap, the two-argument one first, so a listener
                // that implements both gets two calls per tap.
                onSelectDataListener.SelectY(mType, data);
                onSelectDataListener.SelectY(mType);
                dismiss();
            }
        });
        btnN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
