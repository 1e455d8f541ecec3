/*
 * Collects a user's profile (front and back ID-card images, name, nickname, 18-digit ID number,
 * three emergency contacts with phones, home address with coordinates, and phone), validates it,
 * and submits it. Images are chosen through a picker and come back in onActivityResult as local
 * paths. The submit button checks every field in a fixed order and then starts a chain: upload()
 * fetches a token and uploads the front image, its completion handler uploads the back image, and
 * that completion calls request(), which posts all fields along with both storage keys. When a
 * phone number is already stored, the phone field is locked and the verification-code row is
 * hidden.
 */
package com.sollevio.hininhao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.CodeBean;
import com.sollevio.hininhao.bean.QiniuTokenBean;
import com.sollevio.hininhao.bean.ResisterBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.tool.JMessageUtil;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.mode.tool.RegexUtil;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.UpLoadFileTools;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 完善资料
 */

public class UserMsgActivity2 extends BaseActivity {

    /**
     * Sends a verification code for the typed phone; initData hides it when a stored phone exists.
     */
    @BindView(R.id.get_code)
    TextView getCode;

    @BindView(R.id.phoneEt)
    EditText phoneEt;

    @BindView(R.id.register_code)
    EditText registerCode;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;

    /**
     * Local path of the front image from picker request 666 (path2 comes from 888); an empty value
     * blocks submission.
     */
    String path1 = "";
    String path2 = "";
    /**
     * Assigned on submit just before the first upload() call; the upload completion path uses it,
     * so upload() must not run before it is set.
     */
    private UploadManager mUploadManager;
    @BindView(R.id.uploading_id_card_1)
    ImageView uploadingIdCard1;
    @BindView(R.id.uploading_id_card_2)
    ImageView uploadingIdCard2;
    @BindView(R.id.uploading_user_name)
    EditText uploadingUserName;

    @BindView(R.id.uploading_user_nick_name)
    EditText uploadingUserNickName;
    @BindView(R.id.uploading_user_id_card)
    EditText uploadingUserIdCard;
    @BindView(R.id.emergency_contact_name_1)
    EditText emergencyContactName1;
    @BindView(R.id.emergency_contact_name_phone_1)
    EditText emergencyContactNamePhone1;
    @BindView(R.id.emergency_contact_name_2)
    EditText emergencyContactName2;
    @BindView(R.id.emergency_contact_name_phone_2)
    EditText emergencyContactNamePhone2;
    @BindView(R.id.emergency_contact_name_3)
    EditText emergencyContactName3;
    @BindView(R.id.emergency_contact_name_phone_3)
    EditText emergencyContactNamePhone3;
    @BindView(R.id.addressTv)
    TextView addressTv;

    /**
     * Filled from the form fields when submit is tapped; request() reads these copies, so edits
     * made after validation passes are not sent.
     */
    private String mUserName;
    private String mUserNickname;
    private String mIdCardNumber;
    private String mEmergencyContactName;
    private String mEmergencyContactNamePhone;
    private String mEmergencyContactName_2;
    private String mEmergencyContactNamePhone_2;
    private String mEmergencyContactName_3;
    private String mEmergencyContactNamePhone_3;
    private String mAddress;

    @BindView(R.id.condition_immediately_to_join_button)
    Button conditionImmediatelyToJoinButton;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    /**
     * Start from LocationTools in initData and are replaced by the map picker's result; -1 marks
     * an unknown position.
     */
    private double mLat;
    private double mLon;
    /**
     * Upload keys of the front and back images. They are set only after that image's upload
     * succeeds, and both are sent by request().
     */
    private String mId1;
    private String mId2;
    @BindView(R.id.register_code_ll)
    LinearLayout registerCodeLl;
    /**
     * mPhone is the stored phone; non-empty means the phone is locked and no code is required.
     * mUserPhone is the field text captured at submit.
     */
    private String mPhone;
    private String mUserPhone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_msg;
    }

    @Override
    public void initView() {
        tvTitle.setText("完善信息");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserMsgActivity2.this.finish();
            }
        });

        getIntent().getBooleanExtra("complete_user_data", false);
        // Opens MainActivity directly and leaves this activity on the stack.
        flRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // A stored phone prefills and disables the phone field and hides both code controls;
        // otherwise the field only shows a hint.
        mPhone = SPUtil.getString("user_phone");
        if (!TextUtils.isEmpty(mPhone)) {
            phoneEt.setText(mPhone);
            phoneEt.setClickable(false);
            phoneEt.setEnabled(false);
            getCode.setVisibility(View.GONE);
            registerCodeLl.setVisibility(View.GONE);
        }else{
            phoneEt.setHint("请输入手机号");
        }
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;
        // LocationTools.mlat of -1 means no fix, so the address is looked up only when a fix
        // exists; an empty address leaves the text view unchanged.
        if (LocationTools.mlat != -1) {
            String address = LocationTools.getInstance(mContext).getAMapLocation().getAddress();
            if (!TextUtils.isEmpty(address)) {
                addressTv.setText(address);
            }
        }

    }

    @OnClick({R.id.addressTv, R.id.get_code, R.id.uploading_id_card_1,
            R.id.uploading_id_card_2, R.id.condition_immediately_to_join_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies every field first, then validates in a fixed order. The first failing check
            // shows its toast and stops the rest. For example, with both images picked and the
            // name empty, only "请输入姓名!" appears.
            case R.id.condition_immediately_to_join_button:
                //完成资料
                mUserName = uploadingUserName.getText().toString();
                mIdCardNumber = uploadingUserIdCard.getText().toString();
                mUserNickname = uploadingUserNickName.getText().toString();

                mEmergencyContactName = emergencyContactName1.getText().toString();
                mEmergencyContactNamePhone = emergencyContactNamePhone1.getText().toString();

                mEmergencyContactName_2 = emergencyContactName2.getText().toString();
                mEmergencyContactNamePhone_2 = emergencyContactNamePhone2.getText().toString();

                mEmergencyContactName_3 = emergencyContactName3.getText().toString();
                mEmergencyContactNamePhone_3 = emergencyContactNamePhone3.getText().toString();

                String Code = registerCode.getText().toString();

                mAddress = addressTv.getText().toString();
                mUserPhone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(path1)) {
                    toast("请上传身份证正面!");
                } else if (TextUtils.isEmpty(path2)) {
                    toast("请上传身份证反面!");
                } else if (TextUtils.isEmpty(mUserName)) {
                    toast("请输入姓名!");
                } else if (TextUtils.isEmpty(mIdCardNumber)) {
                    toast("请输入身份证号!");
                } else if (!RegexUtil.isIDCard18(mIdCardNumber)) {
                    toast("身份证号格式不正确!");
                } else if (TextUtils.isEmpty(mEmergencyContactName)) {
                    toast("请输入紧急联系人1!");
                } else if (TextUtils.isEmpty(mEmergencyContactNamePhone)) {
                    toast("请输入紧急联系人1手机号!");
                } else if (!RegexUtil.isMobileExact(mEmergencyContactNamePhone)) {
                    toast("紧急联系人1手机号格式不正确!");
                } else if (TextUtils.isEmpty(mEmergencyContactName_2)) {
                    toast("请输入紧急联系人2!");
                } else if (TextUtils.isEmpty(mEmergencyContactNamePhone_2)) {
                    toast("请输入紧急联系人2手机号!");
                } else if (!RegexUtil.isMobileExact(mEmergencyContactNamePhone_2)) {
                    toast("紧急联系人2手机号格式不正确!");
                } else if (TextUtils.isEmpty(mEmergencyContactName_3)) {
                    toast("请输入紧急联系人3!");
                } else if (TextUtils.isEmpty(mEmergencyContactNamePhone_3)) {
                    toast("请输入紧急联系人3手机号!");
                } else if (!RegexUtil.isMobileExact(mEmergencyContactNamePhone_3)) {
                    toast("紧急联系人3手机号格式不正确!");
                } else if (TextUtils.isEmpty(mAddress)) {
                    toast("常住地址不能为空!");
                } else if (TextUtils.isEmpty(mUserPhone)) {
                    toast("请输入手机号!");
                } else if (!RegexUtil.isMobileExact(mUserPhone)) {
                    toast("手机号格式不正确!");
                } else if (TextUtils.isEmpty(mPhone) && TextUtils.isEmpty(Code)) {
                    toast("请输入验证码!");
                } else {
                    //先上传两张身份证照片
                    showLoading();
                    mUploadManager = UploadFileUtil.getUploadManager();
                    upload(path1, 1);
                }


                break;
            case R.id.get_code:
                // Checks that the phone is non-empty and matches the mobile pattern before calling
                // sendCode.
                String phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号!");
                } else if (!RegexUtil.isMobileExact(phone)) {
                    toast("手机号格式不正确!");
                } else {
                    sendCode(phone);
                }

                break;
            case R.id.addressTv:
                Intent intent = new Intent(getActivity(), MapAddressActivity.class);
                // Request code 123 is matched in onActivityResult to read the chosen address and
                // coordinates.
                startActivityForResult(intent, 123);
                break;
            case R.id.uploading_id_card_1:
                // 666 and 888 tell onActivityResult which image slot the picked file belongs to.
                PictureSelectorUtils.ofImage(this, 666);
                break;
            case R.id.uploading_id_card_2:
                PictureSelectorUtils.ofImage(this, 888);
                break;

            default:
                break;
        }

    }

    private void sendCode(String phone) {
        // Shows loading and dismisses it on both the success and failure callbacks; a response
        // that is not a success shows the server message.
        showLoading();
        retrofit().getWebApi().sendCode(phone).enqueue(new BaseRetrofitCallback<CodeBean>() {
            @Override
            protected void onSuccess(Call<CodeBean> call, CodeBean response) {
                dismissLoading();
                if (response.isSucc()) {
                    toast("验证码发送成功!");
                } else {
                    toast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable e) {
                super.onFailure(call, e);
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick keeps the previous path and preview.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 666:
                    // An empty result overwrites path1 and skips the preview, so submit then asks
                    // for the front image again.
                    path1 = PictureSelectorUtils.forResultImg(resultCode, data);
                    if (!TextUtils.isEmpty(path1)) {
                        ImageLoader.with(this).load(new File(path1)).into(uploadingIdCard1);
                        // The front image is also passed to UpLoadFileTools as soon as it is
                        // picked.
                        UpLoadFileTools.getInstance().loadFile(mContext, path1);
                    }
                    break;
                case 888:
                    path2 = PictureSelectorUtils.forResultImg(resultCode, data);
                    if (!TextUtils.isEmpty(path2)) {
                        ImageLoader.with(this).load(new File(path2)).into(uploadingIdCard2);
                    }
                    break;
                case 123:
                    // The picker returns floats, which are widened to double; a missing extra
                    // gives -1.0.
                    String mSelAddress = data.getStringExtra("select_address_name");
                    mLat = data.getFloatExtra("select_address_name_lat", -1.0f);
                    mLon = data.getFloatExtra("select_address_name_lon", -1.0f);

                    addressTv.setText(mSelAddress);
                    break;
            }
        }
    }


    //一张图片往上上传的
    private void upload(final String filePath, final int step) {
        final File file = new File(filePath);
        Logger.e(filePath + "_____" + file.length());
        retrofit().getWebApi().qiniuToken().enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
            @Override
            protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                if (response.isSucc()) {
                    // A random UUID plus the file name is used as the storage key, so two picks
                    // with the same name map to different keys.
                    mUploadManager.put(file, UUID.randomUUID() + "_" + file.getName(), response.getData().getToken(),
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
                                    if (info.isOK()) {
                                        Logger.e("qiniuUpload Success");
                                        if (step == 1) {
                                            mId1 = key;
                                            upload(path2, 2);
                                        } else {
                                            mId2 = key;
                                            request();
                                        }
                                    } else {
                                        Logger.e("qiniuUpload Fail");
                                        dismissLoading();
                                        toast("上传失败!");
                                    }
                                    Logger.e("qiniu" + key + ",\r\n " + info + ",\r\n " + jsonObject);
                                }
                            }, null);

                }
            }

            // A refused token request only dismisses loading; no toast is shown from here.
            @Override
            protected void onRefused(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                dismissLoading();
            }

            @Override
            public void onFailure(Call<QiniuTokenBean> call, Throwable e) {
                super.onFailure(call, e);
                dismissLoading();
            }
        });

    }

    /**
     * The three contact names are joined with commas in order 1, 2, 3, and the phones are joined
     * the same way. For example, names A, B, C become "A,B,C", so position links each name to its
     * phone.
     */
    private void request() {

        retrofit().getWebApi().resister(mUserName, mUserPhone, mIdCardNumber,
                mId1, mId2, mAddress, mLat, mLon, mEmergencyContactName + ","
                + mEmergencyContactName_2 + "," + mEmergencyContactName_3,
                mEmergencyContactNamePhone + "," + mEmergencyContactNamePhone_2
                        + "," + mEmergencyContactNamePhone_3, mUserNickname).enqueue(new BaseRetrofitCallback<ResisterBean>() {
            @Override
            protected void onSuccess(Call<ResisterBean> call, ResisterBean response) {
                dismissLoading();
                // On success it stores the completion flag, logs in to messaging again, and brings
                // MainActivity to the front. CLEAR_TOP plus SINGLE_TOP reuses an existing
                // MainActivity and removes the activities above it, and finish() closes this one.
                if (response.isSucc()) {
                    toast("完善资料成功!");
                    SPUtil.put("user_data_complete",true);
                    //重新登录
                    JMessageUtil.login();
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();

                } else {
                    toast(response.getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResisterBean> call, Throwable e) {
                super.onFailure(call, e);
                dismissLoading();

            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
