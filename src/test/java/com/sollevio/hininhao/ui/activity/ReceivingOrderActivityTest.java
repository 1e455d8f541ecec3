/*
 * Checks the find-work screen. Orders and people near the map centre become map markers and rows
 * in its two list tabs, and tapping an order's info window opens that order's detail screen.
 * orders() publishes three ordinary orders at chosen distances and one help request, then signs in
 * a second user. The search test calls searchOrder directly and checks that an order stops showing
 * once a contract is drafted for it.
 */
package com.sollevio.hininhao.ui.activity;

import static com.sollevio.hininhao.OrderSteps.api;
import static com.sollevio.hininhao.OrderSteps.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.ui.adapter.NearbyOrderAdapter;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Finding work: the orders and people near the map centre, on the map and in the lists, and the search's rules. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingOrderActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** Orders 1-3 around the device's fix (22.5431,114.0579): about 7.6 km, 50 m and 117 km away; 4 is a help request. */
    void orders() throws Exception {
        JsonObject a = backend.signIn("13800000001", true);
        OrderSteps.fix(a);
        OrderSteps.publish("远一点", 22.60, 114.10);
        OrderSteps.publish("就在附近", 22.5435, 114.058);
        OrderSteps.publish("太远了", 23.60, 114.06);
        // The raw call takes longitude before latitude, the reverse of OrderSteps.publish, and
        // places the help request at the same spot as order 2.
        ok(api().publish("求助", "", "", 114.058, 22.5435, "深圳", "1", "2", 1));
        // These coordinates give A a location near the centre; the single person marker and the
        // people list rely on it.
        a.addProperty("x", 114.06);
        a.addProperty("y", 22.55);
        backend.signIn("13800000002", true);
    }

    /**
     * Counts distinct markers with this title, keyed by snippet plus latitude, so a marker added
     * again by a repeated load counts once.
     */
    static long markers(AMap map, String title) {
        return map.getMapScreenMarkers().stream().filter(m -> title.equals(m.getTitle())).map(m -> m.getSnippet() + m.getPosition().latitude).distinct().count();
    }

    /**
     * Tab 0 holds the orders list and tab 1 holds the people list.
     */
    static RecyclerView list(ReceivingOrderActivity r, int tab) {
        Fragment f = r.getSupportFragmentManager().getFragments().get(tab);
        return f.getView().findViewById(R.id.list_page_recyclerView);
    }

    @Test
    public void nearbyOrdersAndPeopleShowOnTheMapAndTappingOneOpensIt() throws Exception {
        orders();
        ReceivingOrderActivity r = Robolectric.buildActivity(ReceivingOrderActivity.class).setup().get();
        // the map style of the app's assets is copied where the map takes it from
        assertEquals("[]\n", new String(java.nio.file.Files.readAllBytes(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "data/style.data").toPath())));
        AMap map = ((MapView) r.findViewById(R.id.map)).getMap();
        // Two order markers are expected: the 117 km order and the help request are left off the
        // map.
        Backend.await(() -> markers(map, "order") == 2 && markers(map, "person") == 1);
        RecyclerView orders = list(r, 0);
        Backend.await(() -> orders.getAdapter().getItemCount() == 2);
        List<SearchOrderBean.DataBean.ListBean> shown = ((NearbyOrderAdapter) orders.getAdapter()).getData();
        // Rows are sorted nearest first, so the 50 m order comes before the 7.6 km one.
        assertEquals(Arrays.asList("就在附近", "远一点"), Arrays.asList(shown.get(0).getTitle(), shown.get(1).getTitle()));
        assertEquals(1, list(r, 1).getAdapter().getItemCount());

        Marker near = null;
        // The marker is found by the snippet that the test expects for order 2.
        for (Marker m : map.getMapScreenMarkers()) if ("2__xxx__1".equals(m.getSnippet())) near = m;
        // The info-window listener is read from the map's field by reflection and invoked with the
        // marker directly.
        AMap.OnInfoWindowClickListener tap = ReflectionHelpers.getField(map, "infoWindowClickListener");
        tap.onInfoWindowClick(near);
        Intent opened = shadowOf(r).getNextStartedActivity();
        assertEquals(OrderInfo2Activity.class.getName(), opened.getComponent().getClassName());
        // The order id travels as a string extra.
        assertEquals("2", opened.getStringExtra("extra_orderId"));
    }

    @Test
    public void searchIsPagedAndShowsOnlyOrdersStillTakingApplicants() throws Exception {
        orders();
        // Run from the device's fix within 100 km, this call's first row is the 7.6 km order, not
        // the 50 m one.
        assertEquals("远一点", ok(api().searchOrder("114.0579", "22.5431", 100000, "1", "2", "1", "2")).getData().getList().get(0).getTitle());
        // B applies for order 2 and A drafts a contract for B, which takes order 2 out of the open
        // search.
        ok(api().receive("2"));
        backend.signIn("13800000001", true);
        ok(api().draft("2030-01-01 00:00:00", "2030-01-02 00:00:00", "修好水管", 100, "2", "深圳", 0, 0, "2"));
        List<SearchOrderBean.DataBean.ListBean> left = ok(api().searchOrder("114.0579", "22.5431", 100000, "1", "1", "100", "1")).getData().getList();
        // One row is left, the 7.6 km order; the drafted order 2 no longer appears.
        assertEquals(Arrays.asList(1, "远一点"), Arrays.asList(left.size(), left.get(0).getTitle()));
    }
}
