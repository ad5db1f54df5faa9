/*
 * Drives an owner's income screens against the group routes, starting from one car with one 88.5
 * order placed an hour into yesterday. Each test opens a screen from the centre and waits for a
 * known figure, which shows the data has loaded. It then follows a tap to the next screen with
 * next(...) and checks what that screen shows. The move-to-balance test carries one flow across
 * three screens: confirming the move empties the withdrawable amount on the income screen, and the
 * move screen's right title opens the application list. Direct route calls through as(...) set up
 * states before a screen opens.
 */
package com.fenrovex.xxzc.activity.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.stub.GroupRoutes;
import com.fenrovex.xxzc.activity.GroupIncomeManageActivity;
import com.fenrovex.xxzc.activity.IncomeToBalanceActivity;
import com.fenrovex.xxzc.activity.OrderManageActivity;
import com.fenrovex.xxzc.adapter.wallet.MoneyLogHolder;
import com.fenrovex.xxzc.bean.group.GroupOrder;
import com.fenrovex.xxzc.view.MessageConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * An owner's income: the totals and each car's income, the orders behind a figure, moving the
 * income to the balance with its applications, and the withdrawal records.
 */
public class IncomeTest extends GroupTestBase {

    /**
     * The car added before each test; orders a test adds attach to it, so they count toward the
     * same owner's income.
     */
    private String carId;

    @Before
    public void addCarWithAnOrderYesterday() throws Exception {
        // The car belongs to ownerId, so its orders are that owner's income.
        carId = routes.addCar(ownerId, "京A12345", "比亚迪", "e5", 39.9075, 116.3983);
        // dayStart(-1) + 3600 places the order one hour after yesterday's start, so it falls in
        // yesterday's income; the 88.5 amount is what the screens later show as 88.50.
        routes.addOrder(carId, login("张三"), 88.5, GroupRoutes.dayStart(-1) + 3600, true, false);
    }

    /**
     * item is the id of one labelled block on the income screen; each block holds its own
     * R.id.item_value, so the lookup is scoped to that block.
     */
    private static String value(GroupIncomeManageActivity screen, int item) {
        return ((TextView) screen.findViewById(item).findViewById(R.id.item_value)).getText().toString();
    }

    private GroupIncomeManageActivity income() throws InterruptedException {
        GroupIncomeManageActivity screen = fromCentre(R.id.incoming_detail, GroupIncomeManageActivity.class);
        // Waiting on yesterday's figure also waits for the income data to load, so callers can
        // assert the other figures at once.
        waitFor(() -> "88.50".equals(value(screen, R.id.yesterday_income)));
        return screen;
    }

    @Test
    public void showsIncomeTotalsAndEachCar() throws Exception {
        GroupIncomeManageActivity screen = income();

        assertEquals("88.50", value(screen, R.id.cumulative_income));
        // The withdrawable line shows the same 88.5 without padding, unlike the two-decimal
        // figures above.
        assertEquals("可提现金额：88.5元", ((TextView) screen.findViewById(R.id.atv_can_draw_out)).getText().toString());
        RecyclerView cars = screen.findViewById(R.id.rv_possess_cars);
        // One car owned gives one row in the car list.
        waitFor(() -> cars.getAdapter().getItemCount() == 1);
    }

    @Test
    public void listsTheOrdersOfYesterdaysIncome() throws Exception {
        // A second order three days back must not appear among yesterday's orders, which shows the
        // list filters by date.
        routes.addOrder(carId, login("李四"), 20, GroupRoutes.now() - 3 * 86400, true, false);
        GroupIncomeManageActivity income = income();
        click(income, R.id.yesterday_income);

        OrderManageActivity screen = next(income, OrderManageActivity.class);

        ListView orders = screen.findViewById(R.id.lv_orders_list);
        waitFor(() -> rows(orders) > 0);
        // Exactly one row: the three-day-old order is left out.
        assertEquals(1, rows(orders));
        GroupOrder order = (GroupOrder) orders.getAdapter().getItem(0);
        assertEquals("京A12345", order.car_license_plate);
        assertEquals("88.50", order.withdrawable_cash);
    }

    @Test
    public void movesIncomeToTheBalanceAndListsTheApplication() throws Exception {
        GroupIncomeManageActivity income = income();
        click(income, R.id.tv_draw_out_cash);
        IncomeToBalanceActivity screen = next(income, IncomeToBalanceActivity.class);
        TextView amount = screen.findViewById(R.id.tv_amount);
        waitFor(() -> "88.50".equals(amount.getText().toString()));

        click(screen, R.id.bt_confirm);
        // The confirmation dialog appearing shows the move request has finished.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageConfirmDialog);
        // Back on the income screen, the withdrawable amount must drop to 0.0 once the screen has
        // refreshed.
        comeBackTo(income);
        waitFor(() -> "可提现金额：0.0元".equals(((TextView) income.findViewById(R.id.atv_can_draw_out)).getText().toString()));

        // The move screen is still alive after the return, so its toolbar and right title can
        // drive the next step.
        assertEquals("收益提现", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        Taps.tapAtCentre(screen.findViewById(R.id.right_title));
        IncomeWithdrawApplicationListActivity list =
                next(screen, IncomeWithdrawApplicationListActivity.class);
        RecyclerView applications = list.findViewById(R.id.rv_application_list);
        // Waits until row 0 is bound as a MoneyLogHolder, so the cast below cannot fail.
        waitFor(() -> applications.findViewHolderForAdapterPosition(0) instanceof MoneyLogHolder);
        MoneyLogHolder row = (MoneyLogHolder) applications.findViewHolderForAdapterPosition(0);
        assertEquals("88.50元", row.mTvAmount.getText().toString());
        // A newly made application is still under review.
        assertEquals("审核中", row.mTvStatus.getText().toString());
    }

    @Test
    public void nothingToMoveShowsTheBackendsMessage() throws Exception {
        // Moving the income directly beforehand leaves nothing to move, so the screen shows 0.00
        // and confirming brings the backend's message as a toast.
        as(ownerId, "/api/v3/car_owner/income_to_balance_apply", "");
        IncomeToBalanceActivity screen = fromCentre(R.id.incoming_withdrawal, IncomeToBalanceActivity.class);
        TextView amount = screen.findViewById(R.id.tv_amount);
        waitFor(() -> "0.00".equals(amount.getText().toString()));

        click(screen, R.id.bt_confirm);

        waitForToast("暂无可转入余额的收益");
    }

    @Test
    public void listsWithdrawalRecords() throws Exception {
        // Makes a withdrawal first, so the records list has a row to show when it opens.
        as(ownerId, "/api/v3/car_owner/withdrawal", "notUse=notUse");

        // only BindAliPayActivity opens the records, and nothing opens that screen
        GroupWithDrawalRecordActivity screen = launch(GroupWithDrawalRecordActivity.class,
                new Intent(app, GroupWithDrawalRecordActivity.class));

        ListView records = screen.findViewById(R.id.lv_withdraws);
        waitFor(() -> rows(records) > 0);
        // Builds row 0's view straight from the adapter instead of waiting for the list to lay it
        // out.
        TextView title = records.getAdapter().getView(0, null, records).findViewById(R.id.tv_title);
        assertEquals("提现：88.50元", title.getText().toString());
    }
}
