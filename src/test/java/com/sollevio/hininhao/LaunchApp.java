/*
 * Runs the app under Robolectric from a plain main method. If no server is named, main starts one
 * on a free port, publishes its URL in hnh.server, runs the Start test through JUnitCore and stops
 * the server afterwards. Start walks the app screen by screen. On each screen it prints the
 * visible views, lets 3 s of looper time pass, allows any pending permission request and follows
 * the next started activity. answerPermissions and next are public helpers that other tests reuse.
 * The answered field is shared across their calls.
 */
package com.sollevio.hininhao;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import standin.server.Server;

/**
 * Starts the app under Robolectric, its host here, with the backend stand-in server beside it (started in-process
 * unless -Dhnh.server names one): launches the LAUNCHER activity with App as the application,
 * answers the permission requests as a user tapping "Allow" would, lets the main looper run, follows each screen
 * that is started, prints its views and saves a screenshot of the last one.
 */
public class LaunchApp {
    public static void main(String[] args) throws Exception {
        Server server = null;
        // A server is started here only when -Dhnh.server is absent, so the app can also be
        // pointed at a server running elsewhere.
        if (System.getProperty("hnh.server") == null) {
            server = Server.start(0, Paths.get("stubs/server/data"));
            System.setProperty("hnh.server", server.url());
            System.out.println("Stand-in server at " + server.url());
        }
        // The property is set before the test runs, so the app under Robolectric sees the server's
        // URL.
        Result r = new JUnitCore().run(Start.class);
        // Only a server started here is stopped; an external one keeps running.
        if (server != null) server.stop();
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // Exit status is 0 when the test passed and 1 otherwise, so scripts can check the run.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Lets the main looper run for the given time, as the user waits. */
    public static void waitFor(long millis) {
        // idleFor moves the paused main looper's clock forward and runs the tasks due in that
        // window; it does not wait in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The last request answered; getLastRequestedPermission keeps returning it, so without this a
     * later hop would answer the same request again.
     */
    private static ShadowActivity.PermissionsRequest answered;

    /** Answers the activity's pending permission request: all allowed, or all denied. Returns false if none. */
    public static boolean answerPermissions(Activity a, boolean allow) {
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
        if (req == null || req == answered) return false;
        answered = req;
        // There is one result per requested permission, all the same: three permissions allowed
        // give {GRANTED, GRANTED, GRANTED}.
        int[] results = new int[req.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granting on the application shadow makes later permission checks pass, not just this
            // one callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
            // allowing fine location allows its group, coarse location too, as Android does
            if (Arrays.asList(req.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }
        // The result is handed straight to the activity's callback, as the system does once the
        // dialog is answered; idle then runs whatever the callback posted.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Opens the screen that the activity started last, if any. */
    public static Activity next(Activity a) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees a
        // newer start. An intent with no component gives null.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null || i.getComponent() == null) return null;
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(activityClass(i.getComponent().getClassName()), i).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(String name) {
        try {
            // The cast is unchecked. A name that is not on the classpath ends the run with
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Native graphics mode makes draw produce real pixels. 360x640 dp at xhdpi (2x) gives a
     * 720x1280 px screen, and so a 720x1280 screenshot.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Start {
        @Test
        public void show() throws Exception {
            Context ctx = RuntimeEnvironment.getApplication();
            Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            Activity a = Robolectric.buildActivity(activityClass(launch.getComponent().getClassName()), launch).setup().get();
            // There are at most five hops; the loop ends early when a screen starts no further
            // activity.
            for (int hop = 0; hop < 5; hop++) {
                print(a);
                waitFor(3000);
                answerPermissions(a, true);
                Activity n = next(a);
                if (n == null) break;
                a = n;
            }
            View root = a.getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // The path comes from -Dscreenshot, default target/screen.png; missing parent
            // directories are created first.
            File out = new File(System.getProperty("screenshot", "target/screen.png"));
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        }

        private static void print(Activity a) {
            System.out.println("Screen: " + a.getClass().getName());
            dump(a.getWindow().getDecorView(), "  ");
        }

        private static void dump(View v, String indent) {
            // Views that are invisible or gone are skipped along with their whole subtree.
            if (v.getVisibility() != View.VISIBLE) return;
            String id = "";
            try {
                // Ids with no resource entry make getResourceEntryName throw; such views are
                // printed without an id.
                if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
            // TextView subclasses such as buttons and edit fields also get their text printed in
            // quotes.
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                // Each level of nesting adds two spaces of indent.
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
