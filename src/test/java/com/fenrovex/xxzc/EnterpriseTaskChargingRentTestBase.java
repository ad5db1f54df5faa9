package com.fenrovex.xxzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.AppMain;
import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.stub.BackendStub;
import com.fenrovex.stub.EnterpriseTaskChargingRentRoutes;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The enterprise, task, charging and long/short rent screens, on the app's own application, against
 * the stand-ins as the app's start wires them (AppMain.StandIns): a user logged in at the backend
 * and in the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EnterpriseTaskChargingRentTestBase {

    private static final List<ActivityController<?>> screens = new ArrayList<>();
    protected AppMain.StandIns standIns;
    protected BackendStub backend;
    protected EnterpriseTaskChargingRentRoutes routes;
    protected Context app;
    protected String userId;
    protected String token;

    /** The app's chat client (started with the application) looks for its server on this machine. */
    @BeforeClass
    public static void chatOnThisMachine() {
        System.setProperty("app.chat_host", "127.0.0.1");
    }

    @AfterClass
    public static void chatSettingBack() {
        System.clearProperty("app.chat_host");
    }

    @Before
    public void startBackend() throws Exception {
        standIns = new AppMain.StandIns(39.9087, 116.3975);
        backend = standIns.backend;
        routes = standIns.enterprise;
        standIns.pointTheAppHere();
        app = ApplicationProvider.getApplicationContext();
        RentalApplication.appContext = app;
        String phone = "13800138000";
        JsonObject data = backend.login(phone);
        userId = data.get("user_id").getAsString();
        token = data.get("token").getAsString();
        PreferenceUtil.put(app, "userId", userId);
        PreferenceUtil.put(app, "token", token);
        // the double-tap guards keep their state in statics, which an earlier test may have left
        // set: ButterKnife's switch (turned back on by a post that test's looper may have dropped)
        // and ClickThrottle's last tap (a time of the real clock)
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class,
                "enabled", true);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.fenrovex.xxzc.util.ClickThrottle.class,
                "lastClickTime", Long.MIN_VALUE / 2);
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        screens.clear();
        for (String setting : new String[]{"app.base_url", "app.chat_base_url", "app.oss_endpoint", "app.oss_public_url", "app.car_ws_url",
                "app.chat_port", "stub.location", com.fenrovex.carlease.service.Constant.API_BASE_URL_PROPERTY}) {
            System.clearProperty(setting);
        }
        try {
            standIns.close();
        } catch (Exception ignored) {
            // already stopped
        }
    }

    /** A backend call as the user, form fields "a=b&c=d"; the answer's envelope. */
    protected JsonObject asUser(String path, String form) throws IOException {
        return backend.post(path, form + "&user_id=" + userId + "&token=" + token);
    }


    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", AccountBackend.waitFor(condition));
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForText(Activity screen, int id, String text) throws InterruptedException {
        waitFor(() -> text.contentEquals(((TextView) screen.findViewById(id)).getText()));
    }

    /** 余额's 交易明细 shows a payment first: what it paid for and its amount. */
    protected void waitForLatestTransaction(String desc, String amount) throws InterruptedException {
        android.view.ViewGroup rows = launch(com.fenrovex.xxzc.activity.wallet.BalanceActivity.class).findViewById(R.id.ll_log_container);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(desc, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_left_top)).getText().toString());
        assertEquals(amount, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_right)).getText().toString());
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The screen that from starts next (waiting for it), launched. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The intent of the screen that from starts next (waiting for it). */
    protected static Intent started(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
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

    /** The rows of the list's own adapter (headers and footers left out). */
    protected static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The dialog of the given type shown last. */
    protected static <T extends Dialog> T shownDialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        click(view);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where a view stands on its window. */
    protected static Rect onWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
