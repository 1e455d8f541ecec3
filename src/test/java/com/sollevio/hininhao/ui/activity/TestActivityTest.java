/*
 * Uses the test page's two input boxes, each with its own go button. An empty box makes either
 * button show a toast and start nothing. An order number starts the order-detail screen with the
 * number as a string extra, and an address starts the web view screen, which then loads that
 * address.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 测试 page (long press on the version in Settings): an order by its number, a web address in the web view. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void opensAnOrderByNumberOrAnAddressInTheWebView() {
        // The page needs a signed-in person before it is built.
        backend.signIn("13800000001", true);
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        // No order number has been typed yet, so the first button only shows a toast.
        a.findViewById(R.id.fl_right1).performClick();
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etOrderNum)).setText("7");
        a.findViewById(R.id.fl_right1).performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfo2Activity.class.getName(), order.getComponent().getClassName());
        // The number reaches the order screen as the string "7", not as a number.
        assertEquals("7", order.getStringExtra("extra_orderId"));

        // The second button checks its own box, which is still empty at this point.
        a.findViewById(R.id.fl_right2).performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etAddress)).setText("http://127.0.0.1/help/");
        a.findViewById(R.id.fl_right2).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        // The web view screen is built from the started intent, so it gets the address as its
        // extra.
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The view with the webview id is a container, and the WebView that loads the page is its
        // first child.
        WebView system = (WebView) ((ViewGroup) w.findViewById(R.id.webview)).getChildAt(0);
        assertEquals("http://127.0.0.1/help/", shadowOf(system).getLastLoadedUrl());
    }
}
