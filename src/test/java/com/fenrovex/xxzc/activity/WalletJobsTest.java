/*
 * Robolectric tests that drive the wallet, top-up and deposit screens against the account backend
 * held by the AccountBackend rule, as user "8" unless a test logs in its own user inside an
 * AppMain.StandIns block. The helpers make a paid top-up by requesting a WeChat recharge and
 * marking the newest pay order paid, and read the pay balance back out of the balance_info reply.
 * Screen state is judged by looking, not by fields: background colours tell the chosen amount, and
 * checkbox images tell the chosen payment method. Each test then follows started intents screen by
 * screen, checking the backend's balances after each tap.
 */
package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.dragUntil;
import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static com.fenrovex.xxzc.AccountBackend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.AppMain;
import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.stub.AccountRoutes;
import com.fenrovex.xxzc.activity.wallet.BalanceActivity;
import com.fenrovex.xxzc.activity.wallet.TransactionLogActivity;
import com.fenrovex.xxzc.activity.wallet.WithdrawActivity;
import com.fenrovex.xxzc.activity.wallet.WithdrawResultActivity;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import org.robolectric.shadows.ShadowDialog;
import com.fenrovex.xxzc.view.ConfirmDialog;

/**
 * Balance and deposit jobs: top-up (unpaid until the payment is confirmed), withdrawal and its
 * cancel, deposit payment (its method shown checked), deposit refund, deposit to balance (an
 * owner's income to balance: group/IncomeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Rule
    public AccountBackend backend = new AccountBackend();

    /**
     * Taken in logIn; the tests use it to read started activities and stored preferences.
     */
    private Application app;

    @Before
    public void logIn() {
        // User "8" is also hard-coded in balance() and in the one-argument paidTopUp, so all three
        // must stay in step.
        app = ApplicationProvider.getApplicationContext();
        backend.login(app, "8", "13800000008");
    }

    /** A top-up of the test's own, paid. */
    private void paidTopUp(String amount, String rechargeType) {
        // Uses the rule's routes and user "8"; tests with their own StandIns call the static form
        // instead.
        paidTopUp(backend.routes, "8", amount, rechargeType);
    }

    /**
     * Static so a test can pass another backend (all.account) and user. The recharge request is
     * expected to append one order to payOrderSns, so the last entry is taken as the new order.
     * Type "2" lands in the pay balance and type "1" in deposit_balance, as the withdrawal and
     * refund tests show. If no order was made, get(-1) throws.
     */
    private static void paidTopUp(AccountRoutes routes, String userId, String amount, String rechargeType) {
        routes.handle(AccountRoutes.PREFIX + "recharge_params/wechat_app_pay", Map.of("user_id", userId, "amount", amount, "recharge_type", rechargeType));
        List<String> orders = routes.payOrderSns();
        routes.markPaid(orders.get(orders.size() - 1));
    }

    private String balance() {
        String info = backend.call("8", "user/balance_info");
        // The whole reply is replaced by the first capture group, e.g. ...,"pay_balance":"70",...
        // gives "70". If the key is missing, nothing matches and the full reply comes back, which
        // then fails any equality check.
        return info.replaceAll(".*\"pay_balance\":\"([^\"]*)\".*", "$1");
    }

    /** The colour a view's background draws in its present state (0: none). */
    private static int backgroundColour(View view) {
        // getCurrent resolves a state-list or level drawable to the one drawn now, so a
        // selected-state background is read rather than the selector itself. Anything other than a
        // GradientDrawable reads as 0.
        Drawable shown = view.getBackground() == null ? null : view.getBackground().getCurrent();
        return shown instanceof GradientDrawable ? ((GradientDrawable) shown).getColor().getDefaultColor() : 0;
    }

    /** The chosen amount's background differs from each other amount's, which all look alike. */
    private static void assertChosen(Activity screen, int chosen) {
        int[] amounts = {R.id.rmb_100, R.id.rmb_150, R.id.rmb_200, R.id.rmb_300, R.id.rmb_400, R.id.rmb_500};
        int mark = backgroundColour(screen.findViewById(chosen));
        // The reference for the unchosen look comes from rmb_100, or from rmb_150 when rmb_100 is
        // the chosen one.
        int others = backgroundColour(screen.findViewById(chosen == amounts[0] ? amounts[1] : amounts[0]));
        for (int id : amounts) {
            assertEquals(id == chosen ? mark : others, backgroundColour(screen.findViewById(id)));
        }
        // Without this, six identical backgrounds would pass the loop, since every amount would
        // equal both mark and others.
        assertNotEquals("the chosen amount looks like the others", others, mark);
    }

    /** The image a payment box shows in its present state (0: none). */
    private static int shownImage(Activity screen, int box) {
        Drawable image = ((ImageView) screen.findViewById(box)).getDrawable();
        // The shadow records the drawable resource the image was inflated from, so it can be
        // compared with R.drawable ids.
        return image == null ? 0 : shadowOf(image.getCurrent()).getCreatedFromResId();
    }

    private static void assertChecked(Activity screen, int checked, int unchecked) {
        // Both boxes are checked, so a screen showing both checked, or neither, fails.
        assertEquals(R.drawable.checkbox_checked, shownImage(screen, checked));
        assertEquals(R.drawable.checkbox_uncheck, shownImage(screen, unchecked));
    }

    @Test
    public void topUpStaysUnpaidUntilThePaymentIsConfirmed() throws Exception {
        // the start's wiring, with a user of this test's own, who opens the top-up from the wallet
        try (AppMain.StandIns all = new AppMain.StandIns(31.2304, 121.4737)) {
            String userId = AccountBackend.logIn(all, app, "13700000048");
            ActivityController<BalanceActivity> wallet = Robolectric.buildActivity(BalanceActivity.class).setup();
            Taps.tapAtCentre(wallet.get().findViewById(R.id.bt_recharge));
            // getNextStartedActivity pops the intent the tap started; building the next screen
            // from it carries over its extras.
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(BalanceRechargeOptionsActivity.class.getName(), open.getComponent().getClassName());
            ActivityController<BalanceRechargeOptionsActivity> options = Robolectric.buildActivity(BalanceRechargeOptionsActivity.class, open).setup();
            Activity screen = options.get();
            TextView first = screen.findViewById(R.id.rmb_100);
            // The amounts fill in after setup, so the marks are checked only once the first label
            // reads 100.
            assertTrue(waitFor(() -> "100".contentEquals(first.getText())));
            // the first amount is chosen as the screen opens; choosing another moves the mark
            assertChosen(screen, R.id.rmb_100);
            Taps.tapAtCentre(screen.findViewById(R.id.rmb_150));
            assertChosen(screen, R.id.rmb_150);
            Taps.tapAtCentre(first);
            assertChosen(screen, R.id.rmb_100);
            assertTrue(((TextView) screen.findViewById(R.id.tv_wechat_pay)).isShown());
            // WeChat, the method chosen as the screen opens, shows checked and Alipay not; a tap moves the check
            assertChecked(screen, R.id.iv_wechat_pay_checkbox, R.id.iv_alipay_checkbox);
            Taps.tapAtCentre(screen.findViewById(R.id.rl_item_alipay));
            assertChecked(screen, R.id.iv_alipay_checkbox, R.id.iv_wechat_pay_checkbox);
            Taps.tapAtCentre(screen.findViewById(R.id.rl_item_wechat_pay));
            assertChecked(screen, R.id.iv_wechat_pay_checkbox, R.id.iv_alipay_checkbox);
            screen.findViewById(R.id.bt_recharge_now).performClick();
            // Idling the main looper runs the work the click posted before the preference is
            // polled.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // the order is made and the screen hands it to WeChat, noting who went there
            assertTrue(waitFor(() -> "BalanceRechargeOptionsActivity".equals(PreferenceUtil.get(app, "whoGoWeChat", ""))));
            // Exactly one pay order exists and the balance is still zero (signum 0), because
            // nothing is counted until the order is marked paid.
            assertEquals(1, all.account.payOrderSns().size());
            assertEquals(0, all.account.balance(userId).signum());

            // WeChat answers, the platform tells the backend, and the screen comes back
            all.account.markPaid(all.account.payOrderSns().get(0));
            PayResp resp = new PayResp();
            resp.errCode = 0;
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).get();
            entry.onResp(resp);
            assertTrue((Boolean) PreferenceUtil.get(app, "isPaySuccess", false));
            // The pause and resume give the screen a fresh onResume; the wait that follows expects
            // it to finish once the payment is known.
            options.pause().resume();
            assertTrue(waitFor(screen::isFinishing));

            // back in the wallet, the balance holds the top-up
            wallet.pause().resume();
            TextView value = wallet.get().findViewById(R.id.tv_balance_value);
            assertTrue(waitFor(() -> value.getText().toString().contains("100")));
        }
    }

    @Test
    public void theTransactionsComePageByPageAndAPullDownShowsANewTopUp() throws Exception {
        try (AppMain.StandIns all = new AppMain.StandIns(31.2304, 121.4737)) {
            String userId = AccountBackend.logIn(all, app, "13700000049");
            // 25 paid top-ups of 1 to 25, all of type "2", so they show among the pay-balance
            // transactions.
            for (int i = 1; i <= 25; i++) {
                paidTopUp(all.account, userId, "" + i, "2");
            }
            Activity screen = Robolectric.buildActivity(TransactionLogActivity.class).setup().get();
            RecyclerView list = screen.findViewById(R.id.rv_items);
            LinearLayoutManager shown = (LinearLayoutManager) list.getLayoutManager();
            // The first page holds 20 of the 25 rows.
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 20));
            // drags up bring the second page's 5 rows and, under the first top-up, the list's end tag in sight
            assertTrue(dragUntil(list, -300, () -> list.getAdapter().getItemCount() == 26 && shown.findLastVisibleItemPosition() == 25));
            // This top-up is made after the list has loaded, so only a refresh can bring it into
            // view.
            paidTopUp(all.account, userId, "100", "2");
            // Dragging down to position 0 pulls the list to refresh, and the newest top-up must
            // then head it as "+100元".
            assertTrue(dragUntil(list, 300, () -> shown.findFirstVisibleItemPosition() == 0 && "+100元".contentEquals(
                    ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_right)).getText())));
        }
    }

    @Test
    public void withdrawalTakesTheMoneyAndCancellingGivesItBack() throws Exception {
        paidTopUp("100", "2");
        Activity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView max = screen.findViewById(R.id.tv_amount);
        // The maximum withdrawable amount shows 100 once loaded, matching the top-up.
        assertTrue(waitFor(() -> "100".contentEquals(max.getText())));
        ((EditText) screen.findViewById(R.id.et_ali_account)).setText("zhou@example.com");
        ((EditText) screen.findViewById(R.id.et_ali_true_name)).setText("周明");
        // the confirm button stands at the foot, below the form it submits, its word at full strength
        View field = screen.findViewById(R.id.et_withdraw_amount), confirm = screen.findViewById(R.id.bt_confirm_withdraw);
        int[] fieldAt = new int[2], confirmAt = new int[2];
        field.getLocationInWindow(fieldAt);
        confirm.getLocationInWindow(confirmAt);
        // The field must have a height, and its bottom must be at or above the confirm button's
        // top.
        assertTrue(field.getHeight() > 0 && fieldAt[1] + field.getHeight() <= confirmAt[1]);
        // A delta of 0 demands an alpha of exactly 1, i.e. the button title is not drawn as
        // disabled.
        assertEquals(1f, confirm.findViewById(R.id.tv_bt_title).getAlpha(), 0f);

        ((EditText) screen.findViewById(R.id.et_withdraw_amount)).setText("150");
        screen.findViewById(R.id.bt_confirm_withdraw).performClick();
        // 150 exceeds the 100 available, so a toast refuses it and the balance is unchanged.
        assertTrue(waitForToast("提现金额超出可提现余额"));
        assertEquals("100", balance());

        ((EditText) screen.findViewById(R.id.et_withdraw_amount)).setText("30");
        screen.findViewById(R.id.bt_confirm_withdraw).performClick();
        // A withdrawal of 30 opens the result screen, and the backend already holds 100 − 30 = 70.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals("70", balance());
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(WithdrawResultActivity.class.getName(), result.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(WithdrawResultActivity.class, result).setup().get();
        assertTrue(waitFor(() -> detail.findViewById(R.id.bt_cancel).isShown()));
        detail.findViewById(R.id.bt_cancel).performClick();
        // Cancelling returns the 30, bringing the balance back to 100.
        assertTrue(waitFor(() -> "100".equals(balance())));

        // the wallet shows the balance on its first screen and each move of the money below, one under another
        Activity wallet = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        android.view.ViewGroup log = wallet.findViewById(R.id.ll_log_container);
        assertTrue(waitFor(() -> log.getChildCount() == 6)); // three rows, each with its line
        View value = wallet.findViewById(R.id.tv_balance_value);
        int[] at = new int[2], logAt = new int[2];
        value.getLocationInWindow(at);
        log.getLocationInWindow(logAt);
        // The balance value must sit above both the log's top and the window's bottom, i.e.
        // visible without scrolling.
        assertTrue(value.getHeight() > 0 && at[1] + value.getHeight() <= Math.min(logAt[1], value.getRootView().getHeight()));
        // Rows sit at the even indexes 0, 2 and 4, with a line between each, and each must end
        // before the next begins.
        assertTrue(log.getChildAt(0).getBottom() <= log.getChildAt(2).getTop());
        assertTrue(log.getChildAt(2).getBottom() <= log.getChildAt(4).getTop());
    }

    @Test
    public void depositRefundIsAppliedForAndCancelled() throws Exception {
        // Type "1" puts the 500 into deposit_balance, which the checks below read.
        paidTopUp("500", "1");
        ActivityController<ReturnDepositActivityNew> controller = Robolectric.buildActivity(ReturnDepositActivityNew.class).setup();
        ReturnDepositActivityNew screen = controller.get();
        screen.findViewById(R.id.tv_submit).performClick();
        // Submitting without a reason is refused with a toast, and the deposit stays at 500.
        assertTrue(waitForToast("请选择退款原因"));
        assertTrue(backend.call("8", "user/balance_info").contains("\"deposit_balance\":\"500\""));

        screen.findViewById(R.id.tv_return_deposit_reason).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(RefundReasonsActivity.class.getName(), picker.getComponent().getClassName());
        // The reason picker never runs: its reply is built by hand with reason_cate and reason
        // extras and delivered through receiveResult.
        Intent picked = new Intent().putExtra("reason_cate", "不再使用").putExtra("reason", "价格太高");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        // Applying for the refund takes the deposit to 0 before the progress screen opens.
        assertTrue(backend.call("8", "user/balance_info").contains("\"deposit_balance\":\"0\""));
        Intent progress = shadowOf(app).getNextStartedActivity();
        assertEquals(ReturnDepositProgressActivity.class.getName(), progress.getComponent().getClassName());

        Activity progressScreen = Robolectric.buildActivity(ReturnDepositProgressActivity.class, progress).setup().get();
        assertTrue(waitFor(() -> progressScreen.findViewById(R.id.container).isShown()));
        progressScreen.findViewById(R.id.cancel_return).performClick();
        // Cancelling from the progress screen restores the 500.
        assertTrue(waitFor(() -> backend.call("8", "user/balance_info").contains("\"deposit_balance\":\"500\"")));
    }

    @Test
    public void depositMovesToTheBalanceOnlyWhenThereIsOne() throws Exception {
        // This user has no deposit yet, so tapping transfer only brings up a ConfirmDialog, and
        // the balance stays "0".
        ViolationTransforMoneyActivity empty = Robolectric.buildActivity(ViolationTransforMoneyActivity.class).setup().get();
        empty.findViewById(R.id.check_State).performClick();
        empty.findViewById(R.id.transfer_deposit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("0", balance());

        paidTopUp("500", "1");
        ViolationTransforMoneyActivity screen = Robolectric.buildActivity(ViolationTransforMoneyActivity.class).setup().get();
        screen.findViewById(R.id.transfer_deposit).performClick();
        // With a deposit but the agreement unticked, a toast refuses the move and no money moves.
        assertTrue(waitForToast("请先阅读并同意转余额协议"));
        assertEquals("0", balance());
        Taps.tapAtCentre(screen.findViewById(R.id.agreement));
        screen.findViewById(R.id.transfer_deposit).performClick();
        // After the agreement is ticked, the whole 500 deposit moves to the pay balance.
        assertTrue(waitFor(() -> "500".equals(balance())));
    }

    @Test
    public void viewWalletAfterTheDepositMovesOpensTheBalance() throws Exception {
        paidTopUp("500", "1");
        ViolationTransforMoneyActivity screen = Robolectric.buildActivity(ViolationTransforMoneyActivity.class).setup().get();
        Taps.tapAtCentre(screen.findViewById(R.id.agreement));
        screen.findViewById(R.id.transfer_deposit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()));
        // The dialog's positive button is expected to read 查看钱包 and open the wallet.
        TextView viewWallet = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_pos);
        assertEquals("查看钱包", viewWallet.getText().toString());
        viewWallet.performClick();
        assertEquals(BalanceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void depositOverviewOpensTheViolationDeposit() throws Exception {
        paidTopUp("500", "1");
        Activity overview = Robolectric.buildActivity(DepositActivity.class).setup().get();
        TextView money = overview.findViewById(R.id.violation_money);
        assertTrue(waitFor(() -> "500".contentEquals(money.getText())));
        Taps.tapAtCentre(overview.findViewById(R.id.violation_deposit));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ViolationDepositActivity.class.getName(), next.getComponent().getClassName());
        Activity deposit = Robolectric.buildActivity(ViolationDepositActivity.class, next).setup().get();
        TextView amount = deposit.findViewById(R.id.tv_deposit_amount);
        assertTrue(waitFor(() -> "500".contentEquals(amount.getText())));
        // Each row pairs a tappable view id with the screen class its tap must start.
        Object[][] rows = {
                {R.id.ll_member_free, MemberEquityActivity.class},
                {R.id.ll_zhima_free, ZMCreditServiceActivity.class},
                {R.id.refund_container, ReturnDepositActivityNew.class},
        };
        for (Object[] row : rows) {
            Taps.tapAtCentre(deposit.findViewById((Integer) row[0]));
            // getNextStartedActivity pops each intent, so each pass sees only the start caused by
            // its own tap.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void depositPaymentShowsTheMethodItPaysBy() throws Exception {
        // the start's wiring, with a user of this test's own, who owes the deposit and opens 缴纳押金 from 违章押金's 充值
        try (AppMain.StandIns all = new AppMain.StandIns(31.2304, 121.4737)) {
            // A new user owes the deposit, so the screen asks for the full 500.0元.
            AccountBackend.logIn(all, app, "13700000049");
            Activity violation = Robolectric.buildActivity(ViolationDepositActivity.class).setup().get();
            Taps.tapAtCentre(violation.findViewById(R.id.bt_recharge));
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(RechargeDepositActivity.class.getName(), open.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(RechargeDepositActivity.class, open).setup().get();
            TextView deposit = screen.findViewById(R.id.deposit);
            assertTrue(waitFor(() -> "500.0元".contentEquals(deposit.getText())));
            // Alipay is checked as the screen opens, WeChat not; each tap moves the check
            assertChecked(screen, R.id.iv_alipay_checkbox, R.id.iv_wechat_pay_checkbox);
            Taps.tapAtCentre(screen.findViewById(R.id.rl_item_wechat_pay));
            assertChecked(screen, R.id.iv_wechat_pay_checkbox, R.id.iv_alipay_checkbox);
            Taps.tapAtCentre(screen.findViewById(R.id.rl_item_alipay));
            assertChecked(screen, R.id.iv_alipay_checkbox, R.id.iv_wechat_pay_checkbox);
            Taps.tapAtCentre(screen.findViewById(R.id.rl_item_wechat_pay));
            assertChecked(screen, R.id.iv_wechat_pay_checkbox, R.id.iv_alipay_checkbox);
            // 确认支付 pays by the method checked: the deposit's order goes to WeChat
            Taps.tapAtCentre(screen.findViewById(R.id.bt_confirm_pay_method));
            // With WeChat checked, confirming records RechargeDepositActivity in whoGoWeChat and
            // makes exactly one pay order.
            assertTrue(waitFor(() -> "RechargeDepositActivity".equals(PreferenceUtil.get(app, "whoGoWeChat", ""))));
            assertEquals(1, all.account.payOrderSns().size());
        }
    }
}
