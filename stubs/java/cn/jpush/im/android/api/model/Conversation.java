package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JMessage IM's Conversation (single chats only), see cn.jpush.im.android.api.JMessageClient: the
 * messages with one user, kept in memory on the main thread from im/poll and im/send.
 */
public class Conversation {
    private UserInfo target;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(UserInfo target) {
        this.target = target;
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        Conversation conv = ImServer.conversations.get(userName);
        if (conv == null) {
            conv = new Conversation(new UserInfo(userName));
            ImServer.conversations.put(userName, conv);
        }
        return conv;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public List<Message> getMessagesFromOldest(int offset, int limit) {
        return new ArrayList<>(messages.subList(offset, Math.min(messages.size(), offset + limit)));
    }

    public String getTitle() {
        return target.name();
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public String getLatestText() {
        if (messages.isEmpty()) {
            return "";
        }
        Message last = messages.get(messages.size() - 1);
        return last.getContentType() == ContentType.text ? ((TextContent) last.getContent()).getText() : "[图片]";
    }

    public File getAvatarFile() {
        return target.getAvatarFile();
    }

    /** Stand-in: adds message unless one with its server id is there (which mine replaces); true when it was new. */
    public boolean add(Message message, boolean mine) {
        target = message.peer();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getServerMessageId() == message.getServerMessageId()) {
                if (mine) {
                    messages.set(i, message);
                }
                return false;
            }
        }
        messages.add(message);
        return true;
    }

    /** Stand-in: time of the latest message, 0 when none. */
    public long latestTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getCreateTime();
    }
}
