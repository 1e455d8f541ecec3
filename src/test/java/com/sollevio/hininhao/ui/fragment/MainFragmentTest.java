/*
 * Robolectric tests of the home feed fragment. open() launches the main screen through
 * MainActivityTest and returns the MainFragment once its list has data. started() gives posted
 * clicks time to run and then reads the next started intent. The tests cover paging, refresh, the
 * banner, and that every picture the feed names can be read. They also check which screen each
 * news type opens, and the company search that opens the web view and loads a URL built from the
 * typed keyword.
 */
package com.sollevio.hininhao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.LaunchApp;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.ui.activity.MainActivity;
import com.sollevio.hininhao.ui.activity.MainActivityTest;
import com.sollevio.hininhao.ui.activity.WebViewActivity;
import java.util.HashSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    @Rule
    public Backend backend = new Backend();
    MainActivity main;

    /**
     * Returns the first MainFragment once its adapter holds at least one item, or null if the
     * activity holds none.
     */
    MainFragment open() throws Exception {
        main = MainActivityTest.open(backend, true, true).get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                MainFragment m = (MainFragment) f;
                Backend.await(() -> m.mAdapter.getData().size() > 0);
                return m;
            }
        }
        return null;
    }

    /**
     * Waits 100 ms so any posted click has run, then returns the next started intent, which is
     * null when nothing was started.
     */
    Intent started() {
        LaunchApp.waitFor(100);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedShowsBannerAndLoadsMoreAndRefreshes() throws Exception {
        MainFragment f = open();
        // The first page holds 10 items, and the set of ids below proves they are all different.
        assertEquals(10, f.mAdapter.getData().size());
        HashSet<String> ids = new HashSet<>();
        for (NewsListBean.DataBean.ListBean item : f.mAdapter.getData()) ids.add(item.getId());
        assertEquals(10, ids.size());
        Backend.await(() -> "深圳市".equals(f.tvDw.getText().toString()));
        // The banner's first child is its ViewPager, whose adapter is set only after the banner
        // data arrives.
        ViewPager pager = (ViewPager) f.banner.getChildAt(0);
        Backend.await(() -> pager.getAdapter() != null);
        assertEquals(View.VISIBLE, f.banner.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        // Tapping the first banner page opens a screen with the id "1".
        assertEquals("1", started().getStringExtra("id"));

        f.srlData1.autoLoadMore();
        // Loading more appends a second page of 10 items, making 20.
        Backend.await(() -> f.mAdapter.getData().size() == 20);
        for (NewsListBean.DataBean.ListBean item : f.mAdapter.getData()) { // every picture the feed names is served
            for (String pic : item.getPics().split(",")) {
                // ImageIO.read returns null for content it cannot decode, so the non-null check
                // proves a real image was served at each URL.
                if (!pic.isEmpty()) assertNotNull(pic, javax.imageio.ImageIO.read(new java.net.URL(pic)));
            }
        }
        f.srlData1.autoRefresh();
        // Refresh replaces both pages with the first page again, so the count drops back from 20
        // to 10.
        Backend.await(() -> f.mAdapter.getData().size() == 10);
    }

    @Test
    public void itemsRouteByType() throws Exception {
        // Emptying the news table leaves only the four typed items inserted below.
        backend.server.db.table("news").clear();
        for (int type : new int[]{5, 8, 10, 11}) {
            JsonObject n = new JsonObject();
            n.addProperty("type", type);
            n.addProperty("layout", 0);
            n.addProperty("title", "类型" + type);
            n.addProperty("publishTime", "2026-12-01 10:00:00");
            backend.server.db.insert("news", n);
        }
        MainFragment f = open();
        for (int i = 0; i < 4; i++) {
            NewsListBean.DataBean.ListBean item = f.mAdapter.getData().get(i);
            // Scrolling the item into view, then waiting, lets its view holder be bound before it
            // is looked up.
            f.rvData1.scrollToPosition(i);
            LaunchApp.waitFor(100);
            f.rvData1.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = started();
            // A type 11 item starts no screen, so started() returns null.
            if (item.getType() == 11) {
                assertNull(next);
                continue;
            }
            assertEquals(item.getId(), next.getStringExtra("id"));
            // Type 10 opens HotContextActivity and types 5 and 8 open NewsInforActivity;
            // substring(13) drops the 13-character ".ui.activity." prefix of the short class name.
            assertEquals(item.getType() == 10 ? "HotContextActivity" : "NewsInforActivity", next.getComponent().getShortClassName().substring(13));
        }
    }

    @Test
    public void companySearchOpensTheWebView() throws Exception {
        MainFragment f = open();
        f.tvSearchQy.performClick();
        Intent i = started();
        // The company search opens the web view at the search site's root.
        assertEquals("http://www.qichacha.com/", i.getStringExtra("url"));
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        ((EditText) w.findViewById(R.id.et_search)).setText("腾讯");
        w.findViewById(R.id.tv_search).performClick();
        // The webview container holds the actual WebView as its first child.
        WebView system = (WebView) ((ViewGroup) w.findViewById(R.id.webview)).getChildAt(0);
        // The typed keyword is percent-encoded as UTF-8 into the key parameter of the search path.
        assertEquals("http://www.qichacha.com/search?key=%E8%85%BE%E8%AE%AF", shadowOf(system).getLastLoadedUrl());
        assertEquals(View.VISIBLE, w.findViewById(R.id.webview).getVisibility());
        assertEquals("企业查询", ((TextView) w.findViewById(R.id.tv_title)).getText().toString());
    }
}
