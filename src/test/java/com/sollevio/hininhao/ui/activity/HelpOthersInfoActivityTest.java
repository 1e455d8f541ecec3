/*
 * Inserts a type-2 order owned by a second person straight into the order table and opens
 * HelpOthersInfoActivity on it as the first person. It waits for the order's title to load, sends
 * a comment and checks that the comment list holds exactly that comment.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class HelpOthersInfoActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void commentOnHelpRequestShowsUnderIt() {
        backend.signIn("13800000001", true);
        JsonObject o = new JsonObject();
        o.addProperty("type", 2);
        o.add("partyAId", LoginApi.personOfPhone(backend.server, "13800000002").get("id"));
        o.addProperty("title", "帮忙搬家");
        o.addProperty("pics", "");
        o.addProperty("videos", "");
        o.addProperty("addr", "福田区福中三路");
        o.addProperty("x", 114.0579);
        o.addProperty("y", 22.5431);
        o.addProperty("publishTime", backend.server.now());
        // Ends three days after now: 3 × 24 × 3,600,000 = 259,200,000 ms later.
        o.addProperty("endTime", backend.server.now() + 3 * 24 * 3600_000L);
        o.addProperty("processState", 1);
        // The id assigned by the insert is passed as the string extra extra_orderId.
        String id = backend.server.db.insert("order", o).get("id").getAsString();
        HelpOthersInfoActivity a = Robolectric.buildActivity(HelpOthersInfoActivity.class,
                new Intent().putExtra("extra_orderId", id)).setup().get();
        // Waiting for the title makes sure the comment is sent after the order has loaded.
        Backend.await(() -> "帮忙搬家".equals(((TextView) a.findViewById(R.id.content_tv)).getText().toString()));
        ((EditText) a.findViewById(R.id.et_comment)).setText("我可以帮忙");
        a.findViewById(R.id.tv_send).performClick();
        // Exactly one comment, the one just sent, is expected.
        Backend.await(() -> a.mCommentAdapter.getData().size() == 1);
        assertEquals("我可以帮忙", a.mCommentAdapter.getData().get(0).getContent());
    }
}
