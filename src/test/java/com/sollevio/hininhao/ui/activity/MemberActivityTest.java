/*
 * Each test signs a user in, builds the screen directly with Robolectric and checks the rendered
 * text, toasts and the server's "trace" table. It reads list rows and text through MeSteps.row and
 * MeSteps.text.
 */
package com.sollevio.hininhao.ui.activity;

import static com.sollevio.hininhao.MeSteps.row;
import static com.sollevio.hininhao.MeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.server.LoginApi;

/** The Me screens that mostly show: VIP plans, customer service, another user's page. */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void plansAreListedAndBuyingIsNotOpen() {
        backend.signIn("13800000001", true);
        MemberActivity a = Robolectric.buildActivity(MemberActivity.class).setup().get();
        assertEquals("黄金会员", text(row(a.findViewById(R.id.rv_data), 3, 1), R.id.tv_vip_type));
        // The nickname arrives after an asynchronous profile request, so it is awaited rather than
        // read at once.
        Backend.await(() -> text(a, R.id.tv_nick_name).equals("用户0001"));
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceCommitSaysDoneAndCloses() {
        backend.signIn("13800000001", true);
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // Committing with every field left empty is accepted. The toast and the finishing state
        // are the only things checked.
        a.findViewById(R.id.btn_commit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** Another user's page shows their profile and leaves a visit in their footprints; one's own page does not. */
    @Test
    public void otherUsersPageRecordsTheVisit() {
        String me = backend.signIn("13800000001", true).get("id").getAsString();
        JsonObject other = LoginApi.personOfPhone(backend.server, "13800000002");
        // The sign is set on the second user's server record before the page is opened.
        other.addProperty("sign", "乐于助人");
        // personId is passed as the string "2", the second user's id, which the visit row later
        // carries as partyId.
        UserInforActivity a = Robolectric.buildActivity(UserInforActivity.class, new Intent().putExtra("personId", "2")).setup().get();
        Backend.await(() -> text(a, R.id.tv_nick_name).equals("用户0002"));
        assertEquals("乐于助人", text(a, R.id.tv_sign));
        // The first and only "trace" row must record the signed-in user as the visitor.
        JsonObject visit = backend.server.db.table("trace").values().iterator().next();
        assertEquals(me, visit.get("personId").getAsString());
        assertEquals("2", visit.get("partyId").getAsString());
        UserInforActivity mine = Robolectric.buildActivity(UserInforActivity.class, new Intent().putExtra("personId", me)).setup().get();
        Backend.await(() -> text(mine, R.id.tv_nick_name).equals("用户0001"));
        // Opening one's own page adds no visit, so the table still holds 1 row.
        assertEquals(1, backend.server.db.table("trace").size());
    }
}
