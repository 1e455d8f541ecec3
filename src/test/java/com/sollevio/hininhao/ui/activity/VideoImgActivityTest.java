/*
 * Robolectric tests of the media viewer in its two modes. The first test picks a photo into the
 * post composer's grid and taps it. It then builds the viewer from the intent that tap started and
 * checks the page counter, the hidden video view, and that tapping the pager's page finishes the
 * viewer. The second test stores a video post directly in the server's table and opens its detail
 * screen. It taps the media and builds the started MyVideoImgActivity to check that the video
 * starts from the server's file URL while the pager stays hidden.
 */
package com.sollevio.hininhao.ui.activity;

import static com.sollevio.hininhao.MeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** The media viewer the grids and posts open: a picture shows and a tap closes it, a post's video plays at once. */
@RunWith(RobolectricTestRunner.class)
public class VideoImgActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aPictureOpensFromTheGridAndATapCloses() throws Exception {
        backend.signIn("13800000001", true);
        SendTrendActivity s = Robolectric.buildActivity(SendTrendActivity.class).setup().get();
        RecyclerView grid = s.findViewById(R.id.img_recycler_view);
        OrderSteps.pickPhoto(s, grid, "one.png");
        // Drops whatever the photo picking started, so getNextStartedActivity below returns the
        // intent from the grid tap.
        shadowOf(s).clearNextStartedActivities();
        // The grid gets a measure and layout pass by hand so it binds its view holders; without
        // it, findViewHolderForAdapterPosition(0) has nothing to return.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoImgActivity v = Robolectric.buildActivity(VideoImgActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        // One picture was picked, so the counter reads page 1 of 1.
        assertEquals("1/1", text(v, R.id.tv_num));
        assertEquals(View.GONE, v.findViewById(R.id.video_view).getVisibility());
        ((ViewPager) v.findViewById(R.id.vp)).getChildAt(0).performClick();
        assertTrue(v.isFinishing());
    }

    @Test
    public void aPostsVideoPlaysAsSoonAsItOpens() {
        JsonObject n = new JsonObject();
        n.addProperty("personId", backend.signIn("13800000001", true).get("id").getAsLong());
        n.addProperty("content", "看视频");
        n.addProperty("pics", "");
        n.addProperty("videos", "clip.mp4");
        n.addProperty("addr", "深圳");
        n.addProperty("publishTime", backend.server.now());
        long id = backend.server.db.insert("personNews", n).get("id").getAsLong();
        // The post id is passed as a string extra, built from the long row id.
        TrendInforActivity t = Robolectric.buildActivity(TrendInforActivity.class, new Intent().putExtra("trendId", "" + id)).setup().get();
        // The post loads asynchronously; tapping before trendDataBean is set would leave the
        // detail screen with no media to open.
        Backend.await(() -> t.trendDataBean != null);
        t.findViewById(R.id.img_data).performClick();
        Intent open = shadowOf(t).getNextStartedActivity();
        // A post opens the MyVideoImgActivity subclass, which the next line builds and holds as a
        // VideoImgActivity.
        assertEquals(MyVideoImgActivity.class.getName(), open.getComponent().getClassName());
        VideoImgActivity v = Robolectric.buildActivity(MyVideoImgActivity.class, open).setup().get();
        VideoView video = v.findViewById(R.id.video_view);
        assertEquals(backend.server.fileUrl("clip.mp4"), shadowOf(video).getVideoPath());
        // START means playback was started while the viewer was being set up, with no tap on the
        // video.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(View.GONE, v.findViewById(R.id.vp).getVisibility());
    }
}
