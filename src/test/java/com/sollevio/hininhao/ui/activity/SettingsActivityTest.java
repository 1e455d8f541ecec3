/*
 * Walks from the main screen's "my" tab to Settings, then checks Settings end to end. It checks
 * the shown version, that a long press on it opens the test page, and that logging out clears the
 * stored tokens, starts the login screen and finishes both Settings and the main activity.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.LaunchApp;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void versionTestPageAndLogout() throws Exception {
        MainActivity main = MainActivityTest.open(backend, true, true).get();
        main.findViewById(R.id.my_ll).performClick();
        // Each click is followed by a short wait, so that whatever it posts has run before the
        // started intent is read.
        LaunchApp.waitFor(100);
        main.findViewById(R.id.setting_iv).performClick();
        LaunchApp.waitFor(100);
        // Settings is built from the very intent the settings icon started, so it receives the
        // same extras.
        Intent i = shadowOf(main).getNextStartedActivity();
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class, i).setup().get();
        TextView code = a.findViewById(R.id.tv_code);
        assertEquals("1.0", code.getText().toString());
        // A long press on the version text is the only way into TestActivity that this test shows.
        code.performLongClick();
        assertEquals(TestActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Logout is found by its button text rather than by id, and it leaves both stored keys as
        // empty strings, not removed.
        OrderSteps.tap(a.getWindow().getDecorView(), "退出登录");
        assertEquals("", SPUtil.getString("Access_Token"));
        assertEquals("", SPUtil.getString("user_person_id"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Logout must also close the main activity that opened Settings, not only Settings itself.
        assertTrue(main.isFinishing());
    }
}
