/*
 * Shows the signed-in user's skill certifications and lets them add or delete one. getData first
 * loads the skill-level dictionary and then the user's skill list, and builds the adapter with a
 * trailing "add" row. The adapter calls back into delectItem or loadItem. loadItem opens the image
 * picker, onActivityResult hands the picked image to uploadFile, and on a successful upload the
 * name, level, image path and upload key are written onto that trailing row. The save button then
 * sends the add request from that row and reloads everything. The buffer of upload keys and the
 * last list entry are the state these steps share.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.sollevio.hininhao.bean.DictListBean;
import com.sollevio.hininhao.bean.QiniuTokenBean;
import com.sollevio.hininhao.bean.SkillCertificationBean;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.tool.PictureSelectorUtils;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.ui.adapter.SkillCertificationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as the adapter's delete and add listener, so row actions come back to this screen.
 */
public class SkillCertificationActivity extends BaseActivity implements SkillCertificationAdapter.DelectDataListener,SkillCertificationAdapter.LoadtDataListener {

    @BindView(R.id.fl_left)
    FrameLayout flLeft;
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
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    //上传七牛
    //初始化布尔变量，用于标识是否取消上传
    private boolean isCancelled;
    //创建上传对象
    private UploadManager mUploadManager;
    /**
     * Collects uploaded object keys, each followed by a comma. It is cleared only after a
     * successful add, so several uploads before saving are joined together.
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * The server's skill list plus one trailing add-row entry. The add flow always reads and
     * writes its last element.
     */
    List<SkillCertificationBean.DataBean.ListBean> list;

    SkillCertificationAdapter mAdapter;
    List<LocalMedia> imglist;
    /**
     * These three hold the name and level chosen in loadItem until the upload completes. They are
     * cleared after a successful upload.
     */
    String skillname;
    String skillproficiency_key;
    String skillproficiency_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_certificotion;
    }

    @Override
    public void initView() {
        tvTitle.setText("技能认证");
        tvRight1.setText("保存");
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        // Loading starts from initView, and getData runs again after every add or delete.
        getData();
    }

    @Override
    public void initData() {
    }

    //获取熟练度字典和用户技能列表
    private void getData(){

        // The skill list is requested only after the dictionary succeeds, so the adapter gets both
        // lists together. If either call does not succeed, the list and adapter stay as they were.
        RetrofitManager.getInstance().getWebApi().dictList("PERSON_SKILL_LEVEL").enqueue(new BaseRetrofitCallback<DictListBean>() {
            @Override
            protected void onSuccess(Call<DictListBean> call, DictListBean response) {
                if (response.isSucc()){
                    List<DictListBean.DataBean.ListBean> dictList=response.getData().getList();

                    RetrofitManager.getInstance().getWebApi().personSkilllist().enqueue(new BaseRetrofitCallback<SkillCertificationBean>() {
                        @Override
                        protected void onSuccess(Call<SkillCertificationBean> call, SkillCertificationBean response) {
                            if (response.isSucc()){

                                list=new ArrayList<>();
                                list=response.getData().getList();

                                //添加新增的按钮
                                list.add(new SkillCertificationBean.DataBean.ListBean(true));
                                // The adapter takes the dictionary, presumably to offer level
                                // choices.
                                mAdapter = new SkillCertificationAdapter(list,dictList);
                                // These casts require mContext to implement both listener
                                // interfaces. Otherwise they throw ClassCastException.
                                mAdapter.setDelectDataListener((SkillCertificationAdapter.DelectDataListener) mContext);
                                mAdapter.setLoadtDataListener((SkillCertificationAdapter.LoadtDataListener) mContext);
                                // rvData can be null once the view binding has been cleared, so a
                                // response that arrives late skips attaching the adapter.
                                if (rvData != null) {
                                    rvData.setAdapter(mAdapter);
                                }
                            }
                        }
                    });

                }
            }
        });

    }

    @OnClick({R.id.fl_left, R.id.fl_right1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;

            case R.id.fl_right1:
                //最后一个是添加技能 的数据
                if (mAdapter == null || list == null) {
                    break;
                }
                // getViewByPosition finds the name field in the last (add) row. It returns null
                // when that row is not currently laid out.
                EditText etName = (EditText) mAdapter.getViewByPosition(rvData,
                        list.size()-1, R.id.et_name);
                // When the add row is off screen, the list scrolls to it and the save stops. The
                // user has to tap save again.
                if (etName == null) {
                    rvData.scrollToPosition(list.size()-1);
                    break;
                }
                //判断名字 和类型是否选择
                if(!TextUtils.isEmpty(mAdapter.skill_proficiency_key) && !TextUtils.isEmpty(etName.getText().toString())){
                    // Sends the typed name, the level key the adapter holds, and the comma-joined
                    // upload keys stored on the add row.
                    RetrofitManager.getInstance().getWebApi().personSkilladd(etName.getText().toString(),mAdapter.skill_proficiency_key,list.get(list.size()-1).getReqImgData()).enqueue(new BaseRetrofitCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                            if (response.isSucc()){
                                //清空key
                                mAdapter.skill_proficiency_key="";
                                //清空已上传的图片地址
                                buffer.setLength(0);
                                ToastUtils.showShort(mContext, response.getMsg());
                                // Reloading rebuilds the list and adapter, which brings back a
                                // fresh, empty add row.
                                getData();
                            }
                        }
                    });
                }else {
                    ToastUtils.showShort(mContext, "请输入技能名字和熟练度");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the level selection kept on the adapter when the screen goes away.
        if (mAdapter != null) {
            mAdapter.skill_proficiency_key="";
            mAdapter.skill_proficiency_Name="";
        }
    }

    //删除一个数据
    @Override
    public void delectItem(int id) {
        // The numeric row id is sent as a string. On success the whole list is reloaded rather
        // than one row being removed.
        RetrofitManager.getInstance().getWebApi().personSkilldel(id+"").enqueue(new BaseRetrofitCallback<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                if (response.isSucc()){
                    ToastUtils.showShort(mContext, response.getMsg());
                    getData();
                }
            }
        });
    }
    //添加一个数据 获取技能类型
    @Override
    public void loadItem(String title, String key, String name) {
        //选择证书图片
        PictureSelectorUtils.ofImage(mContext,111);
        // These values are kept until the asynchronous upload finishes, because only then are they
        // written onto the add row.
        skillname=title;
        skillproficiency_key=key;
        skillproficiency_name=name;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 matches the one passed to the picker in loadItem. Cancelled picks are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 111) {
            imglist = new ArrayList<>();
            imglist = PictureSelector.obtainMultipleResult(data);
            LogUtil.e("图片返回", JSON.toJSONString(list));
            // Only the first selected item's compressed file is uploaded.
            uploadFile(new File(imglist.get(0).getCompressPath()));

        }
    }

        //上传文件到七牛
        private void uploadFile(File imgfile) {
        // The upload manager comes from UploadFileUtil. The put below only runs once a token
        // arrives.
        mUploadManager= UploadFileUtil.getUploadManager();
        // A fresh upload token is fetched for every upload. The object key is a random UUID plus
        // the file's name.
        RetrofitManager.getInstance().getWebApi().qiniuToken().enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
            @Override
            protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                // Nothing is uploaded unless the token response reports success.
                if (response.isSucc()){
                    // 参数类型分别为 File，String，String，Callback，UploadOptions --- 第五个参数UploadOptions设定上传的进度监听和取消
                    mUploadManager.put(imgfile, UUID.randomUUID() + "_" + imgfile.getName(), response.getData().getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            LogUtil.e("上传图片",JSON.toJSONString(info));
                            // On success the key is appended and the trailing comma is dropped.
                            // For example, after uploads with keys "a" and "b", buffer holds
                            // "a,b," and ids becomes "a,b".
                            if (info.isOK()) {
                                //上传七牛
                                buffer.append(key).append(",");//这里用append连接多张图片地址
                                //去掉数组中最后一个逗号
                                String ids = buffer.substring(0, buffer.length() - 1);
                                LogUtil.e(buffer.toString(), ";" + ids);

                                //所有数据添加
                                list.get(list.size()-1).setName(skillname);
                                list.get(list.size()-1).setLevel(skillproficiency_name);
                                skillname="";
                                skillproficiency_key="";
                                skillproficiency_name="";
                                // cert holds the local file path for display. reqImgData holds the
                                // uploaded keys that the save request sends.
                                list.get(list.size()-1).setCert(imglist.get(0).getCompressPath());//本地路径
                                list.get(list.size()-1).setReqImgData(ids);

                                LogUtil.e("上传图片后返回的列表数据", JSON.toJSONString(list));
                                // Hands the updated list to the adapter so the add row shows the
                                // new name, level and image.
                                mAdapter.onDataNoChanger(list);

                            } else {
                                // On failure the add row and the stored skill fields are left
                                // unchanged.
                                Logger.e("qiniuUpload Fail");
                            }
                            Logger.e("qiniu" + key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                        }
                    }, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            // The upload is cancelled whenever the isCancelled field reads true at
                            // the moment the uploader checks it.
                            return isCancelled;
                        }
                    }));
                }
            }
        });

    }
}
