/*
 * Tests NewsInforActivity on rows that news() inserts as posted by the owner, whom setUp signs in.
 * Most tests then sign in a second user to act as the visitor. open passes the id as a string
 * extra and waits for newsInforBean. comment types text and presses send, and rows returns a whole
 * table. The tests cover nested replies, empty comments, the violation card and its suggestions,
 * like and favourite toggles, tips, and the WeChat share. tearDown resets the static
 * PayTask.answerPaid, so every test starts with payment answered as failed.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.MeSteps;
import com.sollevio.hininhao.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A news or violation record: the record, comments and replies, likes, favourites, tips, share. */
@RunWith(RobolectricTestRunner.class)
public class NewsInforActivityTest {
    @Rule public Backend backend = new Backend();
    long ownerId;

    @Before
    public void setUp() {
        ownerId = backend.signIn("13900000001", true).get("id").getAsLong();
    }

    @After
    public void tearDown() {
        // answerPaid is static, so without this reset one test's paid answer would carry into the
        // next.
        PayTask.answerPaid = false;
    }

    /** A news row of the type, posted by the owner. */
    long news(int type) {
        JsonObject n = new JsonObject();
        n.addProperty("type", type);
        n.addProperty("personId", ownerId);
        n.addProperty("title", "标题" + type);
        n.addProperty("content", "<p>正文</p>");
        n.addProperty("pics", "a.jpg");
        n.addProperty("publishTime", "2024-01-01 10:00:00");
        n.addProperty("name", "张三");
        n.addProperty("idcard", "110101199001011234");
        // This returns the id that insert assigned, for use as the activity's "id" extra.
        return backend.server.db.insert("news", n).get("id").getAsLong();
    }

    NewsInforActivity open(long id) {
        NewsInforActivity a = Robolectric.buildActivity(NewsInforActivity.class, new Intent().putExtra("id", "" + id)).setup().get();
        // Details load asynchronously, so callers get the activity only once newsInforBean is set.
        Backend.await(() -> a.newsInforBean != null);
        return a;
    }

    void comment(NewsInforActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_comment)).setText(text);
        a.findViewById(R.id.tv_send).performClick();
    }

    List<JsonObject> rows(String table) {
        // The always-true predicate returns every row of the table.
        return backend.server.db.find(table, r -> true);
    }

    @Test
    public void commentsAndRepliesNest() {
        long id = news(7);
        // The visitor is signed in after the news row is inserted, so the owner stays its author.
        backend.signIn("13900000002", true);
        NewsInforActivity a = open(id);
        assertEquals("标题7", ((TextView) a.findViewById(R.id.tv_news_title)).getText().toString());
        comment(a, "第一条");
        Backend.await(() -> a.mCommentAdapter.getData().size() == 1);
        RecyclerView list = a.findViewById(R.id.rv_data2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Tapping the first comment's reply area turns the next send into a reply. The input's
        // hint shows which user the reply goes to.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_item_to_comment).performClick();
        assertEquals("回复用户0001", ((EditText) a.findViewById(R.id.et_comment)).getHint().toString());
        comment(a, "回一条");
        Backend.await(() -> a.mCommentAdapter.getData().get(0).getSubList().size() == 1);
        assertEquals("回一条", a.mCommentAdapter.getData().get(0).getSubList().get(0).getContent());
        assertEquals("用户0002", a.mCommentAdapter.getData().get(0).getSubList().get(0).getPartyANickname());
        assertEquals(1, a.mCommentAdapter.getData().size());
        // The reply is the second "comment" row, and it carries the news owner's id as ownerId.
        assertEquals(ownerId, rows("comment").get(1).get("ownerId").getAsLong());
        // after the reply is sent, the next comment stands on its own again
        comment(a, "第二条");
        Backend.await(() -> a.mCommentAdapter.getData().size() == 2);

        // the next article opens with no reply target: its first comment stands on its own
        NewsInforActivity next = open(news(7));
        comment(next, "另一篇");
        Backend.await(() -> next.mCommentAdapter.getData().size() == 1);
        assertEquals("另一篇", next.mCommentAdapter.getData().get(0).getContent());
    }

    @Test
    public void emptyCommentIsRefused() {
        NewsInforActivity a = open(news(7));
        // Both an empty and a whitespace-only comment are refused. The second refusal is awaited
        // by toast count 2, and no comment row is written.
        comment(a, "");
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        comment(a, "  ");
        Backend.await(() -> "请输入评价内容".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
        assertTrue(rows("comment").isEmpty());
    }

    @Test
    public void violationRecordShowsThePersonCard() {
        // Type 5 shows the violation card and a fixed title instead of the row's own title.
        long id = news(5);
        NewsInforActivity a = open(id);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_violation).getVisibility());
        assertEquals("姓名:  张三", ((TextView) a.findViewById(R.id.tv1)).getText().toString());
        assertEquals("国家违规人员名单", ((TextView) a.findViewById(R.id.tv_news_title)).getText().toString());
        // the suggestions load once the body has a height, which Robolectric's WebView never gets by itself
        a.findViewById(R.id.webview).setMinimumHeight(200);
        a.findViewById(R.id.webview).requestLayout();
        Backend.await(() -> a.mAdapter.getData().size() > 0);
        int i = 0;
        while (!a.mAdapter.getData().get(i).getId().equals("" + id)) i++;
        View suggestion = MeSteps.row(a.findViewById(R.id.rv_data1), -1, i);
        assertEquals("张三", MeSteps.text(suggestion, R.id.tv_title));
        assertEquals("发布时间:2024-01-01 10:00:00", MeSteps.text(suggestion, R.id.tv_time));
    }

    @Test
    public void likesAndFavouritesToggleOncePerPersonAndItem() {
        long id = news(7);
        NewsInforActivity a = open(id);
        // A second activity is opened on the same row before any like. Its like click is sent to
        // the server, which refuses it with a toast instead of adding a row.
        NewsInforActivity stale = open(id);
        a.findViewById(R.id.img_headlines_like).performClick();
        a.findViewById(R.id.img_headlines_shoucang).performClick();
        Backend.await(() -> a.newsInforBean.getData().isHasLike() && a.newsInforBean.getData().isHasFavorite());
        stale.findViewById(R.id.img_headlines_like).performClick();
        Backend.await(() -> "您已点赞".equals(ShadowToast.getTextOfLatestToast()));
        // A second favourite click on the first activity removes the favourite and its row.
        a.findViewById(R.id.img_headlines_shoucang).performClick();
        Backend.await(() -> !a.newsInforBean.getData().isHasFavorite());
        assertTrue(rows("favorite").isEmpty());
        backend.signIn("13900000002", true);
        NewsInforActivity b = open(id);
        assertFalse(b.newsInforBean.getData().isHasLike());
        b.findViewById(R.id.img_headlines_like).performClick();
        Backend.await(() -> b.newsInforBean.getData().isHasLike());
        // The owner's like and the visitor's like make 2 rows. The visitor's second click removes
        // only its own row, leaving the owner's.
        assertEquals(2, rows("like").size());
        b.findViewById(R.id.img_headlines_like).performClick();
        Backend.await(() -> !b.newsInforBean.getData().isHasLike());
        assertEquals(1, rows("like").size());
        assertEquals(ownerId, rows("like").get(0).get("personId").getAsLong());
    }

    /** Tips through the dialog: the amount, then the channel's row and the pay button. */
    void tip(NewsInforActivity a, String amount, int channel) {
        // The dialog takes the amount, then a channel row click selects the channel, then commit
        // pays.
        a.findViewById(R.id.img_dashang).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_price)).setText(amount);
        d.findViewById(channel).performClick();
        d.findViewById(R.id.btn_commit).performClick();
    }

    @Test
    public void tipIsRecordedOnceAndOnlyWhenPaid() throws Exception {
        long id = news(7);
        backend.signIn("13900000002", true);
        NewsInforActivity a = open(id);
        // "0." is refused as an amount.
        tip(a, "0.", R.id.lin_zfb);
        Backend.await(() -> "请输入正确的金额".equals(ShadowToast.getTextOfLatestToast()));
        tip(a, "5", R.id.lin_zfb);
        // With answerPaid false, the Alipay attempt fails. A WeChat attempt then fails because the
        // client is missing.
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tip(a, "6", R.id.lin_wx);
        Backend.await(() -> "您还未安装微信客户端!".equals(ShadowToast.getTextOfLatestToast()));
        // A payment row is written for each attempt before paying, so row 1 is the WeChat one. No
        // tip row appears until a payment succeeds.
        assertEquals("wx", rows("payment").get(1).get("payType").getAsString());
        assertTrue(rows("tip").isEmpty());

        PayTask.answerPaid = true;
        tip(a, "8.5", R.id.lin_zfb);
        // Once a payment succeeds, one tip row of 8.5 is recorded for the owner. A push containing
        // the callback and the tip is queued under the alias "hnh" plus the owner's id.
        Backend.await(() -> rows("tip").size() == 1);
        JsonObject tip = rows("tip").get(0);
        assertEquals(8.5, tip.get("amount").getAsDouble(), 0);
        assertEquals(ownerId, tip.get("ownerId").getAsLong());
        String pushed = new String(new URL(backend.server.url() + "push/poll?alias=hnh" + ownerId).openStream().readAllBytes(), "UTF-8");
        assertTrue(pushed, pushed.contains("aliPayCallback") && pushed.contains("tip"));

        // The test replays the pay notification for payment row 2, the paid one. The server
        // answers 404, and both the tip count and the owner's balance of 8.5 stay unchanged.
        HttpURLConnection again = (HttpURLConnection) new URL(backend.server.url() + "pay/notify").openConnection();
        again.setDoOutput(true);
        try (OutputStream out = again.getOutputStream()) {
            out.write(("key=" + URLEncoder.encode(rows("payment").get(2).get("key").getAsString(), "UTF-8")).getBytes());
        }
        assertEquals(404, again.getResponseCode());
        assertEquals(1, rows("tip").size());
        assertEquals(8.5, backend.server.db.get("person", ownerId).get("balance").getAsDouble(), 0);
    }

    @Test
    public void shareHandsThePosterToWeChat() throws Exception {
        NewsInforActivity a = open(news(7));
        a.findViewById(R.id.img_headlines_share).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Reflection reads the dialog's private req field to inspect the WeChat request it built.
        // The poster image bytes must be non-empty.
        java.lang.reflect.Field f = d.getClass().getDeclaredField("req");
        f.setAccessible(true);
        SendMessageToWX.Req req = (SendMessageToWX.Req) f.get(d);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        RecyclerView targets = d.findViewById(R.id.rv_data);
        targets.measure(0, 0);
        targets.layout(0, 0, 1000, 1000);
        // Tapping the first share target sets the request's scene to a WeChat chat session and
        // dismisses the dialog.
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertFalse(d.isShowing());
    }
}
