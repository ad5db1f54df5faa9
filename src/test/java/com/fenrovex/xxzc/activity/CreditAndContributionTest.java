package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.dragUntil;
import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static com.fenrovex.xxzc.rental.RentalStandIns.LAT;
import static com.fenrovex.xxzc.rental.RentalStandIns.LNG;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.rental.RentalStandIns;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 信用分 and 贡献值 list each change of the user's, newest first, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class CreditAndContributionTest {

    @Rule
    public RentalStandIns standIns = new RentalStandIns();

    @Test
    public void eachChangeIsListedNewestFirstPageByPage() throws Exception {
        standIns.all.account.setMembership(standIns.userId, 25, 150, 610);
        // then 20 charging tasks claimed and returned, each rewarded 信用分+2 and 贡献值+5
        String who = "&user_id=" + standIns.userId + "&token=" + standIns.all.backend.tokenOf("13800000001");
        // Each round adds, claims and returns one task with its own id, car C<i> and plate, so
        // round 20 gives the newest reward.
        for (int i = 1; i <= 20; i++) {
            standIns.all.enterprise.addTask("" + i, "1", "充电任务", "C" + i, "沪A0000" + i, LAT, LNG, "充电站", LAT, LNG);
            standIns.all.backend.post("/api/v3/user_task/receive_task", "id=" + i + "&lat=" + LAT + "&lng=" + LNG + who);
            standIns.all.backend.post("/api/v3/task_order/return_car", "car_unique_id=C" + i + who);
        }
        Activity centre = Robolectric.buildActivity(Activity.class).setup().get();
        CreditPointActivity.start(centre, 650);
        // visible() lays the list out, giving it a height and child views that listed() measures
        // and reads.
        ListView credit = Robolectric.buildActivity(CreditPointActivity.class, shadowOf(centre).getNextStartedActivity())
                .setup().visible().get().findViewById(R.id.lv_credit_detail);
        listed(credit, R.id.tv_left_top_title, R.id.tv_right_value, "完成任务奖励+2分", "用车记录+10分");
        ContributionActivity.start(centre, 250);
        ListView contribution = Robolectric.buildActivity(ContributionActivity.class, shadowOf(centre).getNextStartedActivity())
                .setup().visible().get().findViewById(R.id.listView);
        listed(contribution, R.id.task_title, R.id.task_value, "完成任务奖励+5分", "用车记录+150分");
    }

    /** The first page's 20 rows begin with the newest change; a drag up at the end brings the 21st, the oldest. */
    private static void listed(ListView list, int title, int value, String newest, String oldest) throws InterruptedException {
        // Header rows count in getCount() and in child positions, so every index is shifted by
        // this; with one header, a full first page means a count of 21 and the newest row is child
        // 1.
        int header = list.getHeaderViewsCount();
        assertTrue(waitFor(() -> list.getCount() == header + 20 && newest.equals(row(list.getChildAt(header), title, value))));
        assertTrue(dragUntil(list, -list.getHeight() / 2f, () -> list.getCount() == header + 21
                && list.getLastVisiblePosition() == header + 20 && oldest.equals(row(list.getChildAt(list.getChildCount() - 1), title, value))));
    }

    private static String row(View row, int title, int value) {
        // A missing row yields an empty string, so the polled condition is false instead of
        // throwing; the two texts are joined without a gap, so the expected strings match wherever
        // the title ends.
        return row == null ? "" : ((TextView) row.findViewById(title)).getText() + "" + ((TextView) row.findViewById(value)).getText();
    }
}
