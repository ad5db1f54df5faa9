/*
 * Logs in user "10" through AccountBackend before each test, then drives the settings screen,
 * About, and the member equity and level screens. Results are checked through started intents,
 * stored preferences, view texts and the backend's own answers via backend.call. Membership
 * measures are set on backend.routes before the screen is built, so its first load sees them.
 * tapRow confirms a row's label before tapping its centre through Taps.
 */
package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static com.fenrovex.xxzc.AccountBackend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Log out from the settings, About's version, the deposit-free by membership (the user's
 * measures against gold's; refused below gold), and the level page's privileges of the user's grade.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndDepositFreeTest {

    @Rule
    public AccountBackend backend = new AccountBackend();

    private Application app;

    @Before
    public void logIn() {
        app = ApplicationProvider.getApplicationContext();
        backend.login(app, "10", "13800000010");
    }

    @Test
    public void logOutForgetsTheUserAndGoesHome() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_log_out).performClick();
        // The wait lasts until the stored userId reads "0". In the next line the default "x" means
        // the token must have been written as an empty string; a removed key would fail.
        assertTrue(waitFor(() -> "0".equals(PreferenceUtil.get(app, "userId", ""))));
        assertEquals("", PreferenceUtil.get(app, "token", "x"));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeMapActivity.class.getName(), home.getComponent().getClassName());
        // The default false means the extra has to be present and true.
        assertTrue(home.getBooleanExtra("isLogOut", false));
    }

    @Test
    public void aboutShowsTheAppsVersion() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The About screen is then built from the captured intent, so it gets whatever extras the
        // settings row put in.
        tapRow(settings, R.id.rl_about_us, "关于我们");
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The expected text joins the app's name with its version.
        assertEquals("租车 V1.0.0", ((TextView) screen.findViewById(R.id.tv_app_name_version)).getText().toString());
    }

    @Test
    public void theSettingsRowsOpenThePrivacyHelpAndRatingPages() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tapRow(settings, R.id.privacy, "隐私");
        // The privacy and help rows each start a page whose url extra ends with its own page
        // parameter, checked in tap order.
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").endsWith("page=law_and_privacy"));
        tapRow(settings, R.id.use_help, "使用帮助");
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").endsWith("page=user_help"));
        tapRow(settings, R.id.rate_us, "评价");
        // The rating intent is found on the application's queue, not the settings activity's, and
        // carries the store address built from the package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // shown with its word; the code gives this row no job, so a tap opens nothing
        tapRow(settings, R.id.rl_update, "检查更新");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Sees a settings row laid out with its word, and taps it where a person would. */
    private static void tapRow(Activity settings, int id, String word) {
        ViewGroup row = settings.findViewById(id);
        // The row's first child has to be a TextView holding the word; any other first child
        // throws ClassCastException here.
        assertEquals(word, ((TextView) row.getChildAt(0)).getText().toString());
        Taps.tapAtCentre(row);
    }

    @Test
    public void memberDepositFreeIsRefusedBelowGold() throws Exception {
        // 25 hours of use and a credit score of 610, but a contribution of 150 where gold needs 200
        backend.routes.setMembership("10", 25, 150, 610);
        // The screen is built after setMembership, so its first request already sees a
        // contribution of 150.
        Activity equity = Robolectric.buildActivity(MemberEquityActivity.class).setup().get();
        TextView tips = equity.findViewById(R.id.free_tips);
        assertTrue(waitFor(() -> "金卡及以上会员可免押金".contentEquals(tips.getText())));
        // The contribution is shown as the user's measure over gold's 200, marked as not reached.
        assertEquals("150/200 未达标", text(equity, R.id.contribution_rate));
        // The score of 610 is reached even though the contribution is not, so the refusal rests on
        // the contribution alone.
        assertEquals("已达成", text(equity, R.id.score_state));
        assertEquals("未达成", text(equity, R.id.contribution_state));

        equity.findViewById(R.id.start_member_service).performClick();
        assertTrue(waitForToast("金卡及以上会员才能免押金"));
        assertFalse(equity.isFinishing());
        // After the refusal, the backend's balance still reports member_free_deposit as 0, so
        // nothing was granted on the server.
        assertTrue(backend.call("10", "user/balance_info").contains("\"member_free_deposit\":0"));
    }

    @Test
    public void theLevelPageShowsTheUsersGradeAndItsPrivileges() throws Exception {
        // A contribution of 260 against gold's 200 and a score of 640 put this user at gold, which
        // the grade check below confirms.
        backend.routes.setMembership("10", 30, 260, 640);
        // A bare Activity serves as the caller for MemberLevelActivity.launch, and the intent it
        // starts is used to build the level screen.
        Activity centre = Robolectric.buildActivity(Activity.class).setup().get();
        MemberLevelActivity.launch(centre, 0);
        Activity level = Robolectric.buildActivity(MemberLevelActivity.class, shadowOf(centre).getNextStartedActivity())
                .setup().get();
        RecyclerView privileges = level.findViewById(R.id.rv_privileges);
        // Five privileges are listed for the gold grade once its data has loaded.
        assertTrue(waitFor(() -> privileges.getAdapter().getItemCount() == 5));
        assertTrue(backend.call("10", "member/get_member_info").contains("\"grade\":\"gold\""));
        Taps.tapAtCentre(level.findViewById(R.id.title_right)); // the membership rules
        assertEquals(WebViewNewActivity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        Taps.tapAtCentre(level.findViewById(R.id.title_back));
        assertTrue(level.isFinishing());
    }

    /**
     * Reads a TextView's text as a String for the equality checks above.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
