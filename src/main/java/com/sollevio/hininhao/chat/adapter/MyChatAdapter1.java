/*
 * Binds chat messages wrapped in JMessageDataBean into a list with two row layouts, a right-side
 * one for item type 0 and a left-side one for type 1, chosen by the type each bean reports.
 * convert fills the views both layouts share: a relative time label, the sender's circular avatar
 * and nickname, and either the text body or an image. Images come from the message's local file
 * or, when there is none, from an original-image download. That download's callback draws only if
 * the row still carries the same message in its view tag. Taps on the image open the viewer, and
 * taps on the avatar open the sender's profile screen.
 */
package com.sollevio.hininhao.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.JMessageDataBean;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToMyTime;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.UserInforActivity;
import com.sollevio.hininhao.ui.activity.VideoImgActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyChatAdapter1 extends BaseMultiItemQuickAdapter<JMessageDataBean, BaseViewHolder> {

    /**
     * Caller-supplied callback, stored here and replaced by onDataNoChanger.
     */
    public UpdataListener updataListener;
    public static int isUpData = -1;

    /**
     * Registers both row layouts; each bean's item type picks one of them when a row is created.
     */
    public MyChatAdapter1(List<JMessageDataBean> data,UpdataListener updataListener) {
        super(data);
        this.updataListener=updataListener;
        //添加布局
        addItemType(0, R.layout.item_my_chat_right);
        addItemType(1, R.layout.item_my_chat_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, JMessageDataBean item) {

        // The timestamp is formatted into a pattern string and parsed back into a Date so
        // getTimeFormatText can build a relative label. Any failure in that round trip falls back
        // to showing the raw create time as a number.
        try {
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date=simpleDateFormat.parse(ToMyTime.InputStringSystemTime(item.getData().getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tv_time, ToMyTime.getTimeFormatText(date));
        } catch (Exception e) {
            helper.setText(R.id.tv_time, item.getData().getCreateTime() + "");
            e.printStackTrace();
        }

        UserInfo userInfo=item.getData().getFromUser();
        // With no avatar file nothing is loaded, and the view's previous image is cleared.
        if (userInfo.getAvatarFile()!=null){
            ImageLoader.with(mContext).circle().load(userInfo.getAvatarFile())
                    .into((ImageView) helper.getView(R.id.img_user_icon));
        } else {
            ((ImageView) helper.getView(R.id.img_user_icon)).setImageDrawable(null);
        }
        // Tags the row with the message it now shows. The download callback below compares this
        // tag by identity, so a recycled row that has since been bound to another message is not
        // overwritten by a late image.
        helper.itemView.setTag(R.id.img_content_image, item.getData());
        helper.setText(R.id.tv_nickname,item.getData().getFromName());

        // Only the text and image types switch the content views; for any other content type both
        // views keep the visibility left by the row's previous binding.
        if (item.getData().getContentType() ==  ContentType.text) {
            // setGone(id, true) makes a view visible and false makes it gone, so here the image
            // card hides and the text shows.
            helper.setGone(R.id.cv_content_image,false);
            helper.setGone(R.id.tv_content_text,true);
            TextContent textContent = (TextContent) item.getData().getContent();
            helper.setText(R.id.tv_content_text, textContent.getText());
        }
        if (item.getData().getContentType() == ContentType.image) {
            helper.setGone(R.id.cv_content_image,true);
            helper.setGone(R.id.tv_content_text,false);
            ImageContent imgContent = (ImageContent) item.getData().getContent();
            final String path = imgContent.getLocalPath();
            // With no local copy the full original image is downloaded. Status 0 means success,
            // and the file is drawn only if the tag still holds this same message object.
            if(path == null){
                imgContent.downloadOriginImage(item.getData(), new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int status, String desc, File file) {
                        if(status == 0 && helper.itemView.getTag(R.id.img_content_image) == item.getData()){
                            showImg(file,item.getData().getFromID(),helper,item.getData());
                        }
                    }});
            }else {
                File file = new File(path);
                showImg(file,item.getData().getFromID(),helper,item.getData());
            }
        }

        helper.setOnClickListener(R.id.img_user_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sender's profile with the first Config.username.length() characters
                // cut off the sender ID; for example, a 4-character prefix turns a 10-character ID
                // into a 6-character user id.
                UserInforActivity.start(mContext,item.getData().getFromID().substring(Config.username.length(),item.getData().getFromID().length()));
            }
        });
    }

    /**
     * Draws the file into the content image and wires a tap that opens it in VideoImgActivity as a
     * one-item list at index 0. The listener is replaced on each call, so it opens the file most
     * recently shown in this row.
     */
    private void showImg(final File file,final  String fromID,final BaseViewHolder helper, final Message item) {
            Glide.with(mContext).load(file).into((ImageView) helper.getView(R.id.img_content_image));
            LogUtil.e("聊天图片",file.getAbsolutePath()+"");
            helper.setOnClickListener(R.id.img_content_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> files=new ArrayList<>();
                    files.add(file.getAbsolutePath());
                    VideoImgActivity.start(mContext,files,0,false);
                }
            });
    }

    /**
     * Replaces the whole list and the callback, then forces every row to rebind.
     */
    public void onDataNoChanger(List<JMessageDataBean> messageList,UpdataListener updataListener) {
        setNewData(messageList);
        this.updataListener=updataListener;
        notifyDataSetChanged();
    }

    public interface UpdataListener {
        void updataUI();
    }

}
