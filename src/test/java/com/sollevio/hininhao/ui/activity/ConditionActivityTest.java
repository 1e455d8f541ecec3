/*
 * Checks the terms screen for a signed-in user. ConditionActivity shows the user agreement HTML,
 * and both its protocol link and the join dialog's protocol button start ProtocolActivity with
 * type 1. ProtocolActivity picks its title and HTML by type: 1 is the user agreement and 2 is the
 * privacy policy. The dialog's btn2 moves on to UserMsgActivity and finishes the terms screen.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConditionActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Waits until the WebView has been given content through loadDataWithBaseURL, then returns
     * that HTML.
     */
    private static String html(Activity a) {
        WebView web = a.findViewById(R.id.webview);
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static Dialog join(Activity c) {
        c.findViewById(R.id.condition_immediately_to_join_button).performClick();
        // Runs the main looper so the dialog is shown before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns "title:html", so a single startsWith checks both the title and the start of the
     * HTML, e.g. "用户协议:<h3>…".
     */
    private static String shows(Intent protocol) {
        ProtocolActivity p = Robolectric.buildActivity(ProtocolActivity.class, protocol).setup().get();
        return p.<TextView>findViewById(R.id.tv_title).getText() + ":" + html(p);
    }

    @Test
    public void termsLeadToProtocolAndToTheProfileForm() {
        backend.signIn("13800138000", false);
        ConditionActivity c = Robolectric.buildActivity(ConditionActivity.class).setup().get();
        assertTrue(html(c).contains("“你好”用户协议"));
        OrderSteps.click(c.findViewById(R.id.protocol));
        // getIntExtra falls back to 0, so a missing type extra fails this check.
        assertEquals(1, shadowOf(c).getNextStartedActivity().getIntExtra("type", 0));
        join(c).findViewById(R.id.protocol).performClick();
        Intent terms = shadowOf(c).getNextStartedActivity();
        assertEquals(1, terms.getIntExtra("type", 0));
        assertTrue(shows(terms).startsWith("用户协议:<h3>“你好”用户协议"));
        // The type alone, with no component set, is enough to build ProtocolActivity directly.
        assertTrue(shows(new Intent().putExtra("type", 2)).startsWith("隐私协议:<h3>“你好”隐私政策"));

        join(c).findViewById(R.id.btn2).performClick();
        assertEquals(UserMsgActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.isFinishing());
    }
}
