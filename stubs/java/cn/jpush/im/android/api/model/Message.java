package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

import org.json.JSONObject;

/**
 * Stand-in for JMessage IM's Message, see cn.jpush.im.android.api.JMessageClient. On the wire:
 * {"id":7,"from":{user},"to":{user},"type":"text"|"image","text":"...","url":"...","time":1700000000000}.
 */
public class Message {
    private long id;
    private final UserInfo fromUser;
    private UserInfo target;
    private final MessageContent content;
    private final MessageDirect direct;
    private long createTime;
    private BasicCallback sendCallback;

    /** A message of mine to target, not sent yet. */
    public Message(UserInfo me, UserInfo target, MessageContent content) {
        this.fromUser = me;
        this.target = target;
        this.content = content;
        this.direct = MessageDirect.send;
        this.createTime = System.currentTimeMillis();
    }

    /** A message read from the server (on a worker thread), seen by user me. */
    public Message(JSONObject o, String me) throws Exception {
        id = o.getLong("id");
        fromUser = ImServer.user(o.getJSONObject("from"));
        UserInfo to = ImServer.user(o.getJSONObject("to"));
        content = "image".equals(o.getString("type")) ? new ImageContent(o.getString("url")) : new TextContent(o.optString("text"));
        direct = me.equals(fromUser.getUserName()) ? MessageDirect.send : MessageDirect.receive;
        target = direct == MessageDirect.send ? to : fromUser;
        createTime = o.getLong("time");
    }

    public long getServerMessageId() {
        return id;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getFromID() {
        return fromUser.getUserName();
    }

    public String getFromName() {
        return fromUser.name();
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCallback = callback;
    }

    /** Stand-in: the other side of the conversation this message belongs to. */
    public UserInfo peer() {
        return target;
    }

    /** Stand-in: the callback set for sendMessage. */
    public BasicCallback sendCallback() {
        return sendCallback;
    }

    /** Stand-in: takes id, time and the receiver's info from the server's copy after im/send. */
    public void sent(JSONObject o) throws Exception {
        id = o.getLong("id");
        target = ImServer.user(o.getJSONObject("to"));
        createTime = o.getLong("time");
    }
}
