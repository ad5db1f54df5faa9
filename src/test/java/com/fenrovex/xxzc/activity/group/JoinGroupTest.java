/*
 * Checks, as the signed-in user, what another owner's group car offers in the nearby car list.
 * Before each test 老王 logs in and adds a car. groupWithTheCar then makes him a group with the
 * given auth type and moves the car into it, and carList opens the list the way the home screen
 * does. The car shows as the list's second item, after its group's header. Its join action either
 * files an application that waits for review (auth type 1) or joins at once (auth type 0); once
 * joined, tapping the row opens the car's rules dialog, and accepting leads to package selection.
 */
package com.fenrovex.xxzc.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.NormalAndGroupCarListActivity;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.dialog.GroupUseCarRuleDialog;
import com.fenrovex.xxzc.view.HomeTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Another owner's group car in the nearby car list: applying to join its group, and once in,
 * reading the car's rules and accepting them to pick a package.
 */
public class JoinGroupTest extends GroupTestBase {

    /**
     * 老王's user id; he owns the car and every group made in these tests.
     */
    private String wang;
    private String carId;

    @Before
    public void shareACarNearby() throws Exception {
        wang = login("老王");
        carId = routes.addCar(wang, "京A12345", "比亚迪", "e5", 39.9075, 116.3983);
    }

    private String groupWithTheCar(int authType) throws Exception {
        // The group is 老王's, so the signed-in user sees it as someone else's group to join.
        String groupNum = createGroup(wang, "周末车队", authType, 1);
        // Moves the car into the group through the share-type route, so the list shows it under
        // the group's header.
        as(wang, "/api/v3/group/update_share_type_group", "car_unique_id=" + carId + "&group_num=" + groupNum);
        return groupNum;
    }

    /** The nearby car list, as the home's car-list button opens it on the share tab. */
    private NormalAndGroupCarListActivity carList() {
        // Location permission is granted before the list opens, so the screen can read the device
        // position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // A plain Activity serves as the caller, because launch needs an activity to start from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NormalAndGroupCarListActivity.launch(home, HomeTitleBar.TAB_SHARE);
        // next(...) builds the activity that launch asked to start.
        return next(home, NormalAndGroupCarListActivity.class);
    }

    /** The car's row (after its group's header), once shown. */
    private static View carRow(NormalAndGroupCarListActivity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rv_car_list);
        // Two items, the group header at 0 and the car at 1; the holder check waits until item 1
        // is laid out, not just counted.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void appliesToJoinAReviewedGroup() throws Exception {
        // Auth type 1: joining needs the owner's approval.
        String groupNum = groupWithTheCar(1);
        NormalAndGroupCarListActivity screen = carList();
        View join = carRow(screen).findViewById(R.id.tv_group_action);
        assertEquals(View.VISIBLE, join.getVisibility());

        click(join);
        // Joining a reviewed group asks for confirmation first.
        confirmDialog();

        // Member type 2 is an application waiting for review.
        waitFor(() -> routes.memberType(groupNum, ownerId) == 2);
        RecyclerView list = screen.findViewById(R.id.rv_car_list);
        // The join action hides once the application is in and the list has rebound item 1.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_group_action).getVisibility() == View.GONE);
    }

    @Test
    public void joinsAnOpenGroupThenAcceptsTheCarsRules() throws Exception {
        // Auth type 0: the user joins without review, so no confirmation dialog is tapped.
        String groupNum = groupWithTheCar(0);
        NormalAndGroupCarListActivity screen = carList();
        click(carRow(screen).findViewById(R.id.tv_group_action));
        // Member type 1 is a joined member.
        waitFor(() -> routes.memberType(groupNum, ownerId) == 1);
        RecyclerView list = screen.findViewById(R.id.rv_car_list);
        // The arrow appears once the list rebinds the car's row for a member.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.iv_arrow).getVisibility() == View.VISIBLE);

        // carRow is called again because the list rebound its rows after the join.
        click(carRow(screen).findViewById(R.id.ll_main));

        assertTrue(ShadowDialog.getLatestDialog() instanceof GroupUseCarRuleDialog);
        GroupUseCarRuleDialog rules = (GroupUseCarRuleDialog) ShadowDialog.getLatestDialog();
        assertEquals("老王", ((TextView) rules.findViewById(R.id.tv_car_group_name)).getText().toString());
        assertEquals("周末车队", ((TextView) rules.findViewById(R.id.tv_group_name)).getText().toString());
        click(rules.findViewById(R.id.tv_accept));
        // The first accept tap comes while the countdown still runs, so no screen starts yet.
        assertEquals("accept waits for the countdown", null, shadowOf(screen).peekNextStartedActivity());
        // Advancing the main looper by ten seconds runs the countdown out, so the second tap is
        // accepted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(rules.findViewById(R.id.tv_accept));

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PackSelectActivityNew.class.getName(), started.getComponent().getClassName());
        // Package selection receives the car's unique id under carUniqueId.
        assertEquals(carId, started.getStringExtra("carUniqueId"));
    }
}
