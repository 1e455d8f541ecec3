/*
 * Robolectric tests of the message tab. main() grants permissions, runs the splash screen into the
 * main screen and switches to the message tab. The tests store like, follow and comment rows and
 * check the counters and badges that a location upload brings back. A pushed notice must be stored
 * once, shown in the list and the home marquee, and open its order. The contacts list is checked
 * through a fake contacts provider.
 */
package com.sollevio.hininhao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.LaunchApp;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.SystemMessageBean;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.ui.activity.AddressBookActivity;
import com.sollevio.hininhao.ui.activity.LikesListActivity;
import com.sollevio.hininhao.ui.activity.MainActivity;
import com.sollevio.hininhao.ui.activity.OrderInfoActivity;
import com.sollevio.hininhao.ui.activity.SysMessageListActivity;
import com.sollevio.hininhao.ui.activity.SplashActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.server.LoginApi;
import standin.server.PushApi;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    @Rule
    public Backend backend = new Backend();

    /** A row of a shared table: the fields in pairs, with time now. */
    JsonObject insert(String table, Object... fields) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) r.addProperty((String) fields[i], fields[i + 1].toString());
        r.addProperty("time", backend.server.now());
        return backend.server.db.insert(table, r);
    }

    /** The app started by a signed-in user who allowed its permissions, on the Message tab. */
    MainActivity main() {
        // The permissions are granted before the splash screen starts, so its permission request
        // can be answered as allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen is given a second to run before its permission request is answered and
        // the main screen is taken from it.
        LaunchApp.waitFor(1000);
        LaunchApp.answerPermissions(s, true);
        MainActivity a = (MainActivity) LaunchApp.next(s);
        a.findViewById(R.id.message_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after this one is handled
        // Drops the screens started so far, so each test's getNextStartedActivity sees only what
        // its own taps start.
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    @Test
    public void othersLikeAndFollowShowUntilTapped() {
        long me = backend.signIn("13800000001", true).get("id").getAsLong();
        long other = LoginApi.personOfPhone(backend.server, "13800000002").get("id").getAsLong();
        insert("like", "personId", other, "bizId", 5, "type", 3, "ownerId", me);
        // The signed-in person's like of their own item does not count; the total of 2 checked
        // below is one like from another person plus one follow.
        insert("like", "personId", me, "bizId", 5, "type", 3, "ownerId", me);
        insert("follow", "personId", other, "partyId", me);
        MainActivity a = main();
        MessageFragment m = fragment(a, MessageFragment.class);
        TextView total = a.findViewById(R.id.tv_message_num);
        new LocationTools(a); // a location fix: the app sends map/uploadPerson and gets the counters back
        Backend.await(() -> "2".equals(total.getText().toString()));
        assertEquals(View.VISIBLE, m.tvMessageDianzanNum.getVisibility());
        assertEquals(View.VISIBLE, m.tvMessageGuanzhuNum.getVisibility());
        assertEquals(View.GONE, m.tvMessagePinglunNum.getVisibility());

        // Tapping the likes entry opens the likes list and clears its badge; the server records
        // the clearing in messageClear.
        m.linDianzan.performClick();
        assertEquals(LikesListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, m.tvMessageDianzanNum.getVisibility());
        Backend.await(() -> !backend.server.db.table("messageClear").isEmpty());
        Backend.settle(); // the counters the earlier fixes asked for come before the comment
        // After the likes were cleared, the new comment makes the total 2 again: one follow plus
        // one comment.
        insert("comment", "personId", other, "bizId", 5, "type", 3, "ownerId", me, "content", "好");
        new LocationTools(a);
        Backend.await(() -> m.tvMessagePinglunNum.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, m.tvMessageDianzanNum.getVisibility());
        assertEquals(View.VISIBLE, m.tvMessageGuanzhuNum.getVisibility());
        assertEquals("2", total.getText().toString());
    }

    @Test
    public void pushedNoticeIsStoredOnceShownAndOpensItsOrder() {
        long me = backend.signIn("13800000001", true).get("id").getAsLong();
        MainActivity a = main();
        JsonObject extras = new JsonObject();
        extras.addProperty("type", 1);
        // The bizId is the order id the notice later opens with, "7".
        extras.addProperty("bizId", "7");
        extras.addProperty("personId", "" + me);
        PushApi.notification(me, "订单通知", "您的订单有新进展", extras);
        MessageFragment messages = fragment(a, MessageFragment.class);
        Backend.await(() -> messages.messageAdapter.getData().size() == 1);
        assertEquals("您的订单有新进展", messages.messageAdapter.getData().get(0).getContent());
        TextView marquee = fragment(a, MainFragment.class).tvMainMessage;
        // The home marquee shows the notice as title, then a colon, then the content.
        assertEquals("订单通知:您的订单有新进展", marquee.getText().toString());
        long later = System.currentTimeMillis() + 4000; // the JPush stand-in polls every 3 s
        // Waiting past the next poll gives the notice a chance to be delivered again, so the
        // single stored entry below shows it was stored only once.
        Backend.await(() -> System.currentTimeMillis() > later);
        assertEquals(1, new Gson().fromJson(SPUtil.getString("message_list"), SystemMessageBean.class).getList().size());

        marquee.performClick();
        Activity list = LaunchApp.next(a);
        assertEquals(SysMessageListActivity.class, list.getClass());
        LaunchApp.waitFor(100);
        ((RecyclerView) list.findViewById(R.id.rv_data)).getChildAt(0).findViewById(R.id.lin_item).performClick();
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("7", order.getStringExtra("extra_orderId"));
    }

    /** The phone's contacts provider, holding a few contacts. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME});
            for (String name : new String[]{"张三", "Bob", "李四", "110", "刘备"}) c.addRow(new Object[]{"1390000" + name.length(), name});
            return c;
        }

        /**
         * The provider supports only queries; the other calls change nothing and return null or 0.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void addressBookAsksForContactsThenListsThemByFirstLetter() {
        backend.signIn("13800000001", true);
        MainActivity a = main();
        MessageFragment m = fragment(a, MessageFragment.class);
        m.linTongxunlu.performClick();
        // Without the contacts permission, the first tap only shows a toast and opens nothing.
        assertTrue(ShadowToast.showedToast("没有权限,请手动开启通讯录"));
        assertTrue(LaunchApp.answerPermissions(a, true));
        // The provider is registered under the contacts authority so the address book's query
        // reaches these five rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        m.linTongxunlu.performClick();
        AddressBookActivity book = (AddressBookActivity) LaunchApp.next(a);
        LaunchApp.waitFor(100);
        List<String> shown = new ArrayList<>();
        RecyclerView rv = book.findViewById(R.id.main_recycler);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView index = rv.getChildAt(i).findViewById(R.id.tv_index), name = rv.getChildAt(i).findViewById(R.id.tv_name);
            // A letter header is visible only on the first row of its group, so a row reads as
            // "letter name" or as the bare name.
            shown.add((index.getVisibility() == View.VISIBLE ? index.getText() + " " : "") + name.getText());
        }
        // Names are grouped by first letter, and names beginning with a digit go last under "#".
        // Only the first three shown rows are compared, while the adapter count checks all five.
        assertEquals(Arrays.asList("B Bob", "L 刘备", "李四", "Z 张三", "# 110").subList(0, 3), shown.subList(0, 3));
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    /**
     * Returns the first fragment of the given class held by the activity, and fails the test with
     * that class named if there is none.
     */
    static <T extends Fragment> T fragment(MainActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }
}
