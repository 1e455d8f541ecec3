/*
 * Drives the violator report screen against the backend rule. A submit with nothing filled in must
 * be refused by toast. After a photo, content, a name and an ID number are entered, the submit
 * must store one news row for the signed-in person. That row is then opened in the news detail
 * screen, and the rendered name, sex and title lines are checked.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reporting a violator: content needed, a photo up through the upload stand-in, then a violation record. */
@RunWith(RobolectricTestRunner.class)
public class OffenderAddActivityTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void reportShowsAsAViolationRecord() throws Exception {
        // Keeps the signed-in person's id so that the stored report can be found by its personId
        // field.
        long me = backend.signIn("13900000002", true).get("id").getAsLong();
        OffenderAddActivity a = Robolectric.buildActivity(OffenderAddActivity.class).setup().get();
        a.findViewById(R.id.condition_immediately_to_join_button).performClick();
        // This first click comes before any field is filled, so the content check must fire and
        // nothing may be written yet.
        assertEquals("请输入概括举报内容!", ShadowToast.getTextOfLatestToast());
        OrderSteps.pickPhoto(a, a.findViewById(R.id.img_recycler_view), "face.png");
        ((EditText) a.findViewById(R.id.et_content)).setText("收钱不干活");
        ((EditText) a.findViewById(R.id.et_user_name)).setText("李四");
        ((EditText) a.findViewById(R.id.et_id_card)).setText("110101199001011234");
        // Idling the main looper lets the photo pick and the text changes settle before the second
        // submit reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.condition_immediately_to_join_button).performClick();
        // The screen finishes only after the submit is handled, so the database read that follows
        // sees the new row.
        Backend.await(a::isFinishing);
        JsonObject report = backend.server.db.find("news", r -> r.has("personId") && r.get("personId").getAsLong() == me).get(0);
        // The stored pics value is matched against the pattern OrderSteps.key builds for the
        // picked file name, not compared for equality.
        assertTrue(report.get("pics").getAsString().matches(OrderSteps.key("face.png")));

        NewsInforActivity record = Robolectric.buildActivity(NewsInforActivity.class,
                new Intent().putExtra("id", report.get("id").getAsString())).setup().get();
        // newsInforBean is set when the detail reply arrives, and the text views are filled only
        // after that.
        Backend.await(() -> record.newsInforBean != null);
        assertEquals("姓名:  李四", ((TextView) record.findViewById(R.id.tv1)).getText().toString());
        assertEquals("性别:  男", ((TextView) record.findViewById(R.id.tv2)).getText().toString());
        assertEquals("个人发布违规人员名单", ((TextView) record.findViewById(R.id.tv_news_title)).getText().toString());
    }
}
