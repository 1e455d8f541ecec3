/*
 * Opens another person's page as a reader and checks its two tabs. Posts are inserted straight
 * into the database with chosen publish times, and orders are published under each person's
 * sign-in. The posts tab must list only that person's posts, newest first, with a distance
 * measured from the reader's stored place. The orders tab must list only that person's order.
 */
package com.sollevio.hininhao.ui.activity;

import static com.sollevio.hininhao.MeSteps.row;
import static com.sollevio.hininhao.MeSteps.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.ui.adapter.TrendDataAdapter;
import com.sollevio.hininhao.ui.fragment.HelpOthersFragment2;
import com.sollevio.hininhao.ui.fragment.TrendDataFragment2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A person's page: that person's posts, newest first (TrendDataFragment2), and that person's orders (HelpOthersFragment2). */
@RunWith(RobolectricTestRunner.class)
public class UserInforActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Inserts a post for the given person at a fixed place, latitude 22.55 and longitude 114.05,
     * with the given publish time in the server's clock.
     */
    void post(long personId, String content, long time) {
        JsonObject n = new JsonObject();
        n.addProperty("personId", personId);
        n.addProperty("content", content);
        n.addProperty("pics", "");
        n.addProperty("videos", "");
        n.addProperty("addr", "深圳");
        n.addProperty("x", 114.05);
        n.addProperty("y", 22.55);
        n.addProperty("publishTime", time);
        backend.server.db.insert("personNews", n);
    }

    @Test
    public void tabsListThatPersonsPostsNewestFirstAndOrders() throws Exception {
        // Signing in as the other person first makes the order published next belong to them.
        long other = backend.signIn("13800000002", true).get("id").getAsLong();
        OrderSteps.publish("修水管", 22.54, 114.05);
        JsonObject reader = backend.signIn("13800000001", true);
        // The reader's place is x 114.05, y 22.54. The posts sit at y 22.55, which is 0.01 degree
        // of latitude, about 1.11 km, and shows as 1.1km.
        reader.addProperty("x", 114.05); // the reader's last reported place (map/uploadPerson)
        reader.addProperty("y", 22.54);
        long me = reader.get("id").getAsLong();
        // The reader's own order must not appear on the other person's orders tab.
        OrderSteps.publish("我的单", 22.54, 114.05);
        // Published one minute earlier than the next one, so it must come second in the list.
        post(other, "第一条", backend.server.now() - 60000);
        // Posted by the reader, so it must not appear on the other person's page.
        post(me, "别人的", backend.server.now());
        post(other, "第二条", backend.server.now());
        // The person id is passed as a string extra.
        UserInforActivity a = Robolectric.buildActivity(UserInforActivity.class, new Intent().putExtra("personId", "" + other)).setup().get();
        RecyclerView rv = tab(a, TrendDataFragment2.class);
        // Two rows only: the reader's post is filtered out, and the later post comes first.
        assertEquals("第二条", text(row(rv, 2, 0), R.id.tv_item_title));
        assertEquals("第一条", text(row(rv, 2, 1), R.id.tv_item_title));
        assertEquals("1.1km", ((TrendDataAdapter) rv.getAdapter()).getData().get(0).getSite()); // the row's distance
        RecyclerView orders = tab(a, HelpOthersFragment2.class);
        Backend.await(() -> ((BaseQuickAdapter) orders.getAdapter()).getData().size() == 1); // not the empty view's one row
        assertEquals("修水管", text(row(orders, 1, 0), R.id.title_tv));
    }

    /** The list of the page's tab that shows the given fragment. */
    static RecyclerView tab(UserInforActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.rv_data);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }
}
