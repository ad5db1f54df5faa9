package com.fenrovex.xxzc.activity;

import static com.fenrovex.xxzc.AccountBackend.waitFor;
import static com.fenrovex.xxzc.AccountBackend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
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
 * Log out from the settings, and the deposit-free by membership (refused below gold).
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
        assertTrue(waitFor(() -> "0".equals(PreferenceUtil.get(app, "userId", ""))));
        assertEquals("", PreferenceUtil.get(app, "token", "x"));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeMapActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isLogOut", false));
    }

    @Test
    public void memberDepositFreeIsRefusedBelowGold() throws Exception {
        Activity equity = Robolectric.buildActivity(MemberEquityActivity.class).setup().get();
        equity.findViewById(R.id.start_member_service).performClick();
        assertTrue(waitForToast("金卡及以上会员才能免押金"));
        assertFalse(equity.isFinishing());
        assertTrue(backend.call("10", "user/balance_info").contains("\"member_free_deposit\":0"));
    }
}
