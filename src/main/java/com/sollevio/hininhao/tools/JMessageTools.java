/*
 * Wraps JMessage IM calls for the signed-in user and for starting a one-to-one chat. The avatar
 * methods either hand an image URL to DownloadTools or upload a local File. The nickname methods
 * edit the object from getMyInfo and push it with updateMyInfo, and the "Check" variants do
 * nothing when the user already has a value. chat resolves or creates the single conversation
 * keyed by Config.username plus the user id, announces a new one on EventBus, then opens
 * MyChatActivity1. Every SDK callback here only logs its result.
 */
package com.sollevio.hininhao.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.sollevio.hininhao.basic.BaseDataTools;
import com.sollevio.hininhao.chat.activity.MyChatActivity1;
import com.sollevio.hininhao.mode.chat.entity.Event;
import com.sollevio.hininhao.mode.chat.entity.EventType;
import com.sollevio.hininhao.tools.data.Config;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class JMessageTools extends BaseDataTools {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static JMessageTools instance = new JMessageTools();

    public static JMessageTools getInstance() {
        return instance;
    }


    /***
     * 极光IM更新头像
     */
    public static void UpDataUserAvatar(Context mContext, String imgUrl){
        LogUtil.e("极光IM更新头像",imgUrl);
        // mContext must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        new DownloadTools((Activity) mContext).downFile(imgUrl);
    }


    /****
     * 极光IM更新头像（有就跳过）
     */
    public static void UpDataAndCheckUserAvatar(Context mContext, String imgUrl){
        LogUtil.e("极光IM查询是否有头像",imgUrl);
        UserInfo userInfo = JMessageClient.getMyInfo();
        if (userInfo != null){
            // Skips the download when getMyInfo returns null or an avatar is already set, so an
            // existing avatar is never overwritten.
            if (TextUtils.isEmpty(userInfo.getAvatar())){
                new DownloadTools((Activity) mContext).downFile(imgUrl);
            }
        }
    }

    /***
     * 极光IM更新头像
     */
    public static void UpDataUserAvatar(Context mContext, File file){
        // responseCode is not checked and nothing is returned, so the caller gets no signal of
        // success or failure beyond the log line.
        JMessageClient.updateUserAvatar(file, new BasicCallback()  {
            @Override
            public void gotResult(int responseCode, String desc) {
                LogUtil.e("极光IM更新头像",desc+";"+file.getAbsolutePath());
            }
        });
    }


    /****
     * 极光IM更新用户名称
     */
    public  static void  UpDataUserName(String name){
        if (!TextUtils.isEmpty(name)){
            final UserInfo userInfo = JMessageClient.getMyInfo();
            if (userInfo != null){
                // The change is made on the cached UserInfo first; the Field argument then tells
                // updateMyInfo which of its fields to send.
                userInfo.setNickname(name);
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String desc) {
                        LogUtil.e("极光IM更新昵称",desc);
                    }
                });
            }
        }
    }

    /****
     * 极光IM更新用户名称（有就跳过）
     */
    public  static void  UpDataAndCheckUserName(String name){
        if (!TextUtils.isEmpty(name)){
            final UserInfo userInfo = JMessageClient.getMyInfo();
            if (userInfo != null){
                // Only an empty nickname is filled in; a blank name argument or missing user info
                // is already skipped by the outer checks.
                if (TextUtils.isEmpty(userInfo.getNickname())){
                    userInfo.setNickname(name);
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String desc) {
                            LogUtil.e("极光IM更新昵称",desc);
                        }
                    });
                }
            }
        }
    }

    /***
     * 聊天
     */
    public void chat(Context mActivity, String mUserId, String mOrderId) {
        // The peer id is the Config.username prefix joined to mUserId, with an empty app key; the
        // same id goes to the activity below so both refer to one conversation.
        Conversation conv = JMessageClient.getSingleConversation(Config.username + mUserId, "");
        if (conv == null) {
            conv = Conversation.createSingleConversation(Config.username + mUserId, "");
            // Posted only when the conversation was just created, so listeners can add it; an
            // existing one is reused without an event.
            EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(conv).build());
        }
        Intent intent = new Intent(mActivity, MyChatActivity1.class);
        intent.putExtra("targetId", Config.username + mUserId);
        intent.putExtra("targetAppKey", "");
        intent.putExtra("forUserId", mUserId);
        // forUserId keeps the bare id without the prefix, and orderId is passed through unchanged,
        // even when null.
        intent.putExtra("orderId", mOrderId);
        mActivity.startActivity(intent);
    }

    @Override
    public void OnResultData(String InterfaceName, String data) {

    }

}
