/*
 * Runs one order between two signed-in phones and checks that each party sees the other's step as
 * a dialog over OrderActivity. The first user publishes an order and keeps OrderActivity open, the
 * second calls receive on order "1", and back as the first user an OrderMessageDialog appears
 * whose commit button starts OrderInfoActivity for that order. A draft by the first user then
 * reaches the second user as OrderMessageDialog2, which opens OrderInfo2Activity. The order of the
 * as() calls matters, because each one changes who the current user is.
 */
package com.sollevio.hininhao.mode.receiver;

import static com.sollevio.hininhao.OrderSteps.api;
import static com.sollevio.hininhao.OrderSteps.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.tool.JMessageUtil;
import com.sollevio.hininhao.ui.activity.OrderActivity;
import com.sollevio.hininhao.ui.activity.OrderInfo2Activity;
import com.sollevio.hininhao.ui.activity.OrderInfoActivity;
import com.sollevio.hininhao.ui.dialog.OrderMessageDialog;
import com.sollevio.hininhao.ui.dialog.OrderMessageDialog2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Order pushes: queued by the server for the other party, delivered by the JPush stand-in, shown over the screen. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Signs in the phone "1380000000" followed by n: as(1) is 13800000001 and as(2) is
     * 13800000002.
     */
    JsonObject as(int n) {
        return backend.signIn("1380000000" + n, true);
    }

    /**
     * Waits until the latest dialog has the given class and is showing, then returns it. A dialog
     * of another class that is still on top does not end the wait.
     */
    static Dialog shown(Class<? extends Dialog> kind) {
        Backend.await(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theOtherPartysStepShowsOverTheScreenAndOpensTheOrder() throws Exception {
        as(1);
        OrderSteps.publish("修水管", 22.54, 114.05);
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class).setup().get();
        JMessageUtil.login();
        as(2);
        ok(api().receive("1"));
        as(1);
        Dialog applied = shown(OrderMessageDialog.class);
        applied.findViewById(R.id.btn_commit).performClick();
        // The commit click starts the next activity from the OrderActivity screen, so the intent
        // is read from that screen's shadow.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The extra must carry the same id that the second user passed to receive.
        assertEquals("1", opened.getStringExtra("extra_orderId"));

        OrderSteps.draft(2, 150);
        as(2);
        JMessageUtil.login();
        // The second user's IM login comes first, then the wait for the dialog.
        Dialog contract = shown(OrderMessageDialog2.class);
        // The dialog is already showing before lin_contact becomes visible, so the test waits for
        // that section before it clicks commit.
        Backend.await(() -> contract.findViewById(R.id.lin_contact).getVisibility() == View.VISIBLE);
        contract.findViewById(R.id.btn_commit).performClick();
        assertEquals(OrderInfo2Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
