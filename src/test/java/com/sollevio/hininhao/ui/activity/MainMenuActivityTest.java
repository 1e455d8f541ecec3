/*
 * Tests MainMenuActivity as the centre button opens it: menu clicks mapIv on a MainActivity from
 * MainActivityTest.open and builds the menu from the intent that click launched. The tests check
 * the weather, clock, date and lunar lines, and the flash line, which is matched against news rows
 * of type 7. They also check the button targets, and that a user with an incomplete profile is
 * held back by a toast or a dialog.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.LaunchApp;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.tools.LocationTools;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** The menu as the centre button opens it. */
    MainMenuActivity open(boolean complete) throws Exception {
        return menu(MainActivityTest.open(backend, complete, true).get());
    }

    /**
     * Building the activity from the launched intent keeps whatever extras MainActivity put on it.
     */
    static MainMenuActivity menu(MainActivity main) {
        main.findViewById(R.id.mapIv).performClick();
        LaunchApp.waitFor(100);
        return Robolectric.buildActivity(MainMenuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static String text(MainMenuActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * This clicks the view, waits 100 ms and removes the next launched intent. It returns that
     * intent's short class name, or null when the click launched nothing.
     */
    static String click(MainMenuActivity a, int id) {
        a.findViewById(id).performClick();
        LaunchApp.waitFor(100);
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void showsWeatherLunarDateAndFlash() throws Exception {
        // the server's day is 2026-12-18: the menu's date and lunar lines follow the weather report's time
        backend.server.clockOffset = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-18 12:00").getTime() - System.currentTimeMillis();
        MainActivity main = MainActivityTest.open(backend, true, true).get();
        // The test waits for MainActivity's first weather report before clearing it.
        Backend.await(() -> LocationTools.weatherLive != null);
        LocationTools.weatherLive = null; // the menu opens before a location fix has brought the weather
        MainMenuActivity a = menu(main);
        Backend.await(() -> {
            LaunchApp.waitFor(10_000); // the menu looks again every 2 s; the next fix comes 3 min later
            return "26℃".equals(text(a, R.id.tv_2));
        });
        assertEquals("深圳市", text(a, R.id.tv_3));
        // The clock line is checked only for its HH:mm shape, since its value depends on the wall
        // clock.
        assertTrue(text(a, R.id.tv_4).matches("\\d\\d:\\d\\d"));
        assertTrue(text(a, R.id.tv_5).startsWith("12月18日星期"));
        assertEquals("丙午年冬月初十", text(a, R.id.tv_6));
        Backend.await(() -> text(a, R.id.tv_flash).length() > 0);
        String flash = text(a, R.id.tv_flash);
        // The flash line must equal the title of at least one news row of type 7.
        assertFalse(backend.server.db.find("news", n -> n.get("type").getAsInt() == 7 && n.get("title").getAsString().equals(flash)).isEmpty());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        MainMenuActivity a = open(true);
        assertEquals(".ui.activity.ReceivingOrderActivity", click(a, R.id.menu_iv_1));
        assertEquals(".ui.activity.ZrwlActivity", click(a, R.id.menu_iv_2));
        assertEquals(".ui.activity.SendOrderActivity", click(a, R.id.menu_iv_3));
        // ZrwlActivity is also built directly, with no intent, to check that its title bar still
        // renders.
        ZrwlActivity z = Robolectric.buildActivity(ZrwlActivity.class).setup().get();
        assertEquals("助人为乐", ((TextView) z.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void incompleteProfileIsStopped() throws Exception {
        // Signing in with complete = false leaves the profile incomplete. The first button then
        // launches nothing and shows a toast. The third shows a dialog whose confirm opens
        // UserMsgActivity with complete_user_data set to true.
        MainMenuActivity a = open(false);
        assertNull(click(a, R.id.menu_iv_1));
        assertEquals("请先完善个人信息", ShadowToast.getTextOfLatestToast());
        assertNull(click(a, R.id.menu_iv_3));
        OrderSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UserMsgActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("complete_user_data", false));
    }
}
