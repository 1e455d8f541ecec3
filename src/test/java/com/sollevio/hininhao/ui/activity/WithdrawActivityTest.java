/*
 * Robolectric tests of withdrawing from the wallet and of managing bank cards, run against the
 * test backend's tables. withdraw() walks from the wallet to the withdraw screen and passes the
 * bank card picker's result back with receiveResult. The tests then drive the amount field and the
 * commit button. They check the quoted fee, the server's accountOut and person rows, and the purse
 * flow list. The last test adds a card through AddBankActivity, where the bank name is looked up
 * from the card number, and deletes it after a confirmation dialog.
 */
package com.sollevio.hininhao.ui.activity;

import static com.sollevio.hininhao.MeSteps.row;
import static com.sollevio.hininhao.MeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollevio.hininhao.Backend;
import com.sollevio.hininhao.OrderSteps;
import com.sollevio.hininhao.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** From the wallet (100 yuan) to the withdraw screen, with a card picked from the card list. */
    WithdrawActivity withdraw() {
        // The balance set on the returned row is the one the server later changes, as the balance
        // checks after the withdrawal rely on.
        JsonObject me = backend.signIn("13800000001", true), card = new JsonObject();
        me.addProperty("balance", 100.0);
        card.add("personId", me.get("id"));
        card.addProperty("num", "6222020000000000000");
        card.addProperty("type", "中国工商银行");
        backend.server.db.insert("personBank", card);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The wallet fetches the balance asynchronously; the withdraw button is tapped only after
        // it has arrived.
        Backend.await(() -> text(wallet, R.id.tv_balance).equals("￥100.0"));
        wallet.findViewById(R.id.tv_withdraw).performClick();
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        Backend.await(() -> text(w, R.id.tv_ye_price).equals("余额: ￥100.0元"));
        w.findViewById(R.id.lin_select_bank).performClick();
        // The card picker is started for a result; its result code and intent are handed back to
        // the withdraw screen two lines below, as the framework would do.
        Intent pick = shadowOf(w).getNextStartedActivity();
        BankCardManagerActivity cards = Robolectric.buildActivity(BankCardManagerActivity.class, pick).setup().get();
        row(cards.findViewById(R.id.recyclerView_bank), 1, 0).findViewById(R.id.card).performClick();
        shadowOf(w).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        // The tail shows the last four digits of 6222020000000000000, which are 0000.
        assertEquals("银行卡尾号:  0000", text(w, R.id.tv_bank_num));
        return w;
    }

    /** A finger's tap: down and up on the view (which a disabled view ignores), then the click it posts. */
    static void tap(View v) {
        // Down and up share one timestamp, so the pair counts as a short tap, at (1, 1) inside the
        // view's bounds.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // Running the main looper executes the click the up event posted, so each tap's click has
        // fully run before the next tap starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fee is quoted from the server's rate; the amount and the fee come off the balance once, however often the button is tapped, and the flow shows it. */
    @Test
    public void feeIsQuotedAndWithdrawalLowersTheBalance() {
        WithdrawActivity w = withdraw();
        ((EditText) w.findViewById(R.id.et_withdraw_price)).setText("40");
        // The fee is 1.0% of 40, which is 0.40, so the total to deduct is 40.40.
        Backend.await(() -> text(w, R.id.tv_fwf).equals("服务费:1.0% 合计 ￥40.40元"));
        assertEquals("实际提现金额: ￥40.00元", text(w, R.id.tv_sj_price));
        tap(w.findViewById(R.id.btn_commit));
        // The second tap comes after the first click has run; the single accountOut row below
        // shows it did not send a second withdrawal.
        tap(w.findViewById(R.id.btn_commit));
        Backend.await(w::isFinishing);
        // Pending requests are allowed to finish, so a second withdrawal, if one had been sent,
        // would already be counted.
        Backend.settle();
        assertEquals(1, backend.server.db.table("accountOut").size());
        // 100 - 40 - 0.40 = 59.6, the amount and the fee taken exactly once.
        assertEquals(59.6, backend.server.db.get("person", 1).get("balance").getAsDouble(), 1e-9);

        PurseFlowActivity flow = Robolectric.buildActivity(PurseFlowActivity.class).setup().get();
        View r = row(flow.findViewById(R.id.rv_data), 1, 0);
        assertEquals("提现到中国工商银行", text(r, R.id.tv_name));
        assertEquals("￥40.40", text(r, R.id.tv_price));
        // The row shows the balance left after this withdrawal, with two decimals.
        assertEquals("余额:59.60", text(r, R.id.tv_ye_price));
    }

    /** Past the balance the app refuses; up to the balance but not its fee, the server refuses and keeps the balance. */
    @Test
    public void withdrawalPastTheBalanceIsRefused() {
        WithdrawActivity w = withdraw();
        ((EditText) w.findViewById(R.id.et_withdraw_price)).setText("150");
        // 150 exceeds the balance of 100, so the app refuses before sending anything, and the
        // toast is already showing with no wait.
        w.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.et_withdraw_price)).setText("100");
        // 100 passes the app's own check, but 100 plus its 1.00 fee is 101, more than the balance,
        // so only the server refuses.
        w.findViewById(R.id.btn_commit).performClick();
        Backend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the refused withdrawal can be sent again", w.findViewById(R.id.btn_commit).isEnabled());
        assertEquals(100.0, backend.server.db.get("person", 1).get("balance").getAsDouble(), 1e-9);
        assertEquals(0, backend.server.db.table("accountOut").size());
    }

    /**
     * The field is focused before its text is set, the way a user's typing reaches it.
     */
    static void type(AddBankActivity a, int id, String s) {
        EditText e = a.findViewById(id);
        e.requestFocus();
        e.setText(s);
    }

    /** The bank is found from the card number (an unknown number says so); the card is added, listed, and deleted once confirmed. */
    @Test
    public void cardFoundByNumberIsAddedThenDeleted() {
        backend.signIn("13800000001", true);
        BankCardManagerActivity cards = Robolectric.buildActivity(BankCardManagerActivity.class, new Intent().putExtra("type", "1")).setup().get();
        RecyclerView rv = cards.findViewById(R.id.recyclerView_bank);
        row(rv, 0, 0);
        cards.findViewById(R.id.add_bank).performClick();
        Intent add = shadowOf(cards).getNextStartedActivity();
        AddBankActivity a = Robolectric.buildActivity(AddBankActivity.class, add).setup().get();
        // No bank matches this number, so the screen reports that and fills in no bank name.
        type(a, R.id.bank_id_et, "9999990000000000006");
        type(a, R.id.bank_address_et, "北京市海淀区支行");
        Backend.await(() -> "未查询到该卡所属银行".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.bank_id_et, "6222020000000000000");
        type(a, R.id.bank_phone_et, "13900000001");
        // The bank name appears only once the lookup for the new number returns.
        Backend.await(() -> text(a, R.id.tv_bank_name).equals("中国工商银行"));
        a.findViewById(R.id.submit_button).performClick();
        Backend.await(a::isFinishing);
        // Only the result code is passed back, with no data intent; the card list then shows the
        // new card.
        shadowOf(cards).receiveResult(add, shadowOf(a).getResultCode(), null);
        // The number is masked except for its last four digits, 0000.
        assertEquals("****  ****  ****  ***  0000", text(row(rv, 1, 0), R.id.bank_number_tv));
        assertEquals(1, backend.server.db.table("personBank").size());

        // A long press on the card's row asks for confirmation, and tapping 确定 in that dialog
        // deletes the card.
        rv.getChildAt(0).performLongClick();
        OrderSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        row(rv, 0, 0);
        assertEquals(0, backend.server.db.table("personBank").size());
    }
}
