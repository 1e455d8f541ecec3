/*
 * Uploads a local file to Qiniu cloud storage in two asynchronous steps: a Retrofit request first
 * fetches an upload token from the app's web API, then the instance's UploadManager puts the file
 * using that token. Whatever happens (the token request fails, the token response is unsuccessful,
 * or the upload finishes), the caller hears about it once, through UploadCallback, as a single
 * boolean. The manager comes from the static configuration factory and is built once, when the
 * instance is created.
 */
package com.sollevio.hininhao.mode.tool;

import com.orhanobut.logger.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sollevio.hininhao.bean.QiniuTokenBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 图片视频上传工具类
 */
public class UploadFileUtil {
    /**
     * Created in the constructor and reused for every upload made through this instance.
     */
    private final UploadManager mUploadManager;

    public UploadFileUtil() {
        mUploadManager = getUploadManager();
    }

    /**
     * Returns at once; the callback runs later from the Retrofit or Qiniu completion handlers.
     */
    public void upload(File file, UploadCallback callback)   {
        RetrofitManager.getInstance().getWebApi().qiniuToken().enqueue(new BaseRetrofitCallback<QiniuTokenBean>() {
            @Override
            protected void onSuccess(Call<QiniuTokenBean> call, QiniuTokenBean response) {
                if (response.isSucc()){
                    // The key is the bare file name, so "/a/photo.jpg" and "/b/photo.jpg" both
                    // upload under the key "photo.jpg". The progress handler below is empty, so
                    // the caller gets no progress.
                    mUploadManager.put(file, file.getName(), response.getData().getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if(info.isOK()) {
                                Logger.e("qiniuUpload Success");
                                callback.result(true);
                            } else {
                                Logger.e("qiniuUpload Fail");
                                callback.result(false);
                            }
                            Logger.e("qiniu" + key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler(){
                        @Override
                        public void progress(String key, double percent){
                        }
                    }, null));
                }else {
                    // The token response was not successful, so nothing is uploaded and the caller
                    // gets false.
                    callback.result(false);
                }
            }

            @Override
            public void onFailure(Call<QiniuTokenBean> call, Throwable e) {
                // The base class handles the error first, and only then does the caller get false.
                super.onFailure(call, e);
                callback.result(false);
            }
        });
    }

    /**
     * Files larger than 1 MB (1024*1024 bytes) go up in 512 KB pieces, so a 3 MB file is sent as 6
     * chunks. Connections time out after 10 seconds and server responses after 60.
     */
    public static UploadManager getUploadManager() {
        // 设置config
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone1)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        return new UploadManager(config, 3);
    }

    public interface UploadCallback{
        void result(boolean isSuccess);//上传回调
    }
}
