package com.sollevio.hininhao.mode.receiver;

import static com.sollevio.hininhao.OrderSteps.api;
import static com.sollevio.hininhao.OrderSteps.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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

    static Dialog shown(Class<? extends Dialog> kind) {
        Backend.await(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theOtherPartysStepShowsOverTheScreenAndOpensTheOrder() throws Exception {
        backend.signIn("13800000001", true);
        OrderSteps.publish("修水管", 22.54, 114.05);
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class).setup().get();
        JMessageUtil.login();
        backend.signIn("13800000002", true);
        ok(api().receive("1"));
        backend.signIn("13800000001", true);
        Dialog applied = shown(OrderMessageDialog.class);
        applied.findViewById(R.id.btn_commit).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("extra_orderId"));

        ok(api().draft("2030-01-01 00:00:00", "2030-01-02 00:00:00", "修好厨房的水管", 150, "1", "深圳", 22.5, 114.0, "2"));
        backend.signIn("13800000002", true);
        JMessageUtil.login();
        Dialog contract = shown(OrderMessageDialog2.class);
        Backend.await(() -> contract.findViewById(R.id.lin_contact).getVisibility() == View.VISIBLE);
        contract.findViewById(R.id.btn_commit).performClick();
        assertEquals(OrderInfo2Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
