/*
 * Drives two ways into the app, with a user logged in through the AccountBackend rule before each
 * test. The first is the invite screen, opened with loginReason 1, where a typed inviter's number
 * is either refused or accepted. The second is the notification-click screen, which is handed a
 * push body. Each test then reads the activities that were started, so its assertions depend on
 * the order in which getNextStartedActivity hands them back.
 */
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
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.activity.notification.NotificationClickActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The inviter's number after a first login, and opening a push notification.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {

    @Rule
    public AccountBackend backend = new AccountBackend();

    private Application app;

    @Before
    public void logIn() {
        // Both tests read started activities from this application's shadow, because the screens
        // under test start their next screen through it.
        app = ApplicationProvider.getApplicationContext();
        backend.login(app, "11", "13800000011");
    }

    @Test
    public void newUserGivesTheInvitersNumberAndGoesHome() throws Exception {
        Activity invite = Robolectric.buildActivity(InviteActivity.class,
                new Intent(app, InviteActivity.class).putExtra("loginReason", 1)).setup().get();
        EditText phone = invite.findViewById(R.id.et_inviter_phone);

        // This is the same number the user logged in with at setup; typed as the inviter, it is
        // refused with a toast and the screen stays open.
        phone.setText("13800000011");
        invite.findViewById(R.id.bt_confirm).performClick();
        assertTrue(waitForToast("邀请人手机号无效"));
        assertFalse(invite.isFinishing());

        // A different number is accepted: the screen finishes and starts home, which is found on
        // the application's queue rather than on the invite activity's.
        phone.setText("13900000099");
        invite.findViewById(R.id.bt_confirm).performClick();
        assertTrue(waitFor(invite::isFinishing));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeMapActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void systemNoticePushOpensHomeAndTheNotices() {
        // The extra block carries im_push 1, session_type 3 and sid; the test expects that sid to
        // come out as the sessionId extra of SystemMessageActivity.
        String body = "{\"body\":{\"title\":\"通知\",\"text\":\"押金已退还\"},"
                + "\"extra\":{\"im_push\":1,\"session_type\":3,\"sid\":\"s-11\"}}";
        NotificationClickActivity click = Robolectric.buildActivity(NotificationClickActivity.class).setup().get();
        click.onMessage(new Intent().putExtra("body", body));
        // Idling the main looper lets any work onMessage posted to the main thread run before the
        // started intents are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // started together, home beneath the notices; the latest start comes first
        Intent notices = shadowOf(app).getNextStartedActivity();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeMapActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(SystemMessageActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("s-11", notices.getStringExtra("sessionId"));
        // Once it has started both screens, the click screen has nothing left to show and
        // finishes.
        assertTrue(click.isFinishing());
    }
}
