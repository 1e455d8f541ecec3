/*
 * Checks publishing a help request. The address picker's result fills in the place. A submit with
 * no title, and then one with no category, is each refused by toast. Once a category comes back
 * from its picker, the submit stores one order of type 2 owned by the signed-in person. The screen
 * then starts the list of that person's help requests, which is built here from the captured
 * intent and must show the new title.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendHelpOthersActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void helpRequestNeedsTitleAndCategoryThenIsTypeTwoAndListedAsMine() {
        long me = backend.signIn("13800000001", true).get("id").getAsLong();
        SendHelpOthersActivity a = Robolectric.buildActivity(SendHelpOthersActivity.class).setup().get();
        a.findViewById(R.id.select_address).performClick();
        // The picker screen is never run; its result is handed straight back with the address
        // name, latitude and longitude.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("select_address_name", "广东省深圳市福田区福中三路").putExtra("select_address_name_lat", 22.5431)
                .putExtra("select_address_name_lon", 114.0579));
        // Idling lets the screen finish handling the result before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.condition_immediately_to_join_button).performClick();
        assertEquals("请输入标题!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.bill_name)).setText("帮忙搬家");
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.condition_immediately_to_join_button).performClick();
        assertEquals("请选择分类!", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.lin_select).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("mCategory", "1").putExtra("mCategoryName", "搬运"));
        shadowOf(Looper.getMainLooper()).idle();
        // Title, category and address are now set, so this submit reaches the server.
        a.findViewById(R.id.condition_immediately_to_join_button).performClick();
        Backend.await(a::isFinishing);
        // Every order row is fetched, and exactly one must exist, so the refused submits wrote
        // nothing.
        List<JsonObject> orders = backend.server.db.find("order", o -> true);
        assertEquals(1, orders.size());
        // Type 2 is the help request, while the paid orders of SendOrderActivityTest are type 1.
        assertEquals(2, orders.get(0).get("type").getAsInt());
        assertEquals(me, orders.get(0).get("partyAId").getAsLong());
        assertEquals("帮忙搬家", orders.get(0).get("title").getAsString());

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HelpOthersActivity.class.getName(), next.getComponent().getClassName());
        HelpOthersActivity mine = Robolectric.buildActivity(HelpOthersActivity.class, next).setup().get();
        RecyclerView rv = mine.findViewById(R.id.list_page_recyclerView);
        // The view holder must be laid out too, before its title view can be read.
        Backend.await(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("帮忙搬家", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv)).getText().toString());
    }
}
