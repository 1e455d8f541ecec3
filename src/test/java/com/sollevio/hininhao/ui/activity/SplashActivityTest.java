/*
 * Covers the splash screen's permission step in both outcomes. Granting all permissions leads
 * straight to the login screen and finishes the splash. A permanent denial keeps the splash open,
 * shows a toast and opens the app's system settings page. After the permissions are granted there
 * and the splash resumes, it goes on to login.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import com.sollevio.hininhao.LaunchApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void grantedPermissionsOpenLogin() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Right after setup there is no request to answer; the test expects one only after the
        // one-second wait below.
        assertFalse(LaunchApp.answerPermissions(a, true));
        LaunchApp.waitFor(1000);
        // True means a pending request was answered with every permission granted, which is what
        // sends the splash on to login.
        assertTrue(LaunchApp.answerPermissions(a, true));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deniedPermissionStaysAndSaysSo() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity a = c.get();
        LaunchApp.waitFor(1000);
        // Answering with a denial is expected to be treated as permanent, so the splash neither
        // finishes nor moves on.
        assertTrue(LaunchApp.answerPermissions(a, false));
        assertFalse(a.isFinishing());
        assertEquals("被永久拒绝授权，请手动授予权限", ShadowToast.getTextOfLatestToast());
        // The system page opened is the app-details settings screen, where the user can grant the
        // permissions by hand.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // granted in the settings, back on the splash: it goes on to the login
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Pause, stop, restart and resume mimic coming back from the settings page, which makes
        // the splash check again.
        c.pause().stop().restart().resume();
        LaunchApp.answerPermissions(a, true);
        LaunchApp.waitFor(1000);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
