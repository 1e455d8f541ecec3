/*
 * Builds a post owned by a second person directly in the server database, signs in as the first
 * person and opens the post's detail screen with the post id. It sends a comment, likes and
 * favourites the post, and tips it through a payment answered as paid. Then it checks that each of
 * the four tables holds a type-3 row pointing at the post and its owner. Last, it follows the
 * address link to the map screen and checks where the marker for the post's place sits.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.server.LoginApi;

/** A post's detail: the post, a comment, like, favourite and tip (type 3, the poster's), its place on the map. */
@RunWith(RobolectricTestRunner.class)
public class TrendInforActivityTest {
    @Rule
    public Backend backend = new Backend();

    @After
    public void tearDown() {
        // answerPaid is static and is set to true during the test, so it is put back after each
        // test so that later tests see no payment by default.
        PayTask.answerPaid = false;
    }

    /**
     * Returns every row of the table whose type is 3. Each row of the table must carry a numeric
     * type, since getAsInt is called on it without a check.
     */
    List<JsonObject> rows(String table) {
        return backend.server.db.find(table, r -> r.get("type").getAsInt() == 3);
    }

    @Test
    public void postDetailTakesCommentLikeFavouriteTipAndShowsItsPlace() {
        // The poster is a different person from the one who will sign in, so the rows can show
        // whose post was acted on.
        long poster = LoginApi.personOfPhone(backend.server, "13800000002").get("id").getAsLong();
        JsonObject n = new JsonObject();
        n.addProperty("personId", poster);
        n.addProperty("content", "今天天气好");
        n.addProperty("pics", "");
        n.addProperty("videos", "");
        n.addProperty("addr", "广东省深圳市福田区红荔路6030号");
        // x holds the longitude and y the latitude, as the post screen stores them.
        n.addProperty("x", 114.0563);
        n.addProperty("y", 22.5540);
        n.addProperty("publishTime", backend.server.now());
        // The insert hands back the row with its new id, which is the post id used throughout.
        long id = backend.server.db.insert("personNews", n).get("id").getAsLong();
        backend.signIn("13800000001", true);
        // The post id is passed as a string extra, "" plus the id.
        TrendInforActivity a = Robolectric.buildActivity(TrendInforActivity.class, new Intent().putExtra("trendId", "" + id)).setup().get();
        // The detail loads asynchronously; trendDataBean stays null until the server answers.
        Backend.await(() -> a.trendDataBean != null);
        assertEquals("今天天气好", ((TextView) a.findViewById(R.id.tv_item_title)).getText().toString());

        ((EditText) a.findViewById(R.id.et_comment)).setText("好地方");
        a.findViewById(R.id.tv_send).performClick();
        // The comment list refreshes from the server, so the test waits until it holds exactly one
        // comment.
        Backend.await(() -> a.mCommentAdapter.getData().size() == 1);
        assertEquals("好地方", a.mCommentAdapter.getData().get(0).getContent());
        a.findViewById(R.id.img_headlines_like).performClick();
        a.findViewById(R.id.img_headlines_shoucang).performClick();
        // Like and favourite are separate requests, so the test waits until the loaded post
        // reports both.
        Backend.await(() -> a.trendDataBean.getData().isHasLike() && a.trendDataBean.getData().isHasFavorite());

        // With answerPaid set, the payment step reports success, so the tip is recorded.
        PayTask.answerPaid = true;
        a.findViewById(R.id.img_dashang).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_price)).setText("5");
        d.findViewById(R.id.btn_commit).performClick();
        Backend.await(() -> rows("tip").size() == 1);
        // For each of the four tables, the first type-3 row must name the post as bizId and the
        // poster as ownerId; the table name is used as the assertion message.
        for (String table : new String[]{"comment", "like", "favorite", "tip"}) {
            assertEquals(table, id, rows(table).get(0).get("bizId").getAsLong());
            assertEquals(table, poster, rows(table).get(0).get("ownerId").getAsLong());
        }

        a.findViewById(R.id.lin_address).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        MapLoadingActivity map = Robolectric.buildActivity(MapLoadingActivity.class, next).setup().get();
        // The map screen started by the address link shows a title for a post's address.
        assertEquals("发帖地址", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        List<Marker> markers = ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        // The test reads the second marker on screen as the post's place, at latitude 22.5540 and
        // longitude 114.0563.
        assertEquals(22.5540, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(114.0563, markers.get(1).getPosition().longitude, 1e-9);
    }
}
