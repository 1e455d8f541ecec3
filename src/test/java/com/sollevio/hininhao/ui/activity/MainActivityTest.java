/*
 * Robolectric tests drive MainActivity against the Backend rule's server, covering the bottom
 * tabs, the centre button, the floating ball and its menu, location reports feeding the message
 * badge, and the update check. Each test calls open to sign in, grant permissions, set the overlay
 * answer and build the activity. It then clicks views and checks the results through shown, the
 * visible fragment, and started, the next launched screen. It also reads rows from
 * backend.server.db and the dialogs that ShadowDialog records. open is static so that
 * MainMenuActivityTest reuses the same start-up path.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.LaunchApp;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.ui.fragment.MainFragment;
import com.sollevio.hininhao.ui.fragment.MessageFragment;
import com.sollevio.hininhao.ui.fragment.TrendFragment;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import standin.server.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test-class instance for each test method, so every test gets its own
     * Backend rule object.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Signs in on the login screen's session and opens the main screen as the login does, with the permissions the
     * splash asked for granted; overlay = how the user answered the floating ball's permission.
     */
    public static ActivityController<MainActivity> open(Backend backend, boolean complete, boolean overlay) throws Exception {
        // Everything here must happen before MainActivity.setup(), because the activity checks
        // permissions and overlay access while it starts. floatBallAsksForTheOverlayPermission
        // sees the settings intent as soon as open returns.
        Robolectric.buildActivity(LoginActivity.class).setup();
        backend.signIn("13800000001", complete);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(overlay);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * This returns the first visible fragment, or null when none is visible. The tab assertions
     * rely on the activity showing one tab fragment at a time.
     */
    static Fragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees a newer launch. The
     * short class name is relative to the package, for example ".ui.activity.MainMenuActivity".
     * The result is null when nothing was started.
     */
    static String started(MainActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void tabsSwitchAndCentreOpensMenu() throws Exception {
        MainActivity a = open(backend, true, true).get();
        assertTrue(shown(a) instanceof MainFragment);
        // Each tab click is followed by a 100 ms wait before the visible fragment is checked.
        a.findViewById(R.id.trend_ll).performClick();
        LaunchApp.waitFor(100);
        assertTrue(shown(a) instanceof TrendFragment);
        a.findViewById(R.id.message_ll).performClick();
        LaunchApp.waitFor(100);
        assertTrue(shown(a) instanceof MessageFragment);
        assertTrue(a.findViewById(R.id.message_tv).isSelected());
        a.findViewById(R.id.mapIv).performClick();
        LaunchApp.waitFor(100);
        assertEquals(".ui.activity.MainMenuActivity", started(a));
    }

    @Test
    public void signedOutTabsOpenLogin() throws Exception {
        MainActivity a = open(backend, true, true).get();
        // Storing an empty access token makes the running activity treat the user as signed out.
        // The "my" tab then launches LoginActivity, and the home fragment stays the one shown.
        SPUtil.put("Access_Token", "");
        a.findViewById(R.id.my_ll).performClick();
        LaunchApp.waitFor(100);
        assertEquals(".ui.activity.LoginActivity", started(a));
        assertTrue(shown(a) instanceof MainFragment);
    }

    @Test
    public void leavingWithinASecondOfTheStart() throws Exception {
        // This takes the activity to destroyed right after setup and then waits 1500 ms, so work
        // scheduled during start runs after destruction. The test passes as long as nothing
        // throws.
        open(backend, true, true).pause().stop().destroy();
        LaunchApp.waitFor(1500);
    }

    @Test
    public void floatBallItemsOpenTheirScreens() throws Exception {
        MainActivity a = open(backend, true, true).get();
        // The test waits 1500 ms before using the ball, which is past the first-second window that
        // leavingWithinASecondOfTheStart covers.
        LaunchApp.waitFor(1500);
        a.mFloatballManager.onFloatBallClick();
        ViewGroup content = a.findViewById(android.R.id.content);
        // With overlay access granted, content holds 3 children (see
        // floatBallAsksForTheOverlayPermission), and the menu is the second-to-last one, index 1.
        ViewGroup menu = (ViewGroup) content.getChildAt(content.getChildCount() - 2);
        assertEquals(View.VISIBLE, menu.getVisibility());
        String[] screens = {"OffenderAddActivity", "SendHelpOthersActivity", "NewsAddActivity", "CustomerServiceActivity",
                "SendTrendActivity", "SendOrderActivity"};
        // The six menu children are clicked in order, and each must launch the screen at the same
        // index in screens. After the last click the menu is hidden.
        for (int i = 0; i < 6; i++) {
            menu.getChildAt(i).performClick();
            assertEquals(".ui.activity." + screens[i], started(a));
        }
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void floatBallAsksForTheOverlayPermission() throws Exception {
        ActivityController<MainActivity> c = open(backend, true, false);
        MainActivity a = c.get();
        // With overlay access denied, the first launch is the system overlay-permission screen,
        // and content keeps only its own child. After access is granted, a pause and resume add
        // the ball and its menu, making 3 children.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
        ViewGroup content = a.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        ShadowSettings.setCanDrawOverlays(true);
        c.pause().resume();
        assertEquals(3, content.getChildCount());
    }

    @Test
    public void locationFixesReportPositionAndFeedTheBadge() throws Exception {
        // These properties feed the app a location given as "lat,lng" and a city code. They are
        // cleared in finally so later tests do not inherit them.
        System.setProperty("hnh.location", "23.1291,113.2644");
        System.setProperty("hnh.citycode", "020");
        try {
            MainActivity a = open(backend, true, true).get();
            JsonObject me = LoginApi.personOfPhone(backend.server, "13800000001");
            Backend.await(() -> me.has("x"));
            // The server stores longitude as x and latitude as y, the reverse of the property's
            // order: x = 113.2644, y = 23.1291.
            assertEquals(113.2644, me.get("x").getAsDouble(), 1e-9);
            assertEquals(23.1291, me.get("y").getAsDouble(), 1e-9);
            assertEquals("020", SPUtil.getString("user_location_city_code"));
            LaunchApp.waitFor(500);
            // Right after start the badge is hidden because nothing is unread yet.
            assertEquals(View.GONE, a.tvMessageNum.getVisibility());

            // The test inserts one like of type 3 and one follow, both from the second user toward
            // the signed-in user and stamped with the server's current time. The badge should then
            // count them as 2.
            long other = LoginApi.personOfPhone(backend.server, "13800000002").get("id").getAsLong();
            long now = backend.server.now();
            JsonObject like = new JsonObject();
            like.addProperty("personId", other);
            like.addProperty("bizId", 1);
            like.addProperty("type", 3);
            like.add("ownerId", me.get("id"));
            like.addProperty("time", now);
            backend.server.db.insert("like", like);
            JsonObject follow = new JsonObject();
            follow.addProperty("personId", other);
            follow.add("partyId", me.get("id"));
            follow.addProperty("time", now);
            backend.server.db.insert("follow", follow);
            // The wait is 3 * 60 * 1000 = 180000 ms, so the periodic location report runs again
            // and brings the new count.
            LaunchApp.waitFor(3 * 60 * 1000);
            Backend.await(() -> a.tvMessageNum.getVisibility() == View.VISIBLE);
            assertEquals("2", a.tvMessageNum.getText().toString());
        } finally {
            System.clearProperty("hnh.location");
            System.clearProperty("hnh.citycode");
        }
    }

    /** Publishes a release on the server, as its console would. */
    void release(int versionCode, int force) {
        // deepCopy leaves release row 1 unchanged. The copy gets the new versionCode and force
        // flag and is inserted as another row.
        JsonObject r = backend.server.db.get("app", 1).deepCopy();
        r.addProperty("versionCode", versionCode);
        r.addProperty("isForceUpdate", force);
        backend.server.db.insert("app", r);
    }

    @Test
    public void newerVersionDownloadsTheApk() throws Exception {
        // versionCode 5 with isForceUpdate 0 brings the update dialog. Confirming it downloads the
        // file and launches an install intent of the APK MIME type, and the activity stays open.
        release(5, 0);
        MainActivity a = open(backend, true, true).get();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("1.修复已知问题\n2.优化首页加载速度", ((TextView) d.findViewById(R.id.tv_msg)).getText().toString());
        d.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data URI points at the downloaded file, whose content is read back
        // and checked.
        assertTrue(Files.readString(new File(install.getData().getPath()).toPath()).startsWith("Stand-in for the release APK"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void updateCheckComparesVersionsAndForces() throws Exception {
        open(backend, true, true);
        // The first open, with only the default release row, waits 1500 ms of wall time and must
        // show no dialog.
        long end = System.currentTimeMillis() + 1500;
        Backend.await(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());

        // A forced release with versionCode 6 shows the dialog, and cancelling it finishes
        // MainActivity.
        release(6, 1);
        MainActivity a = open(backend, true, true).get();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        LaunchApp.waitFor(100);
        assertTrue(a.isFinishing());
    }
}
