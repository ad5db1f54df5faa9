/*
 * Robolectric tests of the login screen on a plain Application, against the local backend. A
 * registered member logging in with the same device id must reach the main screen with a fresh
 * token, kept both in the session and in the app's database. A wrong password keeps the screen
 * open with the server's message, and empty fields are stopped before any request. A login from a
 * different device id goes through the bind-phone screen, which takes an SMS code and then opens
 * the main screen.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenrovex.rental.Taps;
import com.fenrovex.carlease.activity.BindPhoneActivity;
import com.fenrovex.carlease.activity.LoginActivity;
import com.fenrovex.carlease.activity.MainActivity;
import com.fenrovex.carlease.database.dao.BaseDAO;
import com.fenrovex.carlease.database.vo.UserVO;
import com.fenrovex.carlease.service.BaseService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The older app runs on a plain Application: its own (BaiduApplication) is not registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    /**
     * Fills both fields and taps the button at its centre. Waiting for the answer is left to each
     * test.
     */
    private LoginActivity logIn(String phone, String pwd) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_pwd)).setText(pwd);
        Taps.tapAtCentre(activity.findViewById(R.id.btnLogin));
        return activity;
    }

    @Test
    public void logInOpensTheMainScreenAndKeepsTheUser() {
        // The device id matches the one used at registration; with a different one the login takes
        // the bind path tested below.
        CarleaseBackend.deviceId("860000000000001");
        String token = backend.register("13800000001", "secret1", "860000000000001").get("token").getAsString();

        LoginActivity activity = logIn("13800000001", "secret1");

        waitFor("the main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(BaseService.isYouKe);
        // The login must give out a new token rather than reuse the one from registration.
        assertFalse(token.equals(BaseService.loginUser.getToken()));
        // The user is read back from the app's database to show the login was stored there, not
        // only held in the static.
        UserVO stored = new BaseDAO(activity).findUser();
        assertEquals("13800000001", stored.getPhone());
        assertEquals(BaseService.loginUser.getToken(), stored.getToken());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        CarleaseBackend.deviceId("860000000000001");
        backend.register("13800000001", "secret1", "860000000000001");

        LoginActivity activity = logIn("13800000001", "wrong12");

        waitFor("the answer", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null here means the wrong password started no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreNotSent() {
        LoginActivity activity = logIn("", "");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // No request path was recorded, so the empty phone was caught before anything was sent.
        assertTrue(backend.routes.requests.isEmpty());
    }

    /** bind phone: a login from another device is offered the bind screen, which binds and logs in */
    @Test
    public void bindPhoneOnANewDeviceThenLogsIn() {
        backend.register("13800000002", "secret2", "860000000000001");
        // The member is registered with one device id but logs in with another, which brings up
        // the bind question.
        CarleaseBackend.deviceId("860000000000999");

        LoginActivity login = logIn("13800000002", "secret2");
        // the progress dialog shown while the login is sent is an AlertDialog too: wait for the answer's
        waitFor("the bind question", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该手机号未绑定本设备，现在进行绑定吗?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the positive click so that the start of the bind screen is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toBind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        ((EditText) bind.findViewById(R.id.bindPhone_phone)).setText("13800000002");
        bind.findViewById(R.id.bindPhone_get_yzm).performClick();
        // The get-code button turning disabled is taken as the sign that the code request went
        // out, before the code is read back from the backend.
        waitFor("the SMS code", () -> !bind.findViewById(R.id.bindPhone_get_yzm).isEnabled());
        ((EditText) bind.findViewById(R.id.bindPhone_yanzhengma)).setText(backend.routes.smsCode("13800000002"));
        bind.findViewById(R.id.but_bindPhone).performClick();

        waitFor("the main screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());
    }
}
