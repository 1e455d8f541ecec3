package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.server.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class CollectListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Sets the row time to now plus personId, so a row for a larger id counts as newer. The order
     * the first test expects depends on the fan's id being larger than mine.
     */
    void follow(long personId, long partyId) {
        JsonObject f = new JsonObject();
        f.addProperty("personId", personId);
        f.addProperty("partyId", partyId);
        f.addProperty("time", backend.server.now() + personId);
        backend.server.db.insert("follow", f);
    }

    /**
     * True when at least one follow row matches the pair.
     */
    boolean follows(long personId, long partyId) {
        return !backend.server.db.find("follow", f -> f.get("personId").getAsLong() == personId && f.get("partyId").getAsLong() == partyId).isEmpty();
    }

    TextView button(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_guanzhu);
    }

    @Test
    public void followBackAndUnfollow() {
        long me = backend.signIn("13800000001", true).get("id").getAsLong();
        long a = LoginApi.personOfPhone(backend.server, "13800000002").get("id").getAsLong();
        long fan = LoginApi.personOfPhone(backend.server, "13800000003").get("id").getAsLong();
        follow(me, a);
        follow(fan, me);
        CollectListActivity act = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_data);
        Backend.await(() -> act.mAdapter.getData().size() == 2);
        // the fan came last: newest first, not followed back yet
        assertEquals("" + fan, act.mAdapter.getData().get(0).getPersonId());
        assertEquals("关注", button(rv, 0).getText().toString());
        button(rv, 0).performClick();
        // After following the fan back, both rows have to be marked as followed.
        Backend.await(() -> act.mAdapter.getData().get(0).isFllow() && act.mAdapter.getData().get(1).isFllow());
        assertTrue(follows(me, fan));

        // The follow-back can reorder the list, so the row of person a is looked up instead of
        // assumed.
        int i = act.mAdapter.getData().get(0).getPersonId().equals("" + a) ? 0 : 1;
        assertEquals("取消关注", button(rv, i).getText().toString());
        button(rv, i).performClick();
        // Unfollowing first asks for confirmation, and btn_y accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        // The row of the person just unfollowed leaves the list, so one row is left.
        Backend.await(() -> act.mAdapter.getData().size() == 1);
        assertFalse(follows(me, a));
    }

    @Test
    public void followTwiceOrUnfollowTwiceOrSelfIsRefused() throws Exception {
        long me = backend.signIn("13800000001", true).get("id").getAsLong();
        long a = LoginApi.personOfPhone(backend.server, "13800000002").get("id").getAsLong();
        assertTrue(call(RetrofitManager.getInstance().getWebApi().personFollowadd("" + a)).isSucc());
        BaseBean twice = call(RetrofitManager.getInstance().getWebApi().personFollowadd("" + a));
        assertEquals("已关注", twice.getMsg());
        assertEquals("不能关注自己", call(RetrofitManager.getInstance().getWebApi().personFollowadd("" + me)).getMsg());
        // Only the first add wrote a row; the refused repeat and the self-follow wrote nothing.
        assertEquals(1, backend.server.db.find("follow", f -> true).size());
        assertTrue(call(RetrofitManager.getInstance().getWebApi().personFollowdel("" + a)).isSucc());
        assertEquals("未关注", call(RetrofitManager.getInstance().getWebApi().personFollowdel("" + a)).getMsg());
    }

    /**
     * Runs the Retrofit call synchronously on the test thread and returns the parsed body.
     */
    static BaseBean call(retrofit2.Call<BaseBean> c) throws Exception {
        return c.execute().body();
    }
}
