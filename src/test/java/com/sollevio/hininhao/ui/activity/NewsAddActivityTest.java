/*
 * setUp signs a user in and builds NewsAddActivity for every test. pick answers the gallery with
 * real PNG files, and form answers the map pick and fills in the title and content. submit idles
 * the main looper before pressing the publish button, and news lists the rows this user posted.
 * The tests cover the refusals in their order, pictures uploaded in pick order ending in a type-7
 * news row, and an upload failure that leaves no row and keeps the screen open.
 */
package com.sollevio.hininhao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting news: the form's refusals, pictures up through the upload stand-in in order, news/add. */
@RunWith(RobolectricTestRunner.class)
public class NewsAddActivityTest {
    @Rule public Backend backend = new Backend();
    NewsAddActivity a;
    /**
     * This is the signed-in user's id, used by news() to keep only this user's rows.
     */
    long me;

    @Before
    public void setUp() {
        me = backend.signIn("13900000002", true).get("id").getAsLong();
        a = Robolectric.buildActivity(NewsAddActivity.class).setup().get();
    }

    void submit() {
        // Idling first runs any posted work, such as earlier results, before the button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.condition_immediately_to_join_button).performClick();
    }

    /** Picks the files as images: the grid's add item, "图片", the gallery's answer. */
    File[] pick(String... names) throws Exception {
        RecyclerView grid = a.findViewById(R.id.img_recycler_view);
        // The grid's last adapter position is the add item.
        OrderSteps.tapItem(grid, grid.getAdapter().getItemCount() - 1);
        OrderSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片");
        File[] files = new File[names.length];
        ClipData clip = null;
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(a.getCacheDir(), names[i]);
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                // Each file gets a real 8x8 PNG, so it decodes as an image.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(files[i]));
            // The first item creates the ClipData with the image/png MIME type, and later ones are
            // appended. The result therefore lists the files in the order they were named.
            if (clip == null) clip = new ClipData("pics", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // This answers the pending startActivityForResult, the gallery, with RESULT_OK and the
        // clip.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        return files;
    }

    /** The place picked on the map, the title and the content. */
    void form(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.select_address).performClick();
        // The map answer gives a place name with lat 22.54 and lon 114.05. The published row later
        // stores the longitude as x.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("select_address_name", "深圳市民中心").putExtra("select_address_name_lat", 22.54).putExtra("select_address_name_lon", 114.05));
        ((EditText) a.findViewById(R.id.et_for_news)).setText(title);
        ((EditText) a.findViewById(R.id.et_content)).setText("今天开业");
    }

    /** The news the person posted. */
    List<JsonObject> news() {
        // Rows without a personId are skipped before the comparison.
        return backend.server.db.find("news", r -> r.has("personId") && r.get("personId").getAsLong() == me);
    }

    @Test
    public void formRefusesWithoutPlaceOrFittingTitle() {
        // Refusals come in a fixed order: a missing place first, then an empty title, then a title
        // outside 2 to 16 characters. Here "好" is 1 character and the long title is 17.
        submit();
        assertEquals("定位失败!", ShadowToast.getTextOfLatestToast());
        form("");
        submit();
        assertEquals("请输入标题!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_for_news)).setText("好");
        submit();
        assertEquals("标题长度必须为2-16个字符!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_for_news)).setText("标题十七个字标题十七个字标题十七个");
        submit();
        assertEquals("标题长度必须为2-16个字符!", ShadowToast.getTextOfLatestToast());
        // No refused attempt may write a row.
        assertTrue(news().isEmpty());
    }

    @Test
    public void picturesGoUpInOrderThenTheNewsIsPublished() throws Exception {
        File[] files = pick("one.png", "two.png");
        RecyclerView grid = a.findViewById(R.id.img_recycler_view);
        // The grid is measured and laid out so that view holders exist. Without this,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoImgActivity.class.getName(), viewer.getComponent().getClassName());
        // Tapping position 1 opens the viewer with every picture's path in "urls", and index 1 is
        // the second file picked.
        assertEquals(files[1].getPath(), viewer.getStringArrayListExtra("urls").get(1));
        form("新店开业");
        submit();
        Backend.await(() -> a.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject n = news().get(0);
        // pics holds the upload keys joined by commas in pick order. OrderSteps.key gives a
        // pattern, which is why matches is used.
        assertTrue(n.get("pics").getAsString().matches(OrderSteps.key("one.png") + "," + OrderSteps.key("two.png")));
        assertEquals("新店开业", n.get("title").getAsString());
        assertEquals(7, n.get("type").getAsInt());
        assertEquals(114.05, n.get("x").getAsDouble(), 0);
    }

    @Test
    public void aFailedUploadPublishesNothing() throws Exception {
        File[] files = pick("gone.png");
        form("新店开业");
        // Deleting the picked file after the form is filled makes its upload fail. The test then
        // waits 1500 ms of wall time before checking that nothing was published.
        assertTrue(files[0].delete());
        submit();
        long until = System.currentTimeMillis() + 1500;
        Backend.await(() -> System.currentTimeMillis() > until);
        assertTrue(news().isEmpty());
        assertFalse(a.isFinishing());
    }
}
