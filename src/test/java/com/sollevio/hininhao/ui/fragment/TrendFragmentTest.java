package com.sollevio.hininhao.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.LaunchApp;
import com.sollevio.hininhao.MeSteps;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.ui.activity.MainActivity;
import com.sollevio.hininhao.ui.activity.SplashActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrendFragmentTest {
    @Rule
    public Backend backend = new Backend();
    JsonObject me;

    @Before
    public void signIn() {
        me = backend.signIn("13800000001", true);
    }

    long post(String phone, String content, double lat, double lon) {
        JsonObject p = standin.server.LoginApi.personOfPhone(backend.server, phone);
        JsonObject n = new JsonObject();
        n.add("personId", p.get("id"));
        n.addProperty("content", content);
        n.addProperty("pics", "");
        n.addProperty("videos", "");
        n.addProperty("addr", "深圳");
        n.addProperty("x", lon);
        n.addProperty("y", lat);
        n.addProperty("publishTime", backend.server.now());
        return backend.server.db.insert("personNews", n).get("id").getAsLong();
    }

    /** The program's start with a saved, complete session: splash, permissions allowed, main screen. */
    static MainActivity openMain() {
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LaunchApp.waitFor(1000);
        LaunchApp.answerPermissions(s, true);
        return (MainActivity) LaunchApp.next(s);
    }

    @Test
    public void nearbyPostsShowNearestFirst() {
        post("13800000002", "远一点", 22.5540, 114.0563);
        long near = post("13800000003", "最近", 22.5432, 114.0579);
        post("13800000004", "太远", 22.6094, 114.0295);
        MainActivity a = openMain();
        a.findViewById(R.id.trend_ll).performClick();
        TrendFragment trend = (TrendFragment) a.getSupportFragmentManager().getFragments().get(1);
        TrendDataOthersFragment map = (TrendDataOthersFragment) trend.list_fragment.get(0);
        for (int i = 0; i < 50 && (map.trendDataFragment == null || LocationTools.mlat == -1); i++) LaunchApp.waitFor(200);
        TrendDataFragment list = map.trendDataFragment;
        LaunchApp.waitFor(100);
        Backend.settle(); // the loads for where the map stood before the fix end before the next ones
        map.map.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(22.6094, 114.0295))); // the user drags the map
        Backend.await(() -> list.mAdapter.getData().size() == 1 && list.mAdapter.getData().get(0).getContent().equals("太远"));
        map.imgToLocation.performClick();
        Backend.await(() -> list.mAdapter.getData().size() == 2);
        assertEquals("最近", list.mAdapter.getData().get(0).getContent());
        assertEquals("远一点", list.mAdapter.getData().get(1).getContent());

        Backend.settle(); // a reload still on its way would overwrite the like's row
        android.view.View row = MeSteps.row(list.rvData, 2, 0); // laid out, not the empty view's row
        row.findViewById(R.id.lin_dianzan).performClick();
        Backend.await(() -> !list.mAdapter.getData().isEmpty() && list.mAdapter.getData().get(0).isHasLike());
        assertEquals(1, backend.server.db.find("like", l -> l.get("type").getAsInt() == 3 && l.get("bizId").getAsLong() == near
                && l.get("personId").getAsLong() == me.get("id").getAsLong()).size());
        assertEquals("1", ((TextView) list.rvData.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dianzan_num)).getText().toString());
    }
}
