/*
 * Handles IM account actions for the person id stored in SPUtil. login binds the push alias to the
 * configured username prefix plus that id, then signs in to the IM service. On success it caches
 * the avatar path and makes sure a local UserEntry row exists. On failure it sends the user back
 * to LoginActivity. logout and createSingle hand off to JMessageClient and JMessageTools.
 */
package com.sollevio.hininhao.mode.tool;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.sollevio.hininhao.App;
import com.sollevio.hininhao.mode.chat.database.UserEntry;
import com.sollevio.hininhao.mode.chat.utils.SharePreferenceManager;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.JMessageTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.data.Config;
import com.sollevio.hininhao.ui.activity.LoginActivity;

import java.io.File;

public class JMessageUtil {
    public static void login() {

        LogUtil.e("极光IM登录", Config.username + SPUtil.getInt("user_person_id"));
        // The alias call runs before the id check, so it also happens for an id of 0 or less. The
        // id is passed as the sequence number, and the prefix followed by the id (for example id
        // 42 gives the prefix then 42) is passed as the alias.
        JPushInterface.setAlias(App.mActivity, SPUtil.getInt("user_person_id"), Config.username + SPUtil.getInt("user_person_id"));
        int personId = SPUtil.getInt("user_person_id");
        // IM login is attempted only for a positive stored id. Otherwise nothing else happens and
        // no callback runs.
        if (personId > 0) {
            JMessageClient.login(Config.username + SPUtil.getInt("user_person_id"), "<jmessage-password>", new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    //是否登录成功
                    if (responseCode == 0) {
                        UserInfo myInfo = JMessageClient.getMyInfo();
                        File avatarFile = myInfo.getAvatarFile();
                        // Null is stored when the account has no avatar file, so a path cached for
                        // an earlier account is cleared.
                        if (avatarFile != null) {
                            SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                        } else {
                            SharePreferenceManager.setCachedAvatarPath(null);
                        }
                        String username = myInfo.getUserName();
                        String appKey = myInfo.getAppKey();
                        UserEntry user =  UserEntry.getUser(username,appKey);
                        // A row is created only once for each username and app key pair, and later
                        // logins reuse it.
                        if (user == null){
                            user = new UserEntry(username,appKey);
                            user.save();
                        }
                        LogUtil.e("登陆成功");
                    } else {
                        LogUtil.e("登陆失败");
                        // Any non-zero response code ends up here. CLEAR_TOP together with
                        // SINGLE_TOP reuses a LoginActivity already on the stack instead of
                        // stacking a new one.
                        Intent loginIntent = new Intent(App.mActivity, LoginActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        App.mActivity.startActivity(loginIntent);
                    }
                }
            });
        }

    }

    public static void logout() {
        JMessageClient.logout();
    }

    public static void createSingle(Context context, String userName) {
        // The display name passed along is a fixed label followed by the username.
        JMessageTools.getInstance().chat(context, userName, "昵称" + userName);
    }
}
