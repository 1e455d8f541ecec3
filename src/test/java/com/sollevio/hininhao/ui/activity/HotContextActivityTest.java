/*
 * A type-10 news row with a video is owned by one user and opened in HotContextActivity by a
 * second user. The test taps like, follow, comment and like again on its single page and checks
 * the like, follow and comment tables. The second like removes the like row, and the comment keeps
 * the news type.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.ui.adapter.CommentAdapter;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A hot video opened by its id: the video page, like and unlike, follow, the comment sheet. */
@RunWith(RobolectricTestRunner.class)
public class HotContextActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * Returns every row of the table.
     */
    List<JsonObject> rows(String table) {
        return backend.server.db.find(table, r -> true);
    }

    @Test
    public void videoPageLikesFollowsAndComments() {
        long ownerId = backend.signIn("13900000001", true).get("id").getAsLong();
        JsonObject n = new JsonObject();
        n.addProperty("type", 10);
        n.addProperty("personId", ownerId);
        n.addProperty("videos", "v.mp4");
        long id = backend.server.db.insert("news", n).get("id").getAsLong();
        // The viewer signs in after the owner, so every action comes from a person other than the
        // owner.
        backend.signIn("13900000002", true);
        HotContextActivity a;
        // the detail's reply comes after the first frame, as on a device (the server answers once the lock is free)
        synchronized (backend.server.db) {
            a = Robolectric.buildActivity(HotContextActivity.class, new Intent().putExtra("id", "" + id).putExtra("state", 2)).setup().get();
        }
        RecyclerView pages = a.findViewById(R.id.rv_data);
        Backend.await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 1);
        // A measure and a layout create the view holder at position 0, and its buttons are read
        // from it.
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 2000);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;

        page.findViewById(R.id.img_like).performClick();
        Backend.await(() -> rows("like").size() == 1);
        // The like is stored with the type of the news row, 10.
        assertEquals(10, rows("like").get(0).get("type").getAsInt());
        page.findViewById(R.id.img_collect).performClick();
        Backend.await(() -> rows("follow").size() == 1);
        // Following from the video page follows the video's owner.
        assertEquals(ownerId, rows("follow").get(0).get("partyId").getAsLong());

        page.findViewById(R.id.img_comment).performClick();
        // The comment button opens the comment sheet inside the same activity.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_comment).getVisibility());
        ((EditText) a.findViewById(R.id.et_message)).setText("好看");
        a.findViewById(R.id.tv_send).performClick();
        RecyclerView sheet = a.findViewById(R.id.rv_comment);
        Backend.await(() -> ((CommentAdapter) sheet.getAdapter()).getData().size() == 1);
        assertEquals("好看", ((CommentAdapter) sheet.getAdapter()).getData().get(0).getContent());

        // The page is laid out and fetched again rather than reusing page, since the list may have
        // rebound its holder after the comment.
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 2000);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_like).performClick();
        Backend.await(() -> rows("like").isEmpty());
        // The comment is stored with the news type, 10.
        assertTrue(rows("comment").get(0).get("type").getAsInt() == 10);
    }
}
