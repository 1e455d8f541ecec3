/*
 * Seeds one trend, one order and one news item owned by me, then a like, comment, favorite, tip
 * and trace on them by another user. The test opens each list screen, checks that its first row
 * names that user and shows the expected text, and that tapping the row opens the content's screen
 * with the content's id. The open() helper shares the wait, the checks and the tap across the five
 * lists.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.LaunchApp;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.LoginApi;

/** The lists behind the Message tab's counters: others' likes, comments, favourites and tips of my content, visitors. */
@RunWith(RobolectricTestRunner.class)
public class InteractionListsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Takes fields as name, value pairs and stores every value as its toString text, so type 3
     * becomes "3" and amount 5 becomes "5". It adds the current server time and returns the new
     * row's id.
     */
    long insert(String table, Object... fields) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) r.addProperty((String) fields[i], fields[i + 1].toString());
        r.addProperty("time", backend.server.now());
        return backend.server.db.insert(table, r).get("id").getAsLong();
    }

    /** Opens the list, checks who acted in its first row and taps the row: the screen it opens. */
    Intent open(Class<? extends Activity> screen, int textId, String text) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_data);
        // Polls until the first child is a real row with lin_item, not just any child view.
        Backend.await(() -> {
            LaunchApp.waitFor(20);
            return rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.lin_item) != null;
        });
        View row = rv.getChildAt(0);
        // The actor is always the second person, shown as "用户0002".
        assertEquals("用户0002", ((TextView) row.findViewById(R.id.tv_nike_name)).getText().toString());
        assertEquals(text, ((TextView) row.findViewById(textId)).getText().toString());
        row.findViewById(R.id.lin_item).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void eachListShowsWhoActedAndOpensTheContent() {
        long me = backend.signIn("13800000001", true).get("id").getAsLong();
        long other = LoginApi.personOfPhone(backend.server, "13800000002").get("id").getAsLong();
        long trend = insert("personNews", "personId", me, "content", "心情", "pics", "t.jpg");
        long order = insert("order", "type", 1, "partyAId", me, "title", "搬家");
        long news = insert("news", "type", 7, "personId", me, "title", "新闻");
        insert("like", "personId", other, "bizId", trend, "type", 3, "ownerId", me);
        insert("comment", "personId", other, "bizId", order, "type", 1, "ownerId", me, "content", "我可以做");
        insert("favorite", "personId", other, "bizId", news, "type", 7, "ownerId", me);
        // The tip amount of 5 shows as "￥5" in the tip list.
        insert("tip", "personId", other, "bizId", trend, "type", 3, "amount", 5, "ownerId", me);
        insert("trace", "personId", other, "partyId", me);

        // A like on a trend opens TrendInforActivity with that trend's id.
        Intent next = open(LikesListActivity.class, R.id.tv_nike_name, "用户0002");
        assertEquals(TrendInforActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + trend, next.getStringExtra("trendId"));
        next = open(MyCommentListActivity.class, R.id.tv_price, "我可以做");
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + order, next.getStringExtra("extra_orderId"));
        // A favorite on a news item opens NewsInforActivity with the news id.
        next = open(MyShouChangListActivity.class, R.id.tv_nike_name, "用户0002");
        assertEquals(NewsInforActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + news, next.getStringExtra("id"));
        next = open(DaShangListActivity.class, R.id.tv_price, "￥5");
        assertEquals(TrendInforActivity.class.getName(), next.getComponent().getClassName());
        // A visitor row opens the visitor's own profile.
        next = open(VisitorListActivity.class, R.id.tv_nike_name, "用户0002");
        assertEquals(UserInforActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + other, next.getStringExtra("personId"));
    }
}
