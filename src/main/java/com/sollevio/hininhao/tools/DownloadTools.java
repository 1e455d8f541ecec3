/*
 * Downloads a file into the "/school" folder on external storage and sets it as the current user's
 * JMessage IM avatar. After the avatar update succeeds, the files in that folder are deleted.
 * Control passes from downFile to DownloadUtil's listener, which records the saved path and posts
 * the runnable to the main thread. The runnable updates the avatar, retrying once on failure. The
 * Activity is used only to show toasts.
 */
package com.sollevio.hininhao.tools;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.orhanobut.logger.Logger;

import java.io.File;

public
class DownloadTools {
    Activity mActivity;
    /**
     * Both path fields receive the downloaded file's path on success. The runnable reads
     * bd_file_path and treats an empty string as "no file".
     */
    String db_file_newPath="";
    String bd_file_path="";

    public DownloadTools(Activity activity) {
        mActivity = activity;
    }

    public void downFile(String path ) {
        try {
        LogUtil.e("下载文件后查看","start");
        // "/school" must match the folder that delectData clears afterwards.
        DownloadUtil.get().download(path, "/school", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String url) {
                LogUtil.i("下载成功，"+url+"当前线程="+Thread.currentThread().getName());
                bd_file_path=url;
                db_file_newPath=url;
                // The helper thread only posts the runnable, so the avatar update itself runs on
                // the main thread.
                new Thread(){
                    @Override
                    public void run() {
                        new Handler(Looper.getMainLooper()).post(runnable);
                    }
                }.start();
            }

            @Override
            public void onDownloading(int progress,long sum,long total) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                e.printStackTrace();
                LogUtil.i("下载失败");
            }
        });
    }
    catch (IllegalArgumentException e) {
        // An IllegalArgumentException raised while starting the download is reported as an invalid
        // path. Any other exception gets a generic toast.
        ToastUtils.showShort(mActivity, "无效的文件路径:" + path);
        LogUtil.e("无效的文件路径:" + path);
        e.printStackTrace();
    } catch (Exception e) {
            ToastUtils.showShort(mActivity, "下载文件错误");
        e.printStackTrace();
    }

    }
    final Runnable runnable=new Runnable(){
        @Override
        public void run()
        {
            try {
                Log.e("bm","runnable线程： "+Thread.currentThread().getId()+" name:"+Thread.currentThread().getName());
                if (!"".equals(bd_file_path)){
                    JMessageClient.updateUserAvatar(new File(bd_file_path), new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            LogUtil.e("极光IM更新头像",desc);
                            // Success is judged by the description text "Success", not by the
                            // status code. Any other text triggers one retry with the same file.
                            if (desc.equals("Success")){
                                delectData();
                            }else {
                                // 失败后重试一次更新用户头像
                                JMessageClient.updateUserAvatar(new File(bd_file_path), new BasicCallback() {
                                    @Override
                                    public void gotResult(int status, String desc) {
                                        LogUtil.e("极光IM更新头像",desc);
                                        if (desc.equals("Success")){
                                            delectData();
                                        }else {
                                            // After a second failure the error is only logged and
                                            // the downloaded files stay in the folder.
                                            Logger.e("IM极光更新头像失败errorCode="+status+"------errorInfo"+desc);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }else {
                    ToastUtils.showShort(mActivity, "文件下载失败");
                }

                Thread.sleep(0);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    };



    /**
     * Clears the files under the "/school" directory on external storage and keeps the directories
     * themselves.
     */
    public   static void delectData(){
        File file = new File(isExistDir("/school"));
        deleteFile(file);
    }
    /**
     *  在外部存储下创建目录，并返回其绝对路径
     * @param mSavePath
     */
    private static  String isExistDir(String mSavePath) {
        // mkdirs returns false when the directory already exists, so createNewFile is then
        // attempted. In either case the absolute path is returned. An exception gives "".
        try {
            File downloadFile = new File(Environment.getExternalStorageDirectory(),mSavePath);
            if (!downloadFile.mkdirs()) {
                downloadFile.createNewFile();
            }
            String savePath = downloadFile.getAbsolutePath();
            return savePath;
        }catch (Exception e){
            e.printStackTrace();

            return "";
        }
    }

    // 递归删除文件夹中的文件，文件夹本身保留
    private static void deleteFile(File file) {
        // Recurses through subdirectories and deletes only files, so nested folders remain, empty.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for(int i=0;i<files.length;i++){
                File f = files[i];
                deleteFile(f);
            }

        } else if (file.exists()) {
            file.delete();
        }
    }
}
