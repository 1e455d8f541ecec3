/*
 * Shows the user's profile and edits it. getData fetches the profile, fills the text views and
 * avatar, and passes the avatar URL to JMessageTools. onViewClicked opens picker and editor
 * screens, using request codes that onActivityResult checks later. An avatar pick (111) runs
 * uploadFile: it fetches a token, uploads to Qiniu, sends the stored key to head(), then calls
 * getData. An address pick (123) is sent to addr() and also ends in getData, while the text
 * editors only update their view from the "name" extra, chosen by result code.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.PersonInfoBean;
import com.sollevio.hininhao.bean.QiniuTokenBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.StringUtils;
import com.sollevio.hininhao.tools.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 个人资料
 */
public class UserDataInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.lin_nick_name)
    LinearLayout linNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.lin_sex)
    LinearLayout linSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.lin_age)
    LinearLayout linAge;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.lin_education_level)
    LinearLayout linEducationLevel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.lin_skill)
    LinearLayout linSkill;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.lin_like)
    LinearLayout linLike;
    @BindView(R.id.lin_sige)
    LinearLayout linSige;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_contact_persons)
    TextView tvContactPersons;
    @BindView(R.id.lin_contact_persons)
    LinearLayout linContactPersons;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.lin_mobile)
    LinearLayout linMobile;

    /**
     * Bound to the tv_sign view despite the field name; getData fills it and so does a result from
     * the SIGE editor.
     */
    @BindView(R.id.tv_sign)
    TextView tvSige;

    /**
     * Replaced on every uploadFile call and read later inside the token callback.
     */
    private UploadManager mUploadManager;
    /**
     * Shared across uploads; it is cleared before each use, so it never holds more than the latest
     * key and one trailing comma.
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Read by the upload's cancellation signal; when it returns true the Qiniu SDK is asked to
     * stop the upload.
     */
    private boolean isCancelled;
    /**
     * Coordinates of the last address picked in the map screen, sent with the addr request.
     */
    double mLon;
    double mLat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人资料");
    }

    @Override
    public void initData() {
        // The profile is loaded once here; later refreshes come from the getData calls made after
        // a successful avatar or address change.
        getData();
    }

    private void getData() {
        // The request is asynchronous; the views change only in onSuccess and only when isSucc is
        // true.
        RetrofitManager.getInstance().getWebApi().personInfo().enqueue(new BaseRetrofitCallback<PersonInfoBean>() {

            @Override
            protected void onSuccess(Call<PersonInfoBean> call, PersonInfoBean response) {
                LogUtil.e("个人资料", JSON.toJSONString(response));
                if (response.isSucc()) {
                    // Loading the avatar and updating the chat avatar both need a context, so they
                    // are skipped when mContext is null, but the text fields below are still
                    // filled.
                    if (mContext != null) {
                        ImageLoader.with(mContext).circle().load(response.getData().getHeadImg()).into(img);
                        JMessageTools.getInstance();
                        // Passes the same head image URL on to JMessageTools so its user avatar
                        // follows the profile.
                        JMessageTools.UpDataUserAvatar(mContext, response.getData().getHeadImg());
                    }
                    // Concatenating with "" means a null value is shown as the text "null" instead
                    // of throwing.
                    tvAddress.setText("" + response.getData().getAddr());
                    tvNickName.setText("" + response.getData().getNickname());
                    // The age gets a 岁 suffix, so 25 is shown as "25岁".
                    tvAge.setText(response.getData().getAge() + "岁");
                    tvEducationLevel.setText("" + response.getData().getEdu());
                    tvLike.setText("" + response.getData().getLikes());
                    tvMobile.setText("" + response.getData().getPhone());
                    tvSex.setText("" + response.getData().getSex());
                    tvSige.setText(StringUtils.clearStr("" + response.getData().getSign()));
                }

            }
        });
    }

    @OnClick({R.id.fl_left, R.id.img, R.id.lin_nick_name, R.id.lin_sex, R.id.lin_age, R.id.lin_sige,
            R.id.lin_address, R.id.lin_mobile, R.id.lin_contact_persons, R.id.lin_skill, R.id.lin_like,
            R.id.lin_education_level})
    public void onViewClicked(View view) {
        // Clicked ids that have no case here, such as lin_sex, lin_age and lin_mobile, fall
        // through with no effect.
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.img:
                // Request code 111 is the one the avatar branch of onActivityResult checks.
                PictureSelectorUtils.ofImage(this, 111);
                break;
            case R.id.lin_contact_persons:
                startActivity(ContactPersonsActivity.class);
                break;
            case R.id.lin_skill:
                startActivity(SkillCertificationActivity.class);
                break;
            case R.id.lin_address:
                // Request code 123 is the one the address branch of onActivityResult checks.
                startActivityForResult(new Intent(getActivity(), MapAddressActivity.class), 123);
                break;
            case R.id.lin_education_level:
                Intent intent5 = new Intent(mContext, UpDataDictListActivity.class);
                intent5.putExtra("title", "学历");
                intent5.putExtra("type", UpDataDictListActivity.EDUCATIONLEVEL);
                intent5.putExtra("class",UserDataInfoActivity.class);
                // EDUCATIONLEVEL is the request code, and onActivityResult checks the same value
                // as the result code, so the list screen has to finish with it.
                startActivityForResult(intent5, UpDataDictListActivity.EDUCATIONLEVEL);
                break;
            case R.id.lin_like:
                // Likes, signature and nickname all use UpdataUserDataActivity; the "type" extra
                // selects the field, and the same constant is used as the request code and as the
                // expected result code.
                Intent intent4 = new Intent(mContext, UpdataUserDataActivity.class);
                intent4.putExtra("title", "兴趣爱好");
                intent4.putExtra("type", UpdataUserDataActivity.LIKE);
                intent4.putExtra("class",UserDataInfoActivity.class);
                startActivityForResult(intent4, UpdataUserDataActivity.LIKE);
                break;
            case R.id.lin_sige:
                Intent intent2 = new Intent(mContext, UpdataUserDataActivity.class);
                intent2.putExtra("title", "个性签名");
                intent2.putExtra("type", UpdataUserDataActivity.SIGE);
                intent2.putExtra("class",UserDataInfoActivity.class);
                startActivityForResult(intent2, UpdataUserDataActivity.SIGE);
                break;
            case R.id.lin_nick_name:
                Intent intent = new Intent(mContext, UpdataUserDataActivity.class);
                intent.putExtra("title", "昵称");
                intent.putExtra("type", UpdataUserDataActivity.NICKNAME);
                intent.putExtra("class",UserDataInfoActivity.class);
                startActivityForResult(intent, UpdataUserDataActivity.NICKNAME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen brings no data and is ignored; the editors answer with their type as
        // the result code, the picker and the map with RESULT_OK.
        if (data != null) {
            if (requestCode == 111) {
                //图片、视频、音频选择结果回调
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                LogUtil.e("图片返回", JSON.toJSONString(list));
                /**
                 * 上传文件
                 */
                File file = new File(list.get(0).getCompressPath());
                // Only the first selected item is uploaded, from its compressed path; an empty
                // list would throw at get(0).
                uploadFile(file);
            }
            if (requestCode == 123) {
                // The view shows the new address at once, before the server confirms it.
                String mSelAddress = data.getStringExtra("select_address_name");
                mLat = data.getExtras().getDouble("select_address_name_lat");
                mLon = data.getExtras().getDouble("select_address_name_lon");
                tvAddress.setText(mSelAddress);
                // On success the server's message is shown and the profile is reloaded, so
                // tvAddress ends up holding the server's stored value.
                RetrofitManager.getInstance().getWebApi().addr(mSelAddress, mLon, mLat).enqueue(new BaseRetrofitCallback<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                        if (response.isSucc()) {
                            ToastUtils.showShort(mContext, response.getMsg());
                            getData();
                        }
                    }
                });
            }

            if (resultCode == UpDataDictListActivity.EDUCATIONLEVEL) {
                tvEducationLevel.setText(data.getExtras().getString("name"));
            }

            // Only the view is updated for these results; this activity sends no request for them.
            switch (resultCode) {
                case UpdataUserDataActivity.NICKNAME:
                    tvNickName.setText(data.getExtras().getString("name"));
                    break;
                case UpdataUserDataActivity.SIGE:
                    tvSige.setText(data.getExtras().getString("name"));
                    break;
                case UpdataUserDataActivity.LIKE:
                    tvLike.setText(data.getExtras().getString("name"));
                    break;
            }

        }
    }

    /**
     * 上传头像到七牛云
     */
    private void uploadFile(File file) {
        // Each call fetches a fresh upload token before uploading. A random UUID plus the file's
        // name is used as the storage key.
        mUploadManager = UploadFileUtil.getUploadManager();
        RetrofitManager.getInstance().getWebApi().qiniuToken().enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
            @Override
            protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                if (response.isSucc()) {
                    // The completion handler runs when Qiniu finishes. On success the stored key
                    // is sent to the server as the new head image.
                    mUploadManager.put(file, UUID.randomUUID() + "_" + file.getName(), response.getData().getToken(), new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    LogUtil.e("上传图片", JSON.toJSONString(info));
                                    if (info.isOK()) {
                                        // The buffer is cleared and receives one key and a comma,
                                        // so dropping the last character gives exactly that key:
                                        // "k," becomes "k".
                                        buffer.setLength(0);
                                        buffer.append(key).append(",");
                                        String ids = buffer.substring(0, buffer.length() - 1);
                                        LogUtil.e(buffer.toString(), ";" + ids);
                                        // After head() succeeds, a toast confirms the change and
                                        // getData reloads the profile so the new avatar is shown.
                                        RetrofitManager.getInstance().getWebApi().head(ids).enqueue(new BaseRetrofitCallback<BaseBean>() {

                                            @Override
                                            protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                                                if (response.isSucc()) {
                                                    ToastUtils.showShort(mContext, "修改头像成功");
                                                    getData();
                                                }
                                            }
                                        });
                                    } else {
                                        Logger.e("qiniuUpload Fail");
                                    }
                                    // This line is logged for both a successful and a failed
                                    // upload.
                                    Logger.e("qiniu" + key + ",\r\n " + info + ",\r\n " + res);
                                }
                            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                // Progress reports are received but ignored.
                                public void progress(String key, double percent) {
                                }
                            }, new UpCancellationSignal() {
                                        // Qiniu polls this during the upload; it returns the
                                        // current value of the isCancelled field.
                                        public boolean isCancelled() {
                                            return isCancelled;
                                        }

                                    }
                            )
                    );
                }
            }
        });
    }
}
