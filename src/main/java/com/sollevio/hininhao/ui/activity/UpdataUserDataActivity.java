/*
 * Lets the user edit one text-valued profile field, chosen by the "type" extra, and returns the
 * new value to the caller. initView reads the title, type and target class from the extras and
 * labels the header and the right-hand button; initData then adapts the input's keyboard to the
 * type. Pressing the right-hand button runs CommitData, which rejects empty input and sends a
 * nickname, signature or likes value to the server through its own endpoint. When the response's
 * isSucc is true, it shows the server message, puts the text under "name" in an Intent, and
 * finishes with the type as the result code.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.AccountValidatorUtil;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.ToastUtils;

import retrofit2.Call;

public class UpdataUserDataActivity extends BaseActivity {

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
    @BindView(R.id.et_data)
    EditText etData;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    String title;
    int type;

    /**
     * The type codes 11 to 15 choose the keyboard in initData and the request in CommitData, and
     * they come back to the caller as the result code.
     */
    public static final int NICKNAME = 11;
    public static final int AGE = 12;
    public static final int SIGE = 13;
    public static final int MOBILE = 14;
    public static final int LIKE = 15;

    Class mClass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_user;
    }

    @Override
    public void initView() {
        title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getInt("type");
        mClass = (Class) getIntent().getExtras().get("class");
        // The header reuses the title extra with a fixed prefix, and tvRight1 becomes the save
        // button that onViewClicked wires to CommitData.
        tvTitle.setText("修改" + getIntent().getExtras().getString("title"));
        tvRight1.setText("保存");
    }

    @Override
    public void initData() {
        etData.setHint("请输入" + title);
        // Only AGE and MOBILE change the keyboard, and SIGE raises the line limit to 14. NICKNAME
        // and LIKE keep the layout's defaults.
        switch (type) {
            case AGE:
                etData.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case MOBILE:
                etData.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case SIGE:
                etData.setMaxLines(14);
                break;
            default:
                break;
        }

    }

    /**
     * Both the back area and the save area route here. The back area finishes without setting a
     * result.
     */
    @OnClick({R.id.fl_left, R.id.fl_right1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.fl_right1:
                CommitData();
                break;
        }
    }

    private void CommitData() {
        // TextUtils.isEmpty treats only a zero-length string as empty, so input made only of
        // spaces passes this check and is sent.
        if (!TextUtils.isEmpty(etData.getText().toString())) {
            switch (type) {
                case NICKNAME:
                    RetrofitManager.getInstance().getWebApi().nickname(etData.getText().toString()).enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()) {
                                // On success, the new nickname is also passed to
                                // JMessageTools.UpDataUserName before the result is returned.
                                JMessageTools.getInstance();
                                // etData is read again inside the callback, so the text returned
                                // is whatever the field holds when the response arrives.
                                JMessageTools.UpDataUserName(etData.getText().toString());
                                ToastUtils.showShort(mContext, response.getMsg());
                                Intent intent1 = new Intent(mContext, mClass);
                                intent1.putExtra("name", etData.getText().toString());
                                setResult(type, intent1);
                                finish();
                            }

                        }
                    });
                    break;
                case AGE:
                    break;
                case SIGE:
                    RetrofitManager.getInstance().getWebApi().sign(etData.getText().toString()).enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());
                                Intent intent1 = new Intent(mContext, mClass);
                                intent1.putExtra("name", etData.getText().toString());
                                setResult(type, intent1);
                                finish();
                            }
                        }
                    });
                    break;
                case MOBILE:
                    // A number that fails AccountValidatorUtil.isMobile shows a prompt and leaves
                    // the screen open.
                    if (!AccountValidatorUtil.isMobile(etData.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入正确的手机号");
                        return;
                    }
                    break;
                case LIKE:
                    RetrofitManager.getInstance().getWebApi().likes(etData.getText().toString()).enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            // A response whose isSucc is false leaves the screen open with no
                            // message, so the user can press save again.
                            if (response.isSucc()) {
                                ToastUtils.showShort(mContext, response.getMsg());
                                Intent intent1 = new Intent(mContext, mClass);
                                intent1.putExtra("name", etData.getText().toString());
                                // The result code is type, for example 15 for LIKE. The caller
                                // tells which field changed by resultCode and reads the new text
                                // under "name".
                                setResult(type, intent1);
                                finish();
                            }
                        }
                    });
                    break;
            }
        } else {
            // Empty input shows a prompt built from the title and sends nothing.
            ToastUtils.showShort(mContext, "请填写" + title);
        }
    }
}
