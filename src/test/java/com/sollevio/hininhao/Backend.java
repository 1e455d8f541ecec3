package com.sollevio.hininhao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.im.android.api.JMessageClient;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;
import standin.server.LoginApi;
import standin.server.Server;

/** Starts the backend stand-in server in-process on a free port and points the app at it (setting hnh.server). */
public class Backend extends ExternalResource {
    public Server server;
    /** The running server's data, which its handlers change under this lock (rows the tests hold included). */
    private static Object data = new Object();

    @Override
    protected void before() throws Throwable {
        // the app's process-wide state starts afresh, as in a new process: the location reporter, the IM session,
        // EventBus's subscribers, and ButterKnife's click debouncer (shut by a test that ended right after a click)
        ReflectionHelpers.setStaticField(LocationTools.class, "instance", null);
        LocationTools.weatherLive = null;
        LocationTools.mlat = LocationTools.mlon = -1;
        JMessageClient.logout();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = Server.start(0, Paths.get("stubs/server/data"));
        data = server.db;
        System.setProperty("hnh.server", server.url());
    }

    @Override
    protected void after() {
        // lets the tasks the last clicks posted run (ButterKnife re-enables clicks through one), so the next test's
        // first click is not swallowed
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("hnh.server");
        // the calls still on their way fail now; their replies are posted to this test's main looper (cleared before
        // the next test), not into the next test's setup, once OkHttp has no call running (its threads carry the URL)
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end && calling()) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
    }

    /** Whether one of the app's calls is on its way: OkHttp names the thread running a call after its URL. */
    private static boolean calling() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    /**
     * Signs the phone in as a finished login/in would and saves
     * the session where the app keeps it; profileComplete marks the person as past the real-name onboarding.
     * Returns the person's row on the server.
     */
    public JsonObject signIn(String phone, boolean profileComplete) {
        JsonObject person = LoginApi.personOfPhone(server, phone);
        person.addProperty("improve", profileComplete);
        JsonObject session = LoginApi.session(server, person);
        SPUtil.put("user_person_id", session.get("personId").getAsString());
        SPUtil.put("Access_Token", session.get("accessToken").getAsString());
        SPUtil.put("Refresh_Token", session.get("refreshToken").getAsString());
        SPUtil.put("user_phone", phone);
        SPUtil.put("user_data_complete", person.get("improve").getAsBoolean());
        return person;
    }

    /**
     * Runs the main looper for a while (300 ms) and until the app has no call on its way, so that replies the app is
     * waiting for with no visible sign arrive.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end && !calling());
        shadowOf(Looper.getMainLooper()).idle(); // the replies of calls that ended since the last run
    }

    /** Runs the main looper, as the app waits for its network replies, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                synchronized (data) { // a handler still changing the rows the condition saw ends first
                    return;
                }
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
