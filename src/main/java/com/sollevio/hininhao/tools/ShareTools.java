/*
 * Requests a share image from the web API. When the asynchronous call succeeds, it logs the
 * response as JSON and shows a ShareDialog built from the response's base64 image.
 */
package com.sollevio.hininhao.tools;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.sollevio.hininhao.bean.ShareBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.ui.dialog.ShareDialog;

import retrofit2.Call;

public class ShareTools {
    private static ShareTools instance = new ShareTools();
    public static ShareTools getInstance() {
        return instance;
    }

    public void toShare(Context mContext){

        RetrofitManager.getInstance().getWebApi().shareImg().enqueue(new BaseRetrofitCallback<ShareBean>() {
            @Override
            protected void onSuccess(Call<ShareBean> call, ShareBean response) {
                LogUtil.e("分享", JSON.toJSONString(response));

                // The context is cast to FragmentActivity, so callers must pass one, or this
                // throws ClassCastException inside the callback.
                ShareDialog shareDialog = new ShareDialog((FragmentActivity) mContext,response.getData().getBase64Img());

                shareDialog.show();
            }
        });
    }
}
