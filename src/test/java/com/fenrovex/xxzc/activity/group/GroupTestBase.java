package com.fenrovex.xxzc.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.stub.BackendStub;
import com.fenrovex.stub.GroupRoutes;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.xxzc.activity.CustomerCenterActivity;
import com.fenrovex.xxzc.fragments.group.JoinedGroupFragment;
import com.fenrovex.xxzc.fragments.group.MemberListFragmentFactory;
import androidx.fragment.app.Fragment;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The group and car-owner screens against the backend stand-in: an owner logged in at the
 * backend and in the app, other users that act through the backend, and waiting for the app's
 * requests to come back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GroupTestBase {

    private static final List<ActivityController<?>> screens = new ArrayList<>();
    protected BackendStub backend;
    protected GroupRoutes routes;
    protected Context app;
    protected String ownerId;
    private final Map<String, String> tokens = new HashMap<>();
    private int nextPhone = 1;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub();
        routes = new GroupRoutes(backend);
        System.setProperty("app.base_url", backend.url());
        app = ApplicationProvider.getApplicationContext();
        ownerId = login("车主");
        actAs(ownerId);
        // ButterKnife's click debouncing is one switch for the whole app, turned back on by a
        // post that an earlier test's looper may have dropped
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        // screens left open would keep their EventBus registrations and cached fragments
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        screens.clear();
        MemberListFragmentFactory.clearCache();
        System.clearProperty("app.base_url");
        backend.close();
    }

    /** A new user logged in at the backend with a phone of its own; the user's id. */
    protected String login(String nickname) throws IOException {
        String phone = String.format("1380000%04d", nextPhone++);
        JsonObject data = backend.login(phone);
        String id = data.get("user_id").getAsString();
        tokens.put(id, data.get("token").getAsString());
        routes.addUser(id, nickname, phone);
        return id;
    }

    /** The app acts as userId from now on. */
    protected void actAs(String userId) {
        PreferenceUtil.put(app, "userId", userId);
        PreferenceUtil.put(app, "token", tokens.get(userId));
    }

    /** A backend call as userId with form fields "a=b&c=d"; it must succeed. */
    protected JsonObject as(String userId, String path, String form) throws IOException {
        JsonObject answer = backend.post(path, form + "&user_id=" + userId + "&token=" + tokens.get(userId));
        assertEquals(answer.toString(), 0, answer.get("result").getAsInt());
        return answer;
    }

    protected String createGroup(String userId, String name, int authType, int depositStatus) throws IOException {
        return as(userId, "/api/v3/group/create_group", "name=" + URLEncoder.encode(name, "UTF-8")
                + "&auth_type=" + authType + "&deposit_status=" + depositStatus)
                .getAsJsonObject("data").get("group_num").getAsString();
    }

    protected void apply(String userId, String groupNum) throws IOException {
        as(userId, "/api/v3/group/group_apply", "group_num=" + groupNum);
    }

    protected void putCarInGroup(String carId, String groupNum) throws IOException {
        as(ownerId, "/api/v3/group/update_share_type_group", "car_unique_id=" + carId + "&group_num=" + groupNum);
    }


    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", AccountBackend.waitFor(condition));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The user comes back to screen (it is paused and resumed). */
    protected static void comeBackTo(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                controller.pause().resume();
                return;
            }
        }
        throw new AssertionError("not launched here");
    }

    /** The screen from started next, launched. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /**
     * The personal centre (the home's left icon for a logged-in user), its item tapped: the
     * screen that opens, launched. This stand-in keeps no accounts, so the centre's user info
     * fails and it closes with its toast; that is waited for, so that it comes before the next
     * screen's.
     */
    protected static <T extends Activity> T fromCentre(int item, Class<T> type) throws InterruptedException {
        CustomerCenterActivity centre = launch(CustomerCenterActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), CustomerCenterActivity.class));
        Taps.tapAtCentre(centre.findViewById(item));
        T screen = next(centre, type);
        waitFor(centre::isFinishing);
        return screen;
    }

    /** My groups, from the personal centre. */
    protected static MyGroupsActivity myGroups() throws InterruptedException {
        return fromCentre(R.id.my_group, MyGroupsActivity.class);
    }

    /** The list of a tab of my groups (CreatedGroupFragment or JoinedGroupFragment). */
    protected static ListView groupList(MyGroupsActivity screen, Class<? extends Fragment> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.lv_groups);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Once the tab lists its groups, taps the part of the row at position where it shows (the
     * joined tab is tapped first, the list scrolled to the part): the screen that opens.
     */
    protected static <T extends Activity> T groupRow(MyGroupsActivity screen, Class<? extends Fragment> tab,
                                                    int position, int part, Class<T> type) throws InterruptedException {
        ListView list = groupList(screen, tab);
        waitFor(() -> rows(list) > position);
        if (tab == JoinedGroupFragment.class) {
            ViewPager pager = screen.findViewById(R.id.viewPager);
            Taps.tapAtCentre(((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).view);
            assertEquals(1, pager.getCurrentItem());
            // the pager slides over frame by frame as it is drawn, which this host doesn't do itself
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pager.computeScroll();
                return pager.getScrollX() == pager.getWidth();
            });
        }
        waitFor(() -> list.getChildCount() > position && list.isShown());
        int[] at = new int[2], listAt = new int[2];
        View view = list.getChildAt(position).findViewById(part);
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        list.scrollListBy(Math.max(0, at[1] + view.getHeight() - listAt[1] - list.getHeight()));
        Taps.tapAtCentre(view);
        return next(screen, type);
    }

    /** Taps the positive button of the dialog on screen. */
    protected static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(dialog.findViewById(R.id.dialog_tv_pos));
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The rows of the list's own adapter (headers and footers left out). */
    protected static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        click(view);
    }

    /** A tap; the looper then runs, as between two taps of a user. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
