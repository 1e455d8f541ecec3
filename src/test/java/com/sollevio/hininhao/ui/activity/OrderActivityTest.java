/*
 * Checks the my-orders screen. Its tab strip switches between all of the signed-in person's
 * orders, the ones they published and the ones they applied for, each loaded ten rows to a page.
 * Tapping a row starts the detail screen for the viewer's side: OrderInfo2Activity with the status
 * hidden for an order the viewer applied for, and OrderInfoActivity for one they published. A
 * second screen, for a fresh user, checks that a tab whose first page is empty clears the rows of
 * the tab shown before it.
 */
package com.sollevio.hininhao.ui.activity;

import static com.sollevio.hininhao.OrderSteps.api;
import static com.sollevio.hininhao.OrderSteps.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.ui.adapter.NearbyOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My orders: all, published by me, received by me, ten a page, each opening the screen of my side. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void myOrdersByTabPagedOpenTheScreenOfMySide() throws Exception {
        backend.signIn("13800000002", true);
        // Published first by another user, so this becomes order 1, the one the current user
        // applies for below.
        OrderSteps.publish("别人的订单", 22.54, 114.05);
        backend.signIn("13800000001", true);
        // Eleven orders make the published list one row longer than a page, so load-more has
        // exactly one row to add.
        for (int i = 1; i <= 11; i++) OrderSteps.publish("我的订单" + i, 22.54, 114.05);
        // Applying for order 1 puts the other person's order under the received tab.
        ok(api().receive("1"));
        OrderActivity o = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = o.findViewById(R.id.list_page_recyclerView);
        NearbyOrderAdapter shown = (NearbyOrderAdapter) list.getAdapter();
        // The default tab holds all twelve related orders, so its first page stops at ten.
        Backend.await(() -> shown.getItemCount() == 10);
        Backend.settle(); // the reload of onResume comes in too
        ViewGroup tabs = (ViewGroup) ((ViewGroup) o.findViewById(R.id.ctab_layout)).getChildAt(0);

        // Child 2 of the strip's first child is the received tab, and child 1 is the published
        // tab.
        tabs.getChildAt(2).performClick();
        Backend.await(() -> shown.getItemCount() == 1);
        assertEquals("别人的订单", shown.getData().get(0).getTitle());
        OrderSteps.tapItem(list, 0);
        Intent b = shadowOf(o).getNextStartedActivity();
        assertEquals(OrderInfo2Activity.class.getName(), b.getComponent().getClassName());
        // order_status_hide is expected to be true when the viewer applied for the order instead
        // of publishing it.
        assertTrue(b.getBooleanExtra("order_status_hide", false));

        tabs.getChildAt(1).performClick();
        Backend.await(() -> shown.getItemCount() == 10);
        // Newest comes first: the last order published heads page one, and the first one published
        // is row eleven after paging.
        assertEquals("我的订单11", shown.getData().get(0).getTitle());
        // onLoadMore is called directly instead of dragging the refresh layout, and it appends
        // page two.
        o.onLoadMore((SmartRefreshLayout) o.findViewById(R.id.smartRefreshLayout));
        Backend.await(() -> shown.getItemCount() == 11);
        assertEquals("我的订单1", shown.getData().get(10).getTitle());
        OrderSteps.tapItem(list, 0);
        assertEquals(OrderInfoActivity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());

        // a tab whose first page is empty shows no rows, not the rows of the tab before
        backend.signIn("13800000003", true);
        // The third user has one published order and has received none, so their received tab's
        // first page is empty.
        OrderSteps.publish("取快递", 22.54, 114.05);
        OrderActivity mine = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView.Adapter rows = ((RecyclerView) mine.findViewById(R.id.list_page_recyclerView)).getAdapter();
        Backend.await(() -> rows.getItemCount() == 1);
        Backend.settle();
        ((ViewGroup) ((ViewGroup) mine.findViewById(R.id.ctab_layout)).getChildAt(0)).getChildAt(2).performClick();
        // Waiting for zero proves the adapter took the empty page instead of keeping the published
        // row.
        Backend.await(() -> rows.getItemCount() == 0);
    }
}
