/*
 * Robolectric tests cover password reset. One test registers a user, reaches ResetPasswordActivity
 * through the login screen's forgot link, requests an SMS code, and enters that code with a new
 * password. It then checks that the screen closes and logs in against the backend with both
 * passwords. The other test opens the reset screen directly for an unregistered number and expects
 * a refusal toast with the code button still enabled.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.fenrovex.carlease.activity.LoginActivity;
import com.fenrovex.carlease.activity.ResetPasswordActivity;
import com.fenrovex.rental.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResetPasswordActivityTest {

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    private static void type(ResetPasswordActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void resetWithTheSmsCodeChangesThePassword() {
        backend.register("13700000001", "oldpass", "860000000000001");
        LoginActivity forgot = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Taps.tapAtCentre(forgot.findViewById(R.id.login_forget_pwd));
        // The reset screen is built from the intent that the forgot link started, so the link's
        // intent is exercised too.
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(forgot).getNextStartedActivity()).setup().get();

        type(activity, R.id.pwdreset_phone, "13700000001");
        activity.findViewById(R.id.pwdreset_get_yzm).performClick();
        // The button is disabled once a code has gone out, and only then is the code read from the
        // backend's records.
        waitFor("the SMS code", () -> !activity.findViewById(R.id.pwdreset_get_yzm).isEnabled());
        type(activity, R.id.pwdreset_yanzhengma, backend.routes.smsCode("13700000001"));
        type(activity, R.id.pwdreset_newpwd, "newpass");
        type(activity, R.id.pwdreset_oncenewpwd, "newpass");
        activity.findViewById(R.id.pwdreset_btn).performClick();

        waitFor("the screen to close", activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The login body has the password left open, and the device id registered above is reused.
        String login = "{\"bind_phone\":\"13700000001\",\"pwd\":\"%s\",\"imei\":\"860000000000001\"}";
        // Status 0 for the new password and 1 for the old one show that the backend replaced the
        // password.
        assertEquals(0, backend.call("phoneLogin/checkLogin.json", String.format(login, "newpass")).get("status").getAsInt());
        assertEquals(1, backend.call("phoneLogin/checkLogin.json", String.format(login, "oldpass")).get("status").getAsInt());
    }

    @Test
    public void anUnknownPhoneGetsNoCode() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(activity, R.id.pwdreset_phone, "13700000009");
        activity.findViewById(R.id.pwdreset_get_yzm).performClick();
        waitFor("the answer", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.pwdreset_get_yzm).isEnabled());
        assertFalse(activity.isFinishing());
    }
}
