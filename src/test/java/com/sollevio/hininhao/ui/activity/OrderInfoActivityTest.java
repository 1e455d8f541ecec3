/*
 * Takes one order through its lifecycle, both from each party's screens and straight through the
 * API, against the backend rule's database. In the shared setup, A publishes order 1 and B
 * applies. In the various tests, A drafts a contract that B signs, B asks to finish, and A rejects
 * or approves and pays; either side may back out, and A may void the order. Helpers switch the
 * signed-in user by a digit, read processState from the order or from one person's orderParty row,
 * and wait on button labels. Each test asserts states, stored fields and the push kinds that each
 * person received.
 */
package com.sollevio.hininhao.ui.activity;

import static com.sollevio.hininhao.OrderSteps.api;
import static com.sollevio.hininhao.OrderSteps.ok;
import static com.sollevio.hininhao.OrderSteps.open;
import static com.sollevio.hininhao.OrderSteps.pushes;
import static com.sollevio.hininhao.OrderSteps.no;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.tools.LocationTools;
import com.sollevio.hininhao.ui.dialog.PayDialog;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two-party order lifecycle: apply, choose, contract, sign, finish, reject, approve and pay, void and cancel. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Signs in the user whose phone number ends in n and returns that person's object; every later
     * API call acts as this user.
     */
    JsonObject as(int n) {
        return backend.signIn("1380000000" + n, true);
    }
    /**
     * Person ids of A, B and C, filled in by the setup helpers and by the tests.
     */
    long a, b, c;

    /** A (13800000001) publishes order 1; B (13800000002) is signed in. */
    void people() throws Exception {
        JsonObject pa = as(1);
        a = pa.get("id").getAsLong();
        OrderSteps.fix(pa);
        OrderSteps.publish("修水管", 22.54, 114.05);
        b = as(2).get("id").getAsLong();
    }

    /**
     * Reads order 1 only, since each test publishes just that one order.
     */
    int state() {
        return backend.server.db.get("order", 1).get("processState").getAsInt();
    }

    /**
     * Takes the first orderParty row for the person; each person here joins at most one order.
     */
    int state(long person) {
        return backend.server.db.find("orderParty", r -> r.get("personId").getAsLong() == person).get(0).get("processState").getAsInt();
    }

    /**
     * Button labels are set from the asynchronous detail reply, so waiting for a label is how a
     * test knows the screen reflects the current state.
     */
    static void await(Button button, String text) {
        Backend.await(() -> text.contentEquals(button.getText()));
    }

    /**
     * Presses the positive button of the confirmation dialog shown most recently.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
    }

    @Test
    public void bAppliesAChoosesAndDraftsBPreviewsAndSigns() throws Exception {
        people();
        // B opens order 1 on the side for an applicant.
        OrderInfo2Activity b1 = open(OrderInfo2Activity.class, 1);
        Button apply = b1.findViewById(R.id.btn_commit);
        await(apply, "申请订单");
        apply.performClick();
        await(apply, "申请中");
        // B's party row is at 2 once the application is sent.
        assertEquals(2, state(b));

        as(1);
        OrderInfoActivity a1 = open(OrderInfoActivity.class, 1);
        Button draft = a1.findViewById(R.id.btn_commit);
        await(draft, "起草合同");
        // The contacts list holds one applicant, B.
        assertEquals(1, ((RecyclerView) a1.findViewById(R.id.contact_recyclerview)).getAdapter().getItemCount());
        draft.performClick();
        Intent toContract = shadowOf(a1).getNextStartedActivity();
        ContractActivity k = Robolectric.buildActivity(ContractActivity.class, toContract).setup().get();
        // Each date field is clicked to open its picker, then onDateSet is called directly; the
        // start is one day from now and the end is three days from now.
        OrderSteps.click(k.findViewById(R.id.start_date));
        long start = System.currentTimeMillis() + 86400_000L;
        k.onDateSet(null, start);
        OrderSteps.click(k.findViewById(R.id.end_date));
        k.onDateSet(null, System.currentTimeMillis() + 3 * 86400_000L);
        ((EditText) k.findViewById(R.id.content_tv)).setText("修好厨房的水管");
        ((EditText) k.findViewById(R.id.money_tv)).setText(".");
        OrderSteps.click(k.findViewById(R.id.sure_btn));
        assertEquals("请输入正确的合同金额!", ShadowToast.getTextOfLatestToast());
        ((EditText) k.findViewById(R.id.money_tv)).setText("150");
        // sing_btn opens the signature screen, which is then built from the captured intent.
        OrderSteps.click(k.findViewById(R.id.sing_btn));
        Intent toSign = shadowOf(k).getNextStartedActivity();
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class, toSign).setup().get();
        View pad = sign.findViewById(R.id.gsv_signature);
        long t = SystemClock.uptimeMillis();
        // A down event followed by a move gives the pad a stroke, so saving yields a signature
        // result.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 30, 0));
        OrderSteps.click(sign.findViewById(R.id.btn_save));
        // The two activities are built separately, so the signature result is passed to the
        // contract screen by hand under request code 456.
        k.onActivityResult(456, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals(View.VISIBLE, k.findViewById(R.id.sing_preview_iv).getVisibility());
        OrderSteps.click(k.findViewById(R.id.sure_btn));
        Backend.await(k::isFinishing);
        // Sending the drafted contract moves the order to state 5.
        assertEquals(5, state());
        assertEquals(150.0, backend.server.db.get("orderContract", 1).get("amount").getAsDouble(), 0);
        // x holds the longitude and y holds the latitude, both taken from LocationTools when the
        // contract is confirmed.
        assertEquals(LocationTools.mlon, backend.server.db.get("orderContract", 1).get("x").getAsDouble(), 0);
        assertEquals(LocationTools.mlat, backend.server.db.get("orderContract", 1).get("y").getAsDouble(), 0);
        // Only the day of the start is kept; the time of day is stored as midnight.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(start)) + " 00:00:00",
                backend.server.db.get("orderContract", 1).get("startTime").getAsString());

        as(2);
        OrderInfo2Activity b2 = open(OrderInfo2Activity.class, 1);
        Button agree = b2.findViewById(R.id.btn_commit);
        await(agree, "同意接单");
        b2.findViewById(R.id.tv_contract_yl).performClick();
        // The preview screen is built from the intent that tapping tv_contract_yl started, and it
        // must show its contract layout.
        ContactPreviewActivity preview = Robolectric.buildActivity(ContactPreviewActivity.class, shadowOf(b2).getNextStartedActivity()).setup().get();
        Backend.await(() -> preview.findViewById(R.id.lin_contact).getVisibility() == View.VISIBLE);
        agree.performClick();
        await(agree, "申请完成");
        // B agreeing to the contract moves the order to 7, the state the finish steps start from.
        assertEquals(7, state());
    }

    /** Brings the order to state 7 through the server as both parties would. */
    void working() throws Exception {
        people();
        ok(api().receive("1"));
        as(1);
        OrderSteps.draft(b, 150);
        as(2);
        ok(api().partyBSign("1"));
        // Each pushes call is expected to return only the kinds sent since the last call, so these
        // two calls clear the setup's pushes before the test's own steps.
        pushes(backend, a);
        pushes(backend, b);
    }

    @Test
    public void bAsksToFinishARejectsThenApprovesByPaying() throws Exception {
        working();
        OrderInfo2Activity b1 = open(OrderInfo2Activity.class, 1);
        Button finish = b1.findViewById(R.id.btn_commit);
        await(finish, "申请完成");
        // lin_commit_3 chooses the rating, which is stored below as grade 3.
        b1.findViewById(R.id.lin_commit_3).performClick();
        ((EditText) b1.findViewById(R.id.bill_content)).setText("雇主很好");
        OrderSteps.pickPhoto(b1, b1.findViewById(R.id.img_recycler_view), "done.png");
        finish.performClick();
        // State 8 means B has asked to finish and the order waits for A.
        Backend.await(() -> state() == 8);
        JsonObject rate = backend.server.db.get("orderParty", 1).getAsJsonObject("partyBRate");
        assertEquals(3, rate.get("grade").getAsInt());
        // The photo is stored here as the plain picked file name.
        assertEquals("done.png", rate.get("imgs").getAsString());

        as(1);
        OrderInfoActivity a1 = open(OrderInfoActivity.class, 1);
        await(a1.findViewById(R.id.btn_commit), "审核同意");
        // btn_no_commit rejects the finish, which moves the order to 9. A is pushed finishApply
        // and B is pushed finishUnAgree.
        a1.findViewById(R.id.btn_no_commit).performClick();
        Backend.await(() -> state() == 9);
        assertEquals(Arrays.asList("finishApply", "finishUnAgree"), Arrays.asList(pushes(backend, a).get(0), pushes(backend, b).get(0)));

        as(2);
        // B asks again straight through the API, with grade 3 and one photo.
        ok(api().finishApply("1", "改好了", "done.png", "", 3));
        as(1);
        OrderInfoActivity a2 = open(OrderInfoActivity.class, 1);
        Button approve = a2.findViewById(R.id.btn_commit);
        await(approve, "审核同意");
        Backend.settle(); // the contract's amount comes in its own reply; approving needs it
        a2.findViewById(R.id.lin_commit_2).performClick();
        ((EditText) a2.findViewById(R.id.bill_content)).setText("干得不错");
        OrderSteps.pickPhoto(a2, a2.findViewById(R.id.img_recycler_view), "check.png");
        approve.performClick();
        // Approving opens the pay dialog instead of finishing at once, and by default the payment
        // task answers with a failure.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment leaves the order at 8.
        assertEquals(8, state());

        // answerPaid is a static flag on the payment task, so the finally block resets it before
        // other tests run.
        PayTask.answerPaid = true;
        try {
            approve.performClick();
            Backend.await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
            // A successful payment moves the order and B's party row to 11.
            Backend.await(() -> state() == 11);
        } finally {
            PayTask.answerPaid = false;
        }
        assertEquals(11, state(b));
        // B's balance is credited with the contract's 150.
        assertEquals(150.0, backend.server.db.get("person", b).get("balance").getAsDouble(), 0);
        assertEquals("干得不错", backend.server.db.get("orderParty", 1).getAsJsonObject("partyARate").get("content").getAsString());
        List<String> toB = pushes(backend, b);
        // The payment callback push is the last one that B receives.
        assertEquals("aliPayCallback", toB.get(toB.size() - 1));
    }

    @Test
    public void aCancelsWithOneBAnotherBGivesUpAVoids() throws Exception {
        people();
        ok(api().receive("1"));
        as(1);
        OrderInfoActivity a1 = open(OrderInfoActivity.class, 1);
        await(a1.findViewById(R.id.btn_commit), "起草合同");
        // A cancels with B before any contract is drafted. The order reopens at 1, B's row goes to
        // 4, and B is pushed that A broke off.
        a1.findViewById(R.id.lin_cancel).performClick();
        confirm();
        Backend.await(() -> state() == 1);
        assertEquals(4, state(b));
        assertEquals(Arrays.asList("unRelationOfPartyA"), pushes(backend, b));

        // C applies to the reopened order as a third user.
        c = as(3).get("id").getAsLong();
        ok(api().receive("1"));
        OrderInfo2Activity c1 = open(OrderInfo2Activity.class, 1);
        await(c1.findViewById(R.id.btn_commit), "申请中");
        c1.findViewById(R.id.lin_cancel).performClick();
        confirm();
        // C giving up sets C's own row to 3 and leaves the order at 1.
        Backend.await(() -> state(c) == 3);
        assertEquals(1, state());
        // A got one workApply push for each applicant and then C's give-up push.
        assertEquals(Arrays.asList("workApply", "workApply", "unRelationOfPartyB"), pushes(backend, a));

        as(1);
        OrderInfoActivity a2 = open(OrderInfoActivity.class, 1);
        // lin_delect voids the order, and the confirmed void removes its row from the database.
        a2.findViewById(R.id.lin_delect).performClick();
        confirm();
        Backend.await(a2::isFinishing);
        assertNull(backend.server.db.get("order", 1));
    }

    @Test
    public void serverRefusesMovesTheStateDoesNotAllow() throws Exception {
        people();
        // Each no call asserts that the server refuses with exactly that message. Here, B cannot
        // sign before any contract exists.
        no("当前状态不能进行该操作", api().partyBSign("1"));
        ok(api().receive("1"));
        no("您已申请过该订单", api().receive("1"));
        c = as(3).get("id").getAsLong();
        ok(api().receive("1"));
        // C did not publish the order, so C cannot void it.
        no("无权操作该订单", api().delectOrder("1"));
        as(1);
        no("不能申请自己的订单", api().receive("1"));
        OrderSteps.draft(b, 150);
        // A second draft while one is pending is refused, even for the other applicant C.
        no("当前状态不能起草合同", api().draft("2030-01-01 00:00:00", "2030-01-02 00:00:00", "内容内容", 9, "1", "深圳", 0, 0, "" + c));
        as(3);
        no("当前状态不能进行该操作", api().partyBSign("1"));
        as(2);
        // resetDraft by B sends the contract back, so signing is refused until A drafts again,
        // this time for 200.
        ok(api().resetDraft("1"));
        no("当前状态不能进行该操作", api().partyBSign("1"));
        as(1);
        OrderSteps.draft(b, 200);
        as(2);
        ok(api().partyBSign("1"));
        // Once B signs, the other applicant C is moved to 4, as A's cancel did to B in the earlier
        // test.
        assertEquals(4, state(c));
        no("当前状态不能取消合作", api().unRelation("1", ""));
        as(4);
        // A fourth user can no longer apply once work has started.
        no("该订单已不接受申请", api().receive("1"));
        as(1);
        no("当前状态不能审核", api().finishAgree("1", false, "", "", "", 1));
        no("当前状态不能付款", api().orderWXPayCreate("1", "ali", "{}"));
        no("订单已开始工作,不能作废", api().delectOrder("1"));
        as(2);
        // Grade 0 counts as no rating and is refused.
        no("请选择评分!", api().finishApply("1", "", "a.png", "", 0));
        ok(api().finishApply("1", "好", "a.png", "", 3));
        no("当前状态不能进行该操作", api().finishApply("1", "好", "a.png", "", 3));
        as(1);
        // Approving moves B's row to 10, and only then can a payment order be created.
        ok(api().finishAgree("1", true, "好", "b.png", "", 2));
        assertEquals(10, state(b));
        // The payment request carries the second draft's amount of 200.0, not the first draft's
        // 150.
        assertTrue(ok(api().orderWXPayCreate("1", "ali", "{}")).getData().getAli().getKey().contains("total_amount=200.0"));
        assertEquals(Arrays.asList("workApply", "workApply", "resetDraft", "partyBSign", "finishApply"), pushes(backend, a));
        assertEquals(Arrays.asList("draft", "draft", "agreeFinish"), pushes(backend, b));
        // C was pushed nothing through all of these steps.
        assertEquals(Arrays.asList(), pushes(backend, c));
    }
}
