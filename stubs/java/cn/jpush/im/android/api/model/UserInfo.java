package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import cn.jpush.im.android.api.ImServer;

import org.json.JSONObject;

import java.io.File;

/**
 * Stand-in for JMessage IM's UserInfo, see cn.jpush.im.android.api.JMessageClient. On the wire:
 * {"username":"hnh12","nickname":"张三","avatar":"http://.../a.jpg"} (nickname and avatar may be "").
 */
public class UserInfo {

    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;
    private final String avatar;

    public UserInfo(String userName) {
        this.userName = userName;
        this.nickname = "";
        this.avatar = "";
    }

    public UserInfo(JSONObject o) {
        userName = o.optString("username");
        nickname = o.optString("nickname");
        avatar = o.optString("avatar");
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The avatar's URL, "" when none. */
    public String getAvatar() {
        return avatar;
    }

    /** The avatar in the cache dir once ImServer.user has downloaded it, else null. */
    public File getAvatarFile() {
        if (TextUtils.isEmpty(avatar)) {
            return null;
        }
        File file = ImServer.cached(avatar);
        return file.exists() ? file : null;
    }

    public String getAppKey() {
        return "";
    }

    String name() {
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }
}
