/*
 * Gathers the data needed to complete a user profile and submits it to the server: two ID card
 * photos, three emergency contacts, an address with coordinates, a phone number and a nickname.
 * Picking the front photo uploads it at once (type 1), and the upload key becomes mId1 and starts
 * an ID check that fills the name and ID number. Picking the back photo only stores its path. The
 * submit button validates everything, then uploads the back photo (type 2), whose key becomes mId2
 * and triggers requestCommit. Member fields carry the values across these asynchronous callbacks.
 * On success the activity saves a completion flag, logs in to messaging and returns to
 * MainActivity.
 */
package com.sollevio.hininhao.ui.activity;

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
import com.sollevio.hininhao.bean.CheckIdCardBean;
import com.sollevio.hininhao.bean.CodeBean;
import com.sollevio.hininhao.bean.QiniuTokenBean;
import com.sollevio.hininhao.bean.ResisterBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.JMessageUtil;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.mode.tool.RegexUtil;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.EditTextTools;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.tools.LogUtil;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

public class UserMsgActivity extends BaseActivity {


    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.fl_left) FrameLayout flLeft;
    @BindView(R.id.tv_right2) TextView tvRight2;
    @BindView(R.id.img_right2) ImageView imgRight2;
    @BindView(R.id.fl_right2) FrameLayout flRight2;
    @BindView(R.id.tv_right1) TextView tvRight1;
    @BindView(R.id.img_right1) ImageView imgRight1;
    @BindView(R.id.fl_right1) FrameLayout flRight1;
    @BindView(R.id.uploading_id_card_1)
    ImageView uploadingIdCard1;
    @BindView(R.id.uploading_id_card_2)
    ImageView uploadingIdCard2;
    @BindView(R.id.uploading_user_name)
    EditText uploadingUserName;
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
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_code_ll)
    LinearLayout registerCodeLl;
    @BindView(R.id.condition_immediately_to_join_button)
    Button conditionImmediatelyToJoinButton;
    @BindView(R.id.uploading_user_nick_name)
    EditText uploadingUserNickName;
    /**
     * Read from the nickname field only when submit is pressed, and later sent by requestCommit.
     */
    private String mUserNickname;
    /**
     * An empty path means no photo has been picked yet; submit validation checks both paths.
     */
    String path1 = "";
    String path2 = "";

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
                finish();
            }
        });
        getIntent().getBooleanExtra("complete_user_data", false);
        flRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button opens MainActivity directly, without validating or submitting
                // anything.
                startActivity(MainActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // The name and ID number fields are filled by checkIDCard from the recognized front photo.
        EditTextTools.block(uploadingUserName);
        EditTextTools.block(uploadingUserIdCard);
        // One upload manager is shared by both photo uploads.
        mUploadManager = UploadFileUtil.getUploadManager();
        // When a phone number is already stored, the phone field is locked and the code row is
        // hidden, and submit later skips the verification code check because mPhone is non-empty.
        mPhone = SPUtil.getString("user_phone");
        if (!TextUtils.isEmpty(mPhone)){
            phoneEt.setText(mPhone);
            phoneEt.setClickable(false);
            phoneEt.setEnabled(false);
            getCode.setVisibility(View.GONE);
            registerCodeLl.setVisibility(View.GONE);
        } else {
            phoneEt.setHint("请输入手机号");
        }
        // The coordinates start from LocationTools, where -1 means no fix, so the address is only
        // prefilled when a latitude exists; a map pick replaces them.
        mLat = LocationTools.mlat;
        mLon = LocationTools.mlon;
        if (LocationTools.mlat != (-1)){
            String address = LocationTools.getInstance(mContext).getAMapLocation().getAddress();
            if (!TextUtils.isEmpty(address)){
                addressTv.setText(address);
            }
        }
    }

    @OnClick({R.id.addressTv, R.id.condition_immediately_to_join_button, R.id.get_code, R.id.uploading_id_card_1, R.id.uploading_id_card_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressTv:
                Intent intent1 = new Intent(getActivity(), MapAddressActivity.class);
                // Request code 123 is matched in onActivityResult to read the chosen address and
                // coordinates.
                startActivityForResult(intent1, 123);
                break;
            case R.id.condition_immediately_to_join_button:
                // Copies every input into member fields, because requestCommit reads them later
                // from inside the upload callback.
                mUserNickname = uploadingUserNickName.getText().toString();
                mEmergencyContactName = emergencyContactName1.getText().toString();
                mEmergencyContactNamePhone = emergencyContactNamePhone1.getText().toString();
                mEmergencyContactName_2 = emergencyContactName2.getText().toString();
                mEmergencyContactNamePhone_2 = emergencyContactNamePhone2.getText().toString();
                mEmergencyContactName_3 = emergencyContactName3.getText().toString();
                mEmergencyContactNamePhone_3 = emergencyContactNamePhone3.getText().toString();
                String Code =registerCode.getText().toString();
                mAddress = addressTv.getText().toString();
                mUserPhone = phoneEt.getText().toString();
                // The front check also needs mUserName and mIdCardNumber, which are set only by a
                // successful ID check; a picked front photo whose recognition failed still shows
                // the front prompt.
                if (TextUtils.isEmpty(path1) || TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(mIdCardNumber)){
                    toast("请上传身份证正面!");
                } else if (TextUtils.isEmpty(path2)){
                    toast("请上传身份证反面!");
                } else if (TextUtils.isEmpty(mEmergencyContactName)){
                    toast("请输入紧急联系人1!");
                } else if (TextUtils.isEmpty(mEmergencyContactNamePhone)){
                    toast("请输入紧急联系人1手机号!");
                } else if (!RegexUtil.isMobileExact(mEmergencyContactNamePhone)){
                    toast("紧急联系人1手机号格式不正确!");
                } else if (TextUtils.isEmpty(mEmergencyContactName_2)){
                    toast("请输入紧急联系人2!");
                } else if (TextUtils.isEmpty(mEmergencyContactNamePhone_2)){
                    toast("请输入紧急联系人2手机号!");
                } else if (!RegexUtil.isMobileExact(mEmergencyContactNamePhone_2)){
                    toast("紧急联系人2手机号格式不正确!");
                } else if (TextUtils.isEmpty(mEmergencyContactName_3)){
                    toast("请输入紧急联系人3!");
                } else if (TextUtils.isEmpty(mEmergencyContactNamePhone_3)){
                    toast("请输入紧急联系人3手机号!");
                }  else if (!RegexUtil.isMobileExact(mEmergencyContactNamePhone_3)){
                    toast("紧急联系人3手机号格式不正确!");
                } else if (TextUtils.isEmpty(mAddress)){
                    toast("常住地址不能为空!");
                } else if (TextUtils.isEmpty(mUserPhone)){
                    toast("请输入手机号!");
                } else if (!RegexUtil.isMobileExact(mUserPhone)){
                    toast("手机号格式不正确!");
                } else if (TextUtils.isEmpty(mPhone) && TextUtils.isEmpty(Code)){
                    toast("请输入验证码!");
                } else {
                    // This loading view is dismissed when the token request is refused or fails,
                    // when the upload fails, or when requestCommit finishes.
                    showLoading();
                    // Only the back photo is uploaded here, because the front one was uploaded
                    // when it was picked; type 2 leads to requestCommit.
                    upload(path2, 2);
                }
                break;
            case R.id.get_code:
                String phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    toast("请输入手机号!");
                } else if (!RegexUtil.isMobileExact(phone)){
                    toast("手机号格式不正确!");
                } else {
                    sendCode(phone);
                }
                break;
            case R.id.uploading_id_card_1:
                // Request codes 666 (front) and 888 (back) pick which branch of onActivityResult
                // handles the chosen image.
                PictureSelectorUtils.ofImage(this, 666);
                break;
            case R.id.uploading_id_card_2:
                PictureSelectorUtils.ofImage(this, 888);
                break;
        }
    }

    private void sendCode(String phone) {
        // The loading view is dismissed on both a server reply and a network failure.
        showLoading();
        retrofit().getWebApi().sendCode(phone).enqueue(new BaseRetrofitCallback<CodeBean>() {
            @Override
            protected void onSuccess(Call<CodeBean> call, CodeBean response) {
                dismissLoading();
                if (response.isSucc()){
                    toast("验证码发送成功!");
                } else {
                    // When the server rejects the request, its own message is shown.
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
        // Results other than OK are ignored, so cancelling a pick keeps the previous path and
        // address.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 666:
                    // The returned path may be empty; only a non-empty path updates the preview
                    // and starts the upload.
                    path1 = PictureSelectorUtils.forResultImg(resultCode, data);
                    if (!TextUtils.isEmpty(path1)) {
                        ImageLoader.with(this).load(new File(path1)).into(uploadingIdCard1);
                        // Type 1 leads to the ID check. No loading view is shown for this upload,
                        // so the user can keep filling in the form.
                        upload(path1, 1);
                    }
                    break;
                case 888:
                    path2 = PictureSelectorUtils.forResultImg(resultCode, data);
                    if (!TextUtils.isEmpty(path2)) {
                        // The back photo is only previewed here; it is uploaded when submit passes
                        // validation.
                        ImageLoader.with(this).load(new File(path2)).into(uploadingIdCard2);
                    }
                    break;
                case 123:
                    // Missing coordinate extras fall back to -1, the same no-location value used
                    // in initData.
                    String mSelAddress = data.getStringExtra("select_address_name");
                    mLat = data.getDoubleExtra("select_address_name_lat", -1);
                    mLon = data.getDoubleExtra("select_address_name_lon", -1);
                    addressTv.setText(mSelAddress);
                    break;
            }
        }
    }

    /**
     * These fields link the click handler, the upload callbacks and requestCommit; each one is set
     * in one step and read in a later one.
     */
    private String mPhone;
    private String mUserName;
    private String mIdCardNumber;
    /**
     * mId1 and mId2 hold the storage keys of the front and back uploads, and these keys are what
     * requestCommit sends.
     */
    private String mId1;
    private String mId2;
    private String mAddress;
    private String mEmergencyContactName;
    private String mEmergencyContactNamePhone;
    private String mEmergencyContactName_2;
    private String mEmergencyContactNamePhone_2;
    private String mEmergencyContactName_3;
    private String mEmergencyContactNamePhone_3;
    private double mLat;
    private double mLon;
    private UploadManager mUploadManager;
    private String mUserPhone;

    /**
     * Fetches an upload token, then stores the file under a random UUID plus its name as the key.
     * imageType 1 leads to the ID check and any other value to the final submit. The flow moves on
     * only when both the token request and the upload succeed; otherwise the loading view is
     * dismissed and a message is shown.
     */
    private void upload(final String filePath, final int imageType) {
        final File file = new File(filePath);
        Logger.e(filePath + "_____" + file.length());
        retrofit().getWebApi().qiniuToken().enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
            @Override
            protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                if (response.isSucc()) {
                    // The key puts a random UUID before the file name, for example a UUID plus
                    // "_front.jpg", so two files with the same name get different keys.
                    mUploadManager.put(file, UUID.randomUUID() + "_" + file.getName(), response.getData().getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (info.isOK()) {
                                Logger.e("qiniuUpload Success");
                                if (imageType == 1) {
                                    // The stored id is the key the upload used.
                                    mId1 = key;
                                    // The front key goes to the ID check, which on success fills
                                    // mUserName and mIdCardNumber for validation and submit.
                                    checkIDCard(mId1);
                                } else  {
                                    mId2 = key;
                                    // By this point submit validation has passed and the member
                                    // fields hold the form values, so the profile can be sent.
                                    requestCommit();
                                }
                            } else {
                                Logger.e("qiniuUpload Fail");
                                dismissLoading();
                                toast("图片上传失败!");
                            }
                            // Logs the key, the response info and the body on success and failure
                            // alike.
                            Logger.e("qiniu" + key + ",\r\n "
                                    + info + ",\r\n "
                                    + res);
                        }
                    }, null);
                }
            }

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

    private void checkIDCard(String id1) {
        // No failure handling is overridden here; on a failed or unsuccessful check, the name and
        // number stay unset, so submit keeps asking for the front photo.
        RetrofitManager.getInstance().getWebApi().CheckIdCard(id1).enqueue(new BaseRetrofitCallback<CheckIdCardBean>() {
            @Override
            protected void onSuccess(Call<CheckIdCardBean> call, CheckIdCardBean response) {
                if (response.isSucc()) {
                    mUserName = response.getData().getName();
                    mIdCardNumber = response.getData().getIdNo();
                    uploadingUserName.setText(mUserName);
                    uploadingUserIdCard.setText(mIdCardNumber);
                }
            }
        });
    }

    private void requestCommit() {
        // Logs every value that is about to be sent, in the same order as the request arguments.
        LogUtil.e("完善资料内容", mUserName + ";\n" + mUserPhone + ";\n" + mIdCardNumber + ";\n" + mId1 + ";\n" + mId2 + ";\n" + mAddress +
                ";\n" + mLat + ";\n" + mLon + ";\n" + (mEmergencyContactName + "," + mEmergencyContactName_2 + "," + mEmergencyContactName_3) +
                ";\n" + (mEmergencyContactNamePhone + "," + mEmergencyContactNamePhone_2 + "," + mEmergencyContactNamePhone_3) +
                ";\n" + mUserNickname);
        // The contact names are joined in order 1, 2, 3 with commas (for example "A,B,C"), and the
        // phones are joined the same way, so positions pair up; mLat and mLon may still be -1.
        retrofit().getWebApi().resister(mUserName, mUserPhone, mIdCardNumber, mId1, mId2, mAddress, mLat, mLon,
                            mEmergencyContactName + "," + mEmergencyContactName_2 + "," + mEmergencyContactName_3,
                            mEmergencyContactNamePhone + "," + mEmergencyContactNamePhone_2 + "," + mEmergencyContactNamePhone_3,
                mUserNickname
                ).enqueue(new BaseRetrofitCallback<ResisterBean>(){
            @Override
            protected void onSuccess(Call<ResisterBean> call, ResisterBean response) {
                dismissLoading();
                if (response.isSucc()){
                    toast("完善资料成功!");
                    // The completion flag is saved before the messaging login and navigation, so
                    // it is stored even if a later step fails.
                    SPUtil.put("user_data_complete", true);
                    JMessageUtil.login();
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity back to the front,
                    // closing the activities above it, and the finish call below also removes this
                    // screen.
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
        // Binding runs after super.onCreate, so the layout from getLayoutId must already be in
        // place; if a required view is missing, the bind throws.
        ButterKnife.bind(this);
    }

}
