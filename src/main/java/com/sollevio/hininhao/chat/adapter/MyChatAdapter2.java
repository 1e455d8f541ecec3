/*
 * Binds JMessage Message objects into a chat list with a single row layout that holds four
 * sections: left text, right text, left image and right image. A text message goes on the right
 * when its sender ID equals Config.username plus the stored user_person_id, and on the left
 * otherwise. Image messages go through handleImgMsg, which picks the visible section by message
 * direction and then loads a local file or a downloaded thumbnail. showImg then fills the views
 * for the sender's side. The row's view tag holds the bound message, so late downloads skip rows
 * that have been recycled. When the static isUpData flag is 1, each binding ends by calling the
 * listener's updataUI.
 */
package com.sollevio.hininhao.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataAdapter;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.ToMyTime;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.VideoImgActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyChatAdapter2 extends BaseDataAdapter<Message, BaseViewHolder> {


    /**
     * Callback run at the end of each binding while isUpData is 1; replaced by onDataNoChanger.
     */
    public UpdataListener updataListener;
    /**
     * Static, so one flag is shared by every instance of this adapter. It starts at -1, and only
     * the value 1 triggers updataUI.
     */
    public static int isUpData = -1;

    public MyChatAdapter2(List<Message> data, UpdataListener updataListener) {
        super(R.layout.item_my_chat, data);
        this.updataListener = updataListener;
    }

    /**
     * Gives the base adapter this concrete class.
     */
    @Override
    protected Class getThisClass() {
        return MyChatAdapter2.class;
    }

    @Override
    public void OnResultData(String InterfaceName, BaseViewHolder helper, String res) {

    }

    /**
     * Replaces the list and the listener, then forces every row to rebind.
     */
    public void onDataNoChanger(List<Message> messageList, UpdataListener updataListener) {
        setNewData(messageList);
        this.updataListener = updataListener;
        notifyDataSetChanged();
    }


    @Override
    protected void convertData(final BaseViewHolder helper, final Message item) {
        // Serializes the whole message to JSON for the log on every binding.
        LogUtil.e("消息列表信息", JSON.toJSONString(item));
        // Stores the bound message under the lin_img_left key. handleImgMsg's download callback
        // compares against it by identity to detect that the row was recycled.
        helper.itemView.setTag(R.id.lin_img_left, item);
        if (item.getContentType() == ContentType.text) {
            TextContent textContent = (TextContent) item.getContent();

            // The current user's ID is built as Config.username followed by the saved
            // user_person_id. A match means the text was sent by this user and goes on the right;
            // for example, with user_person_id "42" the ID compared is Config.username + "42".
            if (item.getFromID().equals(Config.username +  SPUtil.getString("user_person_id"))) {
                // All four sections are set on every binding because the row may have been
                // recycled from any other kind of message.
                helper.setGone(R.id.lin_txt_right, true);
                helper.setGone(R.id.lin_txt_left, false);
                helper.setGone(R.id.lin_img_left, false);
                helper.setGone(R.id.lin_img_right, false);

                // The time is shown as an absolute string in the given pattern, not as a relative
                // label.
                helper.setText(R.id.tv_right_time, ToMyTime.InputStringSystemTime(item.getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_right_nickname, item.getFromName());
                helper.setText(R.id.tv_right_content, textContent.getText());

                UserInfo userInfo=item.getFromUser();
                // A sender with no avatar file gets the view cleared, so a recycled row does not
                // keep the previous sender's picture.
                if (userInfo.getAvatarFile()!=null){
                    ImageLoader.with(mContext).circle().load(userInfo.getAvatarFile())
                            .into((ImageView) helper.getView(R.id.img_right));
                } else {
                    ((ImageView) helper.getView(R.id.img_right)).setImageDrawable(null);
                }
            } else {
                helper.setGone(R.id.lin_txt_left, true);
                helper.setGone(R.id.lin_txt_right, false);
                helper.setGone(R.id.lin_img_left, false);
                helper.setGone(R.id.lin_img_right, false);

                helper.setText(R.id.tv_left_time, ToMyTime.InputStringSystemTime(item.getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss"));

                helper.setText(R.id.tv_left_nickname, item.getFromName());

                helper.setText(R.id.tv_left_content, textContent.getText());

                UserInfo userInfo=item.getFromUser();
                if (userInfo.getAvatarFile()!=null){
                    ImageLoader.with(mContext).circle().load(userInfo.getAvatarFile())
                            .into((ImageView) helper.getView(R.id.img_left));
                } else {
                    ((ImageView) helper.getView(R.id.img_left)).setImageDrawable(null);
                }
            }
        }
        // Image messages are laid out by handleImgMsg; other content types change none of the four
        // sections.
        if (item.getContentType() == ContentType.image) {
            handleImgMsg(item, helper, helper.getPosition());
        }
        // Runs after every binding, so while the flag is 1 the listener fires once per row drawn,
        // including rows drawn while scrolling.
        if (isUpData == 1) {
            updataListener.updataUI();
        }
    }

    /**
     * Received messages show the left image section and any other direction shows the right one;
     * the other three sections are hidden.
     */
    public void handleImgMsg(final Message msg, final BaseViewHolder helper, final int position) {
        if (msg.getDirect() == MessageDirect.receive) {
            helper.setGone(R.id.lin_img_left, true);
            helper.setGone(R.id.lin_txt_left, false);
            helper.setGone(R.id.lin_txt_right, false);
            helper.setGone(R.id.lin_img_right, false);
        } else {
            helper.setGone(R.id.lin_img_right, true);
            helper.setGone(R.id.lin_txt_left, false);
            helper.setGone(R.id.lin_txt_right, false);
            helper.setGone(R.id.lin_img_left, false);
        }
        ImageContent imgContent = (ImageContent) msg.getContent();
        // A local path means the image is already on disk. Otherwise only the thumbnail is
        // downloaded, and a non-zero status or a tag that no longer holds this same message leaves
        // the image unset.
        String path = imgContent.getLocalPath();
        if (path == null) {
            imgContent.downloadThumbnailImage(msg, new DownloadCompletionCallback() {
                @Override
                public void onComplete(int status, String desc, File file) {
                    if (status == 0 && helper.itemView.getTag(R.id.lin_img_left) == msg) {
                        showImg(file, msg.getFromID(), helper, msg);
                    }
                }
            });
        } else {
            File file = new File(path);
            showImg(file, msg.getFromID(), helper, msg);
        }
    }

    /**
     * Picks which side's views to fill by comparing fromID with the current user's ID, as the text
     * branch does. It then loads the file, wires a tap that opens it as a one-item list at index
     * 0, and fills that side's nickname, time and avatar.
     */
    private void showImg(final File file, final String fromID, final BaseViewHolder helper, final Message msg) {
        if (fromID.equals(Config.username +  SPUtil.getString("user_person_id"))) {
            Glide.with(mContext).load(file).into((ImageView) helper.getView(R.id.img_right_content));
            helper.setOnClickListener(R.id.img_right_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> files=new ArrayList<>();
                    files.add(file.getAbsolutePath());
                    VideoImgActivity.start(mContext,files,0,false);
                }
            });
            helper.setText(R.id.tv_img_right_nickname, msg.getFromName());
            helper.setText(R.id.tv_img_right_time,
                    ToMyTime.InputStringSystemTime(msg.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            UserInfo userInfo=msg.getFromUser();
            // A missing avatar file clears the view, for the same recycling reason as in the text
            // rows.
            if (userInfo.getAvatarFile()!=null){
                ImageLoader.with(mContext).circle().load(userInfo.getAvatarFile())
                        .into((ImageView) helper.getView(R.id.img_img_right));
            } else {
                ((ImageView) helper.getView(R.id.img_img_right)).setImageDrawable(null);
            }
        } else {
            Glide.with(mContext).load(file).into((ImageView) helper.getView(R.id.img_left_content));
            helper.setOnClickListener(R.id.img_left_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> files=new ArrayList<>();
                    files.add(file.getAbsolutePath());
                    VideoImgActivity.start(mContext,files,0,false);
                }
            });
            helper.setText(R.id.tv_img_left_nickname, msg.getFromName());
            helper.setText(R.id.tv_img_left_time,
                    ToMyTime.InputStringSystemTime(msg.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            UserInfo userInfo=msg.getFromUser();
            if (userInfo.getAvatarFile()!=null){
                ImageLoader.with(mContext).circle().load(userInfo.getAvatarFile())
                        .into((ImageView) helper.getView(R.id.img_img_left));
            } else {
                ((ImageView) helper.getView(R.id.img_img_left)).setImageDrawable(null);
            }
        }
    }

    public interface UpdataListener {
        void updataUI();
    }

}
