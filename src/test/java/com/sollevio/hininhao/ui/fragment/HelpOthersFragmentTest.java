/*
 * Robolectric test of the help page inside the trend tab. It stores an open help request from a
 * second person and gives a third person a position near it. It then opens the main screen and
 * switches to the trend tab. The test waits until the page's two child list fragments and the AMap
 * view show one request, one nearby person, and a marker titled for each. It then calls the map's
 * marker and info-window listeners directly and checks that the order's detail screen is opened
 * with the stored order id.
 */
package com.sollevio.hininhao.ui.fragment;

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
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.ui.activity.MainActivity;
import com.sollevio.hininhao.ui.activity.OrderInfo2Activity;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import standin.server.LoginApi;

/** The 动态 tab's help page: help requests and people near the fix, on the map and in the two lists. */
@RunWith(RobolectricTestRunner.class)
public class HelpOthersFragmentTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void helpRequestsAndPeopleNearbyShowAndTappingAMarkerOpensIt() {
        backend.signIn("13800000001", true);
        JsonObject o = new JsonObject();
        o.addProperty("type", 2);
        // The request belongs to a different person from the one signed in.
        o.add("partyAId", LoginApi.personOfPhone(backend.server, "13800000002").get("id"));
        o.addProperty("title", "帮忙搬家");
        // The request's x and y lie close to the position given to the nearby person below, so
        // both fall in the map's area.
        o.addProperty("x", 114.058);
        o.addProperty("y", 22.5435);
        o.addProperty("publishTime", backend.server.now());
        o.addProperty("processState", 1);
        String id = backend.server.db.insert("order", o).get("id").getAsString();
        // Setting x and y on the row returned for this phone gives that person a position on the
        // server, which is what makes them appear in the people list.
        JsonObject near = LoginApi.personOfPhone(backend.server, "13800000003");
        near.addProperty("x", 114.06);
        near.addProperty("y", 22.55);

        MainActivity a = TrendFragmentTest.openMain();
        a.findViewById(R.id.trend_ll).performClick();
        // After the tab switch, the trend tab's fragment is the second one the activity's fragment
        // manager holds.
        TrendFragment trend = (TrendFragment) a.getSupportFragmentManager().getFragments().get(1);
        HelpOthersFragment help = (HelpOthersFragment) trend.list_fragment.get(1);
        // The help page and its two child tabs are created asynchronously; reading them earlier
        // would find a null view or fewer than two fragments.
        Backend.await(() -> help.getView() != null && help.getChildFragmentManager().getFragments().size() == 2);
        AMap map = ((MapView) help.getView().findViewById(R.id.map)).getMap();
        List<Fragment> tabs = help.getChildFragmentManager().getFragments();
        HelpOthersFragment2 requests = (HelpOthersFragment2) tabs.get(0);
        RecyclerView people = tabs.get(1).getView().findViewById(R.id.list_page_recyclerView);
        // Both lists load over the network and the markers are added afterwards, so the test waits
        // for all four conditions together.
        Backend.await(() -> requests.mAdapter.getData().size() == 1 && people.getAdapter().getItemCount() == 1
                && map.getMapScreenMarkers().stream().anyMatch(m -> "order".equals(m.getTitle()))
                && map.getMapScreenMarkers().stream().anyMatch(m -> "person".equals(m.getTitle())));
        assertEquals("帮忙搬家", requests.mAdapter.getData().get(0).getTitle());

        // The request's marker is picked by its "order" title, which sets it apart from the
        // person's marker.
        Marker marker = map.getMapScreenMarkers().stream().filter(m -> "order".equals(m.getTitle())).collect(Collectors.toList()).get(0);
        // The listeners the page registered are read from the map's fields and called in the order
        // a user would trigger them: first the marker, then its info window.
        ReflectionHelpers.<AMap.OnMarkerClickListener>getField(map, "markerClickListener").onMarkerClick(marker);
        ReflectionHelpers.<AMap.OnInfoWindowClickListener>getField(map, "infoWindowClickListener").onInfoWindowClick(marker);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfo2Activity.class.getName(), opened.getComponent().getClassName());
        // The extra holds the order's row id as a string, the same value read back from the
        // insert.
        assertEquals(id, opened.getStringExtra("extra_orderId"));
    }
}
