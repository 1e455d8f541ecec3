/*
 * Robolectric test of the Me tab. It stores a balance, an address, one order and one income row
 * for the signed-in person, opens the main screen and switches to the Me tab. It then waits for
 * the IM sign-in and pauses and resumes the activity. The card's texts are checked, along with the
 * IM user record, which takes the nickname and an avatar. Finally it checks that the withdraw
 * button and the list row open WithdrawActivity and WalletActivity. The IM session is logged out
 * after each test.
 */
package com.sollevio.hininhao.ui.fragment;

import static com.sollevio.hininhao.MeSteps.row;
import static com.sollevio.hininhao.MeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import androidx.fragment.app.Fragment;
import cn.jpush.im.android.api.JMessageClient;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.tool.JMessageUtil;
import com.sollevio.hininhao.ui.activity.MainActivity;
import com.sollevio.hininhao.ui.activity.WalletActivity;
import com.sollevio.hininhao.ui.activity.WithdrawActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * The tab's view is kept in a field because the lambdas passed to Backend.await can read a
     * field even though it is assigned inside the loop.
     */
    View v;

    @After
    public void logout() {
        // Ends the IM session after each test so the next test does not start already logged in.
        JMessageUtil.logout();
    }

    /** The Me tab shows the person/detail card; the IM user, nameless so far, takes the nickname. */
    @Test
    public void cardShowsProfileBalanceAndIncomeAndNamesTheImUser() {
        JsonObject me = backend.signIn("13800000001", true);
        // Setting these on the returned row changes the values the server serves for this person.
        me.addProperty("balance", 88.5);
        me.addProperty("addr", "北京市朝阳区");
        JsonObject order = new JsonObject(), income = new JsonObject();
        // One order with this person as party A gives the order count of "1" checked below.
        order.add("partyAId", me.get("id"));
        backend.server.db.insert("order", order);
        income.add("personId", me.get("id"));
        income.addProperty("amount", 5.0);
        // The income is dated now, so it counts toward today's income of ￥5.00.
        income.addProperty("time", backend.server.now());
        backend.server.db.insert("accountDetail", income);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        a.findViewById(R.id.my_ll).performClick();
        // The IM sign-in finishes asynchronously; the activity is paused and resumed only after it
        // has finished.
        Backend.await(() -> JMessageClient.getMyInfo() != null);
        c.pause().resume();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) v = f.getView();
        Backend.await(() -> text(v, R.id.tv_tx_price).equals("可提现余额:￥ 88.5"));
        assertEquals("用户0001", text(v, R.id.tv_nick_name));
        assertEquals("北京市朝阳区", text(v, R.id.tv_address));
        assertEquals("1", text(v, R.id.tv_order_num));
        assertEquals("￥5.00", text(v, R.id.tv_today_income));
        // The IM user is given the app nickname only after the profile loads, so the test waits
        // for the record to change.
        Backend.await(() -> !backend.server.db.find("imUser", u -> u.get("nickname").getAsString().equals("用户0001")).isEmpty());
        // the new person's default avatar is downloaded and becomes the IM user's avatar
        Backend.await(() -> !backend.server.db.find("imUser", u -> !u.get("avatar").getAsString().isEmpty()).isEmpty());

        // Drops the screens started so far, so the next two reads return what the two taps start.
        shadowOf(a).clearNextStartedActivities();
        v.findViewById(R.id.tv_tx_price_btn).performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(v.findViewById(R.id.rv_data), -1, 0).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
