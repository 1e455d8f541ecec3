/*
 * Checks the chat path from end to end. User B sets a nickname and an avatar, then sends "你好" to A
 * from MyChatActivity1, and the server ends up with one imMessage row. A then signs in, opens the
 * Message tab of MainActivity and the conversation list, and sees B's name and last message.
 * Tapping the row opens the chat targeted at "hnh" plus B's id, and later messages sent through
 * ImServer are added to that chat only when they come from B. The @After logout keeps the IM
 * session from carrying over into the next test.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.JMessageClient;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.LaunchApp;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.chat.activity.MyChatActivity1;
import com.sollevio.hininhao.mode.tool.JMessageUtil;
import com.sollevio.hininhao.tools.JMessageTools;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageActivityTest {
    @Rule
    public Backend backend = new Backend();

    @After
    public void logout() {
        JMessageUtil.logout();
    }

    /**
     * Measures the list and lays it out at 1080x1920 so that child views exist, then reads a
     * TextView from the child at index row. The index counts laid-out children, not adapter
     * positions.
     */
    static String text(RecyclerView rv, int row, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** B writes to A from the chat screen; A, signed in later, finds it in the Message tab's conversations. */
    @Test
    public void otherUsersMessageIsListedAndOpensTheChat() throws Exception {
        String b = backend.signIn("13800000002", true).get("id").getAsString();
        // Looks up A by phone without signing in as A, so B stays the current user.
        String a = LoginApi.personOfPhone(backend.server, "13800000001").get("id").getAsString();
        ChatMessageActivity any = Robolectric.buildActivity(ChatMessageActivity.class).setup().get();
        JMessageUtil.login();
        // The profile updates below need a finished IM login.
        Backend.await(() -> JMessageClient.getMyInfo() != null);
        JMessageTools.UpDataUserName("小王");
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        // The avatar file holds just four bytes, the start of the PNG signature.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        JMessageTools.UpDataUserAvatar(any, ImServer.upload(png));
        // Both the upload and the rename have reached the server only when one imUser row has an
        // avatar starting with "http" and the new nickname.
        Backend.await(() -> !backend.server.db.find("imUser", u -> u.get("avatar").getAsString().startsWith("http")
                && u.get("nickname").getAsString().equals("小王")).isEmpty());
        JMessageTools.getInstance().chat(any, a, null);
        MyChatActivity1 chat = (MyChatActivity1) LaunchApp.next(any);
        ((EditText) chat.findViewById(R.id.et_message)).setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        // Exactly one stored message is expected before B logs out.
        Backend.await(() -> backend.server.db.table("imMessage").size() == 1);
        JMessageUtil.logout();

        backend.signIn("13800000001", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> !JMessageClient.getConversationList().isEmpty());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.message_ll).performClick();
        Backend.await(() -> true); // ButterKnife takes the next click once the main looper has run
        main.findViewById(R.id.lin_duihua).performClick();
        ChatMessageActivity list = (ChatMessageActivity) LaunchApp.next(main);
        RecyclerView rows = list.findViewById(R.id.rv_data);
        assertEquals("小王", text(rows, 0, R.id.title_tv));
        assertEquals("你好", text(rows, 0, R.id.content_tv));

        rows.getChildAt(0).findViewById(R.id.lin_item).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The chat target is the person id with "hnh" in front; a person id of 2 gives "hnh2".
        assertEquals("hnh" + b, open.getStringExtra("targetId"));
        MyChatActivity1 withB = Robolectric.buildActivity(MyChatActivity1.class, open).setup().get();
        RecyclerView messages = withB.findViewById(R.id.rv_data);
        assertEquals("你好", text(messages, 0, R.id.tv_content_text));
        // A third user's message belongs to another conversation, not to the one with B.
        String c = LoginApi.personOfPhone(backend.server, "13800000003").get("id").getAsString();
        // A message from C to A belongs to the A–C conversation and must not show in the open chat
        // with B.
        ImServer.call("im/send", new JSONObject().put("from", "hnh" + c).put("to", "hnh" + a).put("type", "text").put("text", "我是老张"));
        ImServer.call("im/send", new JSONObject().put("from", "hnh" + b).put("to", "hnh" + a).put("type", "text").put("text", "在吗"));
        // A count of 2 means B's second message arrived and C's message did not.
        Backend.await(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("在吗", text(messages, 1, R.id.tv_content_text));
    }
}
