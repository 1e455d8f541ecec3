/*
 * Checks the order publishing screen, whose form sits in its first fragment. The full test fills
 * in the title, takes a category through the classification screen, switches on the paid mode,
 * picks a photo and publishes. It then checks the stored order, the success toast and the move to
 * the find-work screen. A separate upload of a file with the same name must not replace the
 * order's photo. The other test covers the title and category refusals, and that publishing with
 * the switch off stores a help request.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import standin.server.FileStore;

/** Publishing an order: the form, its category picker, photos through the upload stand-in, order/publish. */
@RunWith(RobolectricTestRunner.class)
public class SendOrderActivityTest {
    @Rule
    public Backend backend = new Backend();

    SendOrderActivity screen() {
        // The form's address line is expected to be filled from the location that fix sets here.
        JsonObject me = backend.signIn("13800000001", true);
        OrderSteps.fix(me);
        return Robolectric.buildActivity(SendOrderActivity.class).setup().get();
    }

    static View form(SendOrderActivity s) {
        // The form is the first fragment, and its fields are found through that fragment's root
        // view.
        return s.getSupportFragmentManager().getFragments().get(0).getView();
    }

    JsonObject published() {
        // Publishing is asynchronous, so this waits for order 1; each test publishes just one
        // order.
        Backend.await(() -> backend.server.db.get("order", 1) != null);
        return backend.server.db.get("order", 1);
    }

    @Test
    public void publishesAPaidOrderWithItsCategoryPlaceAndPhoto() throws Exception {
        SendOrderActivity s = screen();
        View form = form(s);
        ((EditText) form.findViewById(R.id.bill_name)).setText("搬家帮手");
        // The form shows the place text before any address is picked.
        assertEquals("广东省深圳市", ((TextView) form.findViewById(R.id.select_address)).getText().toString());
        form.findViewById(R.id.lin_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        // The classification screen is built from the captured request. The first item at each
        // level is tapped, and its result is handed back by hand.
        OccupationClassificationActivity o = Robolectric.buildActivity(OccupationClassificationActivity.class, pick.intent).setup().get();
        RecyclerView top = o.findViewById(R.id.rv_data), sub = o.findViewById(R.id.rv_data2);
        // Both lists fill from server replies, so each wait comes before its tap.
        Backend.await(() -> top.getAdapter() != null && top.getAdapter().getItemCount() > 0);
        OrderSteps.tapItem(top, 0);
        Backend.await(() -> sub.getAdapter() != null && sub.getAdapter().getItemCount() > 0);
        OrderSteps.tapItem(sub, 0);
        Intent chosen = shadowOf(o).getResultIntent();
        shadowOf(s).receiveResult(pick.intent, shadowOf(o).getResultCode(), chosen);
        assertEquals(chosen.getStringExtra("mCategoryName"), ((TextView) form.findViewById(R.id.tv_select_title)).getText().toString());
        ((SwitchCompat) form.findViewById(R.id.sw_btn)).setChecked(true);
        OrderSteps.pickPhoto(s, form.findViewById(R.id.img_recycler_view), "sofa.png");
        // A second upload under the key sofa.png with other bytes; the order's photo must keep its
        // own key, and the plain name must keep these bytes.
        byte[] others = "another person's sofa.png".getBytes();
        new OkHttpClient().newCall(new Request.Builder().url(backend.server.url() + "upload").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("key", "sofa.png")
                .addFormDataPart("file", "sofa.png", RequestBody.create(null, others)).build()).build()).execute().close();
        // fl_right1 is the publish button in the title bar.
        s.findViewById(R.id.fl_right1).performClick();

        JsonObject order = published();
        assertEquals(1, order.get("type").getAsInt());
        assertTrue(order.get("pics").getAsString().matches(OrderSteps.key("sofa.png")));
        assertEquals(chosen.getStringExtra("mCategory"), order.get("indType").getAsString());
        assertEquals(chosen.getStringExtra("mCategoryName"), order.get("indTypeName").getAsString());
        // y holds the latitude 22.5431.
        assertEquals(22.5431, order.get("y").getAsDouble(), 1e-6);
        Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ReceivingOrderActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The order's photo key still resolves to a stored file.
        assertNotNull(FileStore.get(order.get("pics").getAsString()));
        assertArrayEquals("a same-named file of another upload is kept", others, FileStore.get("sofa.png"));
    }

    @Test
    public void formRefusesWithoutTitleOrCategoryAndTheSwitchOffPublishesAHelpRequest() {
        SendOrderActivity s = screen();
        View form = form(s);
        // With nothing filled in, the title check fires first.
        s.findViewById(R.id.fl_right1).performClick();
        assertEquals("请输入标题!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.bill_name)).setText("陪老人散步");
        s.findViewById(R.id.fl_right1).performClick();
        assertEquals("请选择分类!", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.lin_select).performClick();
        // The category result is delivered directly, without opening the picker screen.
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("mCategory", "7").putExtra("mCategoryName", "家政"));
        s.findViewById(R.id.fl_right1).performClick();
        // The paid switch was never turned on, so the stored order is type 2, a help request.
        assertEquals(2, published().get("type").getAsInt());
    }
}
