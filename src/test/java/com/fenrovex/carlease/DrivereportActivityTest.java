/*
 * A Robolectric test of the driving-report list. A member makes two finished trips of 20 and 95
 * minutes through the backend, and the list must show two rows with the 95-minute trip first,
 * including its car number, price and time. Clicking that row must start the detail screen, which
 * is built from the same intent and shows the same car number and time.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrovex.carlease.activity.DrivereportActivity;
import com.fenrovex.carlease.activity.DrivereportDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Driving reports: the member's finished trips, newest first, each opening its record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrivereportActivityTest {

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    @Test
    public void theFinishedTripsAreListedAndOpenTheirRecord() {
        backend.loggedIn("13300000002");
        // The two trips are made in order without stops, so the second, 95-minute trip is the
        // newer one and must head the list.
        backend.trip("8600000001", 20, 0);
        backend.trip("8600000003", 95, 0);

        DrivereportActivity activity = Robolectric.buildActivity(DrivereportActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // This waits only for the adapter to be set, and the count is asserted right after, so
        // rows that arrive later would fail the check.
        waitFor("the reports", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is built straight from the adapter, so its fields can be read without a layout
        // pass.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("京A10003", ((TextView) newest.findViewById(R.id.drivereport_carNo)).getText().toString());
        assertEquals("25.0元", ((TextView) newest.findViewById(R.id.drivereport_money)).getText().toString());
        assertEquals("95分钟", ((TextView) newest.findViewById(R.id.drivereport_leaseTime)).getText().toString());

        // Hands the built row and position 0 to the list's item click listener, which must start
        // the detail screen.
        list.performItemClick(newest, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrivereportDetailActivity.class.getName(), detail.getComponent().getClassName());
        DrivereportDetailActivity screen = Robolectric.buildActivity(DrivereportDetailActivity.class, detail).setup().get();
        assertEquals("京A10003", ((TextView) screen.findViewById(R.id.drivereport_carNo)).getText().toString());
        assertEquals("95分钟", ((TextView) screen.findViewById(R.id.drivereport_leaseTime)).getText().toString());
    }
}
