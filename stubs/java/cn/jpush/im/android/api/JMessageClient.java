package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for JMessage IM (cn.jpush.im), whose IM server can't be had here: users, conversations and messages live on
 * the backend stand-in server, reached with plain JSON over HTTP at {server} = System.getProperty("hnh.server",
 * NetUrl.HOST_IP). Calls run on a worker thread, callbacks come on the main looper; every reply carries "code"
 * (0 = ok, desc "Success") and "desc" (the reason otherwise); no server gives code -1.
 * <pre>
 * user    = {"username":"hnh12","nickname":"张三","avatar":"http://...jpg"}         (nickname, avatar may be "")
 * message = {"id":7,"from":user,"to":user,"type":"text"|"image","text":"你好","url":"http://...jpg","time":1700000000000}
 *           (id: server-assigned, increasing; time: ms)
 * POST im/login      {"username","password"}                   -> {"code","desc","user":user}
 * POST im/updateinfo {"username","nickname"} or {"username","avatar":url} -> {"code","desc","user":user}
 * POST im/send       {"from":name,"to":name,"type":"text","text"} or {...,"type":"image","url"} -> {"code","desc","message":message}
 * GET  im/poll?username=name&after=id                          -> {"code","desc","messages":[message...]}
 *      every message sent by or to name with id > after, oldest first (after=0 at login loads the history;
 *      the client then polls every 2 s and hands the new ones not sent by itself to registered receivers)
 * POST upload        multipart "file","key"                    -> {"url":"http://..."}  (images, avatars)
 * </pre>
 */
public class JMessageClient {
    private static final List<Object> receivers = new ArrayList<>();
    private static volatile int session;
    /** The last message id taken into the current session's conversations; set on the main thread. */
    private static volatile long after;

    private interface Work {
        void run() throws Exception;
    }

    public static void init(Context context) {
        ImServer.context = context.getApplicationContext();
    }

    public static void login(final String userName, final String password, BasicCallback callback) {
        final int s = ++session;
        after = 0;
        work(callback, () -> {
            UserInfo user = ImServer.user(ImServer.call("im/login", new JSONObject().put("username", userName).put("password", password)).getJSONObject("user"));
            if (!me(s, user)) {
                return; // logged out meanwhile
            }
            ImServer.onMain(ImServer.conversations::clear);
            poll(s, false);
            Thread poller = new Thread(() -> {
                while (s == session) {
                    try {
                        Thread.sleep(2000);
                        poll(s, true);
                    } catch (Exception e) {
                        // no server for now: try again next round
                    }
                }
            }, "jmessage-poll");
            poller.setDaemon(true);
            poller.start();
        });
    }

    /** Takes user as the signed-in one unless session s has ended; false when it has (a late reply signs no one in). */
    private static synchronized boolean me(int s, UserInfo user) {
        if (s == session) {
            ImServer.me = user;
        }
        return s == session;
    }

    public static synchronized void logout() {
        session++;
        ImServer.me = null;
        ImServer.conversations.clear();
    }

    public static UserInfo getMyInfo() {
        return ImServer.me;
    }

    public static void updateMyInfo(UserInfo.Field field, final UserInfo info, BasicCallback callback) {
        final int s = session;
        work(callback, () -> me(s, ImServer.user(ImServer.call("im/updateinfo",
                new JSONObject().put("username", info.getUserName()).put("nickname", info.getNickname())).getJSONObject("user"))));
    }

    public static void updateUserAvatar(final File avatar, BasicCallback callback) {
        final int s = session;
        work(callback, () -> me(s, ImServer.user(ImServer.call("im/updateinfo",
                new JSONObject().put("username", ImServer.me.getUserName()).put("avatar", ImServer.upload(avatar))).getJSONObject("user"))));
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return ImServer.conversations.get(userName);
    }

    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(ImServer.conversations.values());
        Collections.sort(list, (a, b) -> Long.compare(b.latestTime(), a.latestTime()));
        return list;
    }

    public static Message createSingleTextMessage(String userName, String text) {
        return new Message(ImServer.me, new UserInfo(userName), new TextContent(text));
    }

    public static Message createSingleImageMessage(String userName, String appKey, File imageFile) throws FileNotFoundException {
        return new Message(ImServer.me, new UserInfo(userName), new ImageContent(imageFile));
    }

    public static void sendMessage(final Message message) {
        final int s = session;
        work(message.sendCallback(), () -> {
            JSONObject o = new JSONObject().put("from", ImServer.me.getUserName()).put("to", message.peer().getUserName());
            message.getContent().toJson(o);
            message.sent(ImServer.call("im/send", o).getJSONObject("message"));
            ImServer.onMain(() -> {
                if (s == session) { // a reply after logout belongs to no conversation of the next user
                    Conversation.createSingleConversation(message.peer().getUserName(), "").add(message, true);
                }
            });
        });
    }

    public static void registerEventReceiver(Object receiver) {
        receivers.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Loads the messages after the last one taken; on the main thread, while the session lasts, adds them and, when
     * notify, posts the new incoming ones (a poll of an ended session changes nothing).
     */
    private static void poll(final int s, final boolean notify) throws Exception {
        String me = ImServer.me.getUserName();
        JSONArray a = ImServer.call("im/poll?username=" + URLEncoder.encode(me, "UTF-8") + "&after=" + after, null).getJSONArray("messages");
        final List<Message> got = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            got.add(new Message(a.getJSONObject(i), me));
        }
        ImServer.onMain(() -> {
            for (Message m : got) {
                if (s != session) {
                    return;
                }
                after = Math.max(after, m.getServerMessageId());
                if (Conversation.createSingleConversation(m.peer().getUserName(), "").add(m, false)
                        && notify && m.getDirect() == MessageDirect.receive) {
                    post(new MessageEvent(m));
                }
            }
        });
    }

    /** Calls onEvent(MessageEvent) / onEventMainThread(MessageEvent) of each registered receiver. */
    private static void post(MessageEvent event) {
        for (Object receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getMethods()) {
                if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                        && method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == MessageEvent.class) {
                    try {
                        method.invoke(receiver, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        }
    }

    /** Runs the call on a worker thread; its callback comes on the main looper unless the session ended meanwhile. */
    private static void work(final BasicCallback callback, final Work work) {
        final int s = session;
        new Thread(() -> {
            int code = 0;
            String desc = "Success";
            try {
                work.run();
            } catch (ImServer.Refused e) {
                code = e.code;
                desc = e.getMessage();
            } catch (Exception e) {
                code = -1;
                desc = "无法连接服务器: " + e;
            }
            if (callback != null) {
                final int c = code;
                final String d = desc;
                ImServer.onMain(() -> {
                    if (s == session) {
                        callback.gotResult(c, d);
                    }
                });
            }
        }).start();
    }
}
