/*
 * Dialog that shares one image to WeChat, either to a chat or to Moments. initBaseView decodes the
 * Base64 image from the constructor into a bitmap, wraps it in a send request once, and fills a
 * two-column grid with the two share targets. Tapping a target sets the request's scene, sends it
 * through the App-wide WeChat API and closes the dialog. Tapping the outer share layout only
 * closes it.
 */
package com.sollevio.hininhao.ui.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataDialog;
import com.sollevio.hininhao.tools.BaseTools;
import com.sollevio.hininhao.ui.adapter.ShareAdapter;

import java.util.ArrayList;

public class ShareDialog extends BaseDataDialog {

    /**
     * Stores the activity and the Base64 image that setActivity and initBaseView read later.
     */
    public ShareDialog(FragmentActivity mActivity, String base64Img) {
        super(mActivity);
        this.mActivity = mActivity;
        this.base64Img = base64Img;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.dialog_share;
    }

    @Override
    protected FragmentActivity setActivity() {
        return mActivity;
    }

    @Override
    protected void initBaseView() {

        // Two columns, one per share target, matching the two labels added below.
        rvData.setLayoutManager(new GridLayoutManager(mActivity, 2));
        ArrayList<String> list = new ArrayList<>();
        list.add("微信");
        list.add("朋友圈");
        mAdapter = new ShareAdapter(list);
        rvData.setAdapter(mAdapter);

        // Tapping the surrounding container closes the dialog without sharing.
        this.linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Any failure while decoding or wrapping the image leaves req null, which the click
        // handler treats as nothing to send.
        try {
            Bitmap bmp = BaseTools.base64ToBitmap(base64Img);
            //创建图片消息对象
            WXImageObject imgObj = new WXImageObject(bmp);
            //用WXImageObject 初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            req = new SendMessageToWX.Req();
            req.message = msg;
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no request built, a tap only closes the dialog.
                if (req == null) {
                    dismiss();
                    return;
                }
                // The target is chosen by comparing the tapped label with the same strings added
                // to the list above, so both places must change together.
                if (mAdapter.getData().get(position).equals("微信")) {

                    // The same req object is reused for every send; only its scene changes, chat
                    // for the first label and Moments for the second.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    App.getmApi().sendReq(req);
                    dismiss();
                }
                if (mAdapter.getData().get(position).equals("朋友圈")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    App.getmApi().sendReq(req);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected Class getThisClass() {
        return ShareDialog.class;
    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.lin_share)
    LinearLayout linShare;
    String base64Img;
    SendMessageToWX.Req req;
    ShareAdapter mAdapter;
}
