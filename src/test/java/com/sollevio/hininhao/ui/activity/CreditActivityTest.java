/*
 * Seeds news, order and personNews rows for the signed-in person, for today and for yesterday. It
 * then checks the daily and total credit that CreditActivity shows, the screens its task rows
 * open, and RankingActivity's order, names and grade members. The row helper did() writes each row
 * with the owner field and time format that its table uses.
 */
package com.sollevio.hininhao.ui.activity;

import static com.sollevio.hininhao.MeSteps.row;
import static com.sollevio.hininhao.MeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.LoginApi;
import standin.server.Server;

@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** A row of a shared table by the person, days ago (news keep their time as text, orders and posts in ms). */
    void did(JsonObject person, String table, int type, int daysAgo) {
        JsonObject r = new JsonObject();
        // Order rows name their owner in partyAId; the other tables use personId.
        r.add("order".equals(table) ? "partyAId" : "personId", person.get("id"));
        r.addProperty("type", type);
        // Counts back whole days in milliseconds: daysAgo 1 gives now minus 86,400,000.
        long t = backend.server.now() - daysAgo * 24 * 3600_000L;
        if ("news".equals(table)) r.addProperty("publishTime", Server.time(t));
        else r.addProperty("publishTime", t);
        backend.server.db.insert(table, r);
    }

    static View task(Activity a, int list, int i) {
        return row(a.findViewById(list), -1, i).findViewById(R.id.tv_credit_state);
    }

    static String opened(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Today's tasks count only today's rows of this person, capped per task; the total adds past days and the profile. */
    @Test
    public void todaysActionsCountAndTasksOpenTheirScreens() {
        JsonObject me = backend.signIn("13800000001", true);
        me.addProperty("ic", "110101199001011234");
        did(me, "news", 7, 0);
        // Three of today's orders test the per-task cap on today's credit.
        for (int i = 0; i < 3; i++) did(me, "order", 1, 0);
        did(me, "personNews", 3, 0);
        // Yesterday's two orders add to the total but not to today's credit.
        did(me, "order", 1, 1);
        did(me, "order", 1, 1);
        // A news row from another person today must not count toward my credit.
        did(LoginApi.personOfPhone(backend.server, "13800000002"), "news", 7, 0);
        // Called only for its effect: the third person must exist to appear as a grade member
        // below.
        LoginApi.personOfPhone(backend.server, "13800000003");
        CreditActivity a = Robolectric.buildActivity(CreditActivity.class).setup().get();
        Backend.await(() -> text(a, R.id.tv_today_integral).equals("今日积分:14分"));
        assertEquals("总积分:36分", text(a, R.id.tv_all_integral));
        // Row 1 of the daily tasks already shows "已完成".
        assertEquals("已完成", ((TextView) task(a, R.id.rv_data, 1)).getText().toString());
        task(a, R.id.rv_data, 2).performClick();
        assertEquals(SendHelpOthersActivity.class.getName(), opened(a));
        task(a, R.id.rv_data, 0).performClick();
        assertEquals(NewsAddActivity.class.getName(), opened(a));
        task(a, R.id.rv_data2, 2).performClick();
        assertEquals(UserDataInfoActivity.class.getName(), opened(a));

        RankingActivity r = Robolectric.buildActivity(RankingActivity.class).setup().get();
        // With 36 points, the signed-in user holds first place on the ranking.
        Backend.await(() -> text(r, R.id.tv_jf_num_1).equals("36分"));
        assertEquals("用户0001", text(r, R.id.tv_nike_name_1));
        assertEquals("用户0002", text(r, R.id.tv_nike_name_2));
        View grade1 = row(r.findViewById(R.id.rv_data), -1, 1);
        assertEquals("信誉新人", text(grade1, R.id.tv_level));
        grade1.findViewById(R.id.fl_right1).performClick();
        RecyclerView members = grade1.findViewById(R.id.rv_data);
        Backend.await(() -> members.getAdapter().getItemCount() == 1); // the grade's first is its own row
        assertEquals("用户0003", text(row(members, -1, 0), R.id.tv_nick_name));
        r.findViewById(R.id.img_user_ranking2).performClick();
        // The second-place picture opens the profile of person "2".
        assertEquals("2", shadowOf(r).getNextStartedActivity().getStringExtra("personId"));
    }
}
