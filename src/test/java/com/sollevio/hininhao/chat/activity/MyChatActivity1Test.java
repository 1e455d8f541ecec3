/*
 * Tests the order chat screens against the in-process backend. order writes an order row, and
 * optionally a party-B row, straight into the server's data. chatFrom opens an order screen
 * through its static start, waits for it to load and taps its chat button to reach the chat. The
 * tests check the chat's intent extras, the contract button for each party, and the application
 * made by party B's first text. They also check pictures sent through the server's file store, in
 * both MyChatActivity1 and MyChatActivity2.
 */
package com.sollevio.hininhao.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import cn.jpush.im.android.api.JMessageClient;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.LaunchApp;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.tool.JMessageUtil;
import com.sollevio.hininhao.ui.activity.ContractActivity;
import com.sollevio.hininhao.ui.activity.OrderInfo2Activity;
import com.sollevio.hininhao.ui.activity.OrderInfoActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class MyChatActivity1Test {
    /**
     * The Backend rule gives each test a fresh server and resets the app's process-wide state
     * before it.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * These are the ids of the people with phones …001 (party A) and …002 (b); order sets them,
     * and they are compared as strings because the intents carry them that way.
     */
    String a, b;

    @After
    public void logout() {
        // The IM session is ended so that it does not carry into the next test.
        JMessageUtil.logout();
    }

    /** Party A's order in the given state (the shared fields), with b as its party B when bState > 0. */
    String order(int state, int bState) {
        a = LoginApi.personOfPhone(backend.server, "13800000001").get("id").getAsString();
        b = LoginApi.personOfPhone(backend.server, "13800000002").get("id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("type", 1);
        o.addProperty("partyAId", Long.parseLong(a));
        // Every string field starts out empty so that none is missing from the row; the title is
        // then overwritten.
        for (String k : new String[]{"title", "content", "pics", "videos", "addr", "indType", "indTypeName"}) o.addProperty(k, "");
        o.addProperty("title", "修水管");
        o.addProperty("x", 116.4);
        o.addProperty("y", 39.9);
        o.addProperty("personNum", 1);
        o.addProperty("minAmount", 100);
        o.addProperty("maxAmount", 200);
        o.addProperty("publishTime", backend.server.now());
        // endTime is 86,400,000 ms, one day, after publishTime on the server's clock, so the order
        // is still open.
        o.addProperty("endTime", backend.server.now() + 86_400_000L);
        o.addProperty("processState", state);
        String id = backend.server.db.insert("order", o).get("id").getAsString();
        // With bState 0 the order has no party B, and b joins only by applying.
        if (bState > 0) {
            JsonObject p = new JsonObject();
            p.addProperty("orderId", Long.parseLong(id));
            p.addProperty("personId", Long.parseLong(b));
            p.addProperty("processState", bState);
            backend.server.db.insert("orderParty", p);
        }
        return id;
    }

    /** The signed-in person's order screen opened with its start(), loaded, its chat button tapped: the chat it opens. */
    MyChatActivity1 chatFrom(Class<? extends Activity> screen, Consumer<Context> start) {
        // A bare host activity calls start(), and the screen is built from the intent that start()
        // fired.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Activity s = Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView content = s.findViewById(R.id.content_tv);
        // The screen counts as loaded once its content ends with the order's title.
        Backend.await(() -> content.getText().toString().endsWith("修水管"));
        while (shadowOf(s).getNextStartedActivity() != null) ;
        s.findViewById(R.id.lin_chat).performClick();
        return (MyChatActivity1) LaunchApp.next(s);
    }

    @Test
    public void orderScreensOpenTheChatAndPartyAInState2SendsTheContract() {
        String id = order(2, 2);
        backend.signIn("13800000002", true);
        MyChatActivity1 ofB = chatFrom(OrderInfo2Activity.class, c -> OrderInfo2Activity.start(c, id));
        assertEquals("hnh" + a, ofB.getIntent().getStringExtra("targetId"));
        assertEquals(id, ofB.getIntent().getStringExtra("orderId"));
        // B's contract button is kept so it can still be checked after the session switches to A.
        View contractOfB = ofB.findViewById(R.id.send_contract);
        // This lets B's chat finish its pending calls before signIn overwrites the saved session.
        Backend.settle();

        backend.signIn("13800000001", true);
        MyChatActivity1 ofA = chatFrom(OrderInfoActivity.class, c -> OrderInfoActivity.start(c, id));
        assertEquals("hnh" + b, ofA.getIntent().getStringExtra("targetId"));
        View contract = ofA.findViewById(R.id.send_contract);
        // The button shows only once A's chat has its reply, so the test waits for it instead of
        // checking at once.
        Backend.await(() -> contract.getVisibility() == View.VISIBLE);
        contract.performClick();
        Intent next = shadowOf(ofA).getNextStartedActivity();
        assertEquals(ContractActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("extra_orderId"));
        // The contract screen receives the order and B's id, which it needs to draft for B.
        assertEquals(b, next.getStringExtra("order_party_b_id"));
        assertEquals(View.GONE, contractOfB.getVisibility());
    }

    /**
     * This reads the private isAgreeOrder flag by reflection; lookup failures become an
     * AssertionError so they fail the test.
     */
    static boolean agreeing(MyChatActivity1 chat) {
        try {
            java.lang.reflect.Field f = MyChatActivity1.class.getDeclaredField("isAgreeOrder");
            f.setAccessible(true);
            return f.getBoolean(chat);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstTextAppliesForTheOrderAndAPictureGoesThroughTheFileStore() throws Exception {
        String id = order(1, 0);
        backend.signIn("13800000002", true);
        MyChatActivity1 chat = chatFrom(OrderInfo2Activity.class, c -> OrderInfo2Activity.start(c, id));
        JMessageUtil.login();
        Backend.await(() -> JMessageClient.getMyInfo() != null && agreeing(chat));
        // chatState is set to -1 so the wait below ends only when the chat sets it back to 1 after
        // the first text.
        MyChatActivity1.chatState = -1;
        EditText text = chat.findViewById(R.id.et_message);
        text.setText("我能做");
        chat.findViewById(R.id.tv_send).performClick();
        Backend.await(() -> MyChatActivity1.chatState == 1);
        // The first text created exactly one party row for b, which is the application.
        assertEquals(1, backend.server.db.find("orderParty", p -> p.get("personId").getAsString().equals(b)).size());
        assertEquals(1, chat.mMessageList.size());
        text.setText("明天可以");
        chat.findViewById(R.id.tv_send).performClick();
        Backend.await(() -> chat.mMessageList.size() == 2);
        // The second text added a message but no second party row.
        assertEquals(1, backend.server.db.table("orderParty").size());

        boolean[] told = sendPicture(chat, chat.mMyChatAdapter);
        Backend.await(() -> backend.server.db.table("imMessage").size() == 3);
        // The picture is the third message row, after the two texts.
        JsonObject sent = backend.server.db.get("imMessage", 3);
        assertEquals("image", sent.get("type").getAsString());
        assertEquals("hnh" + a, sent.getAsJsonObject("to").get("username").getAsString());
        // The URL pointing at the server shows the picture went through its file store.
        assertTrue(sent.get("url").getAsString().startsWith(backend.server.url()));
        assertEquals(3, chat.mMessageList.size());
        assertTrue("the sender's own picture shows", told[0]);
    }

    /** Picks a picture with the chat's add-picture button; true in the result once the chat's list was told of a change. */
    static boolean[] sendPicture(Activity chat, RecyclerView.Adapter<?> adapter) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pipe.png");
        // The file holds only the four PNG signature bytes, enough to be taken as a PNG file.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        boolean[] told = {false};
        // The observer is registered before the click. onChanged fires on notifyDataSetChanged,
        // not on item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        chat.findViewById(R.id.img_add_picture).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // told is filled in later, from the chat's replies, so callers read it only after their
        // await.
        return told;
    }

    @Test
    public void otherChatScreenOpensANewChatAndShowsThePictureSent() throws Exception {
        order(1, 0);
        backend.signIn("13800000002", true);
        JMessageUtil.login();
        Backend.await(() -> JMessageClient.getMyInfo() != null);
        // MyChatActivity2 opens straight on A's IM name with an empty app key, with no order
        // screen in between.
        MyChatActivity2 chat = Robolectric.buildActivity(MyChatActivity2.class,
                new Intent().putExtra("targetId", "hnh" + a).putExtra("targetAppKey", "")).setup().get();
        assertEquals(0, chat.mMyChatAdapter.getItemCount());
        boolean[] told = sendPicture(chat, chat.mMyChatAdapter);
        Backend.await(() -> backend.server.db.table("imMessage").size() == 1);
        assertEquals(1, chat.mMyChatAdapter.getItemCount());
        assertTrue("the sender's own picture shows", told[0]);
    }
}
