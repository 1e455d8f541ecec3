/*
 * Drives the post-a-trend screen through its two submit attempts. First it submits with empty text
 * and no place, which the screen refuses with a toast. Then it submits with text and a place
 * picked through the address result. Once the activity finishes, the test checks the one
 * personNews row the server holds against the signed-in person and the chosen place.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendTrendActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void postNeedsTextAndPlaceThenIsNearby() {
        // The returned JSON is the signed-in person, whose id must end up as the post's personId.
        JsonObject me = backend.signIn("13800000001", true);
        SendTrendActivity a = Robolectric.buildActivity(SendTrendActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_content)).setText("");
        // Text is empty and no place has been chosen yet, so the commit is refused and nothing is
        // stored.
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写发布内容并选择位置", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_content)).setText("今天天气好");
        a.findViewById(R.id.select_address).performClick();
        // The address picker is never built; its intent is taken as started and answered directly
        // with a name and coordinates.
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("select_address_name", "广东省深圳市福田区红荔路6030号")
                .putExtra("select_address_name_lat", 22.5540).putExtra("select_address_name_lon", 114.0563));
        a.findViewById(R.id.tv_commit).performClick();
        // Saving is asynchronous, so the test waits for the screen to finish itself after a
        // successful post.
        Backend.await(a::isFinishing);
        JsonObject n = backend.server.db.find("personNews", r -> true).get(0);
        assertEquals(me.get("id").getAsLong(), n.get("personId").getAsLong());
        assertEquals("广东省深圳市福田区红荔路6030号", n.get("addr").getAsString());
        // The lon extra lands in x and the lat extra in y, so 114.0563 is x and 22.5540 is y.
        assertEquals(114.0563, n.get("x").getAsDouble(), 1e-9);
        assertEquals(22.5540, n.get("y").getAsDouble(), 1e-9);
    }
}
