package com.sollevio.hininhao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.chat.activity.MyChatActivity1;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.mode.net.WebApi;
import com.sollevio.hininhao.tools.LocationTools;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Call;

/** Steps the order tests share. */
public class OrderSteps {
    /**
     * A location fix at hnh.location (default 22.5431,114.0579), location allowed; waits until the fix is reported as
     * the signed-in person me (the person's row on the server).
     */
    public static void fix(JsonObject me) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationTools.getInstance(RuntimeEnvironment.getApplication());
        Backend.await(() -> me.has("x"));
    }

    public static WebApi api() {
        return RetrofitManager.getInstance().getWebApi();
    }

    /** Sends the call as the signed-in person and checks that the server took it. */
    public static <T extends BaseBean> T ok(Call<T> call) throws IOException {
        T reply = call.execute().body();
        assertTrue(reply.getMsg(), reply.isSucc());
        return reply;
    }

    /** Checks that the server refuses the call with the message. */
    public static void no(String msg, Call<? extends BaseBean> call) throws IOException {
        assertEquals(msg, call.execute().body().getMsg());
    }

    /** Publishes a paid order at lat, lon as the signed-in person. */
    public static void publish(String title, double lat, double lon) throws IOException {
        ok(api().publish(title, "", "", lon, lat, "广东省深圳市", "1", "1", 1));
    }

    /** Party A's contract for the B, as ContractActivity sends it. */
    public static void draft(long partyBId, double amount) throws IOException {
        ok(api().draft("2030-01-01 00:00:00", "2030-01-02 00:00:00", "修好厨房的水管", amount, "1", "深圳", 114.0, 22.5, "" + partyBId));
    }

    /** The tags of the pushes queued for the person, taken off the queue. */
    public static List<String> pushes(Backend backend, long personId) throws IOException {
        List<String> tags = new ArrayList<>();
        try (java.io.InputStream in = new URL(backend.server.url() + "push/poll?alias=hnh" + personId).openStream()) {
            JsonArray items = JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonArray();
            for (JsonElement e : items) {
                tags.add(JsonParser.parseString(e.getAsJsonObject().get("content").getAsString()).getAsJsonObject().get("tag").getAsString());
            }
        }
        return tags;
    }

    /** Picks a small PNG into a media grid: add, "图片", the gallery's answer. */
    public static void pickPhoto(Activity host, RecyclerView grid, String name) throws IOException {
        tapItem(grid, grid.getAdapter().getItemCount() - 1);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片");
        File photo = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The pattern of an uploaded file's store key: a random UUID, "_", then the file's name. */
    public static String key(String name) {
        return "[0-9a-f-]{36}_" + java.util.regex.Pattern.quote(name);
    }

    /** Clicks, then lets the looper run (ButterKnife drops a second click in the same frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's item at the position. */
    public static void tapItem(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /** Clicks the view under root that shows the text. */
    public static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Opens an order screen as its start() does. */
    public static <T extends Activity> T open(Class<T> screen, long orderId) {
        MyChatActivity1.chatState = 1;
        return Robolectric.buildActivity(screen, new Intent().putExtra("extra_orderId", "" + orderId)).setup().get();
    }
}
