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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void grantedPermissionsOpenLogin() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(LaunchApp.answerPermissions(a, true));
        LaunchApp.waitFor(1000);
        assertTrue(LaunchApp.answerPermissions(a, true));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deniedPermissionStaysAndSaysSo() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LaunchApp.waitFor(1000);
        assertTrue(LaunchApp.answerPermissions(a, false));
        assertFalse(a.isFinishing());
        assertEquals("被永久拒绝授权，请手动授予权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }
}
