/*
 * Robolectric tests cover registration. setUp sets a device id, runs LoadActivity and checks that,
 * with no user kept, it goes on to LoginOrRegisterAC, then builds a RegisterAC for the test to
 * fill. The main path requests an SMS code, reads the code from the backend's records, ticks the
 * agreement and submits. It then checks the move to MainActivity and the user kept in BaseService
 * and in the local database. The refusal tests check the toast for an unticked agreement, a wrong
 * code and unequal passwords, and use the request log to show that registerUser was never called.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.fenrovex.carlease.activity.MainActivity;
import com.fenrovex.carlease.activity.RegisterAC;
import com.fenrovex.carlease.database.dao.BaseDAO;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.Constant;
import com.fenrovex.rental.Taps;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterACTest {

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    private RegisterAC activity;

    /** the older app's start (LoadActivity) with no user kept leads to the register and login choice */
    @Before
    public void setUp() {
        CarleaseBackend.deviceId("860000000000001");
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // peek waits without consuming the intent, and getNextStartedActivity then takes it to
        // check its target.
        waitFor("the start", () -> shadowOf(load).peekNextStartedActivity() != null);
        assertEquals(LoginOrRegisterAC.class.getName(),
                shadowOf(load).getNextStartedActivity().getComponent().getClassName());
        activity = Robolectric.buildActivity(RegisterAC.class).setup().get();
    }

    /** the start goes on to the same choice when its update check fails (the server answers 404) */
    @Test
    public void theStartGoesOnWhenTheUpdateCheckFails() {
        // Only the /wgs/ path segment is replaced, so the host stays the same and just the path
        // misses. LoadActivity is built after the change.
        System.setProperty(Constant.API_BASE_URL_PROPERTY,
                System.getProperty(Constant.API_BASE_URL_PROPERTY).replace("/wgs/", "/none/"));
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        waitFor("the start", () -> shadowOf(load).peekNextStartedActivity() != null);
        assertEquals(LoginOrRegisterAC.class.getName(),
                shadowOf(load).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each call overwrites all four fields. Passing "" leaves a field empty, which the code
     * request uses to send with only the phone filled.
     */
    private void fill(String phone, String code, String pwd, String repeat) {
        ((EditText) activity.findViewById(R.id.bindPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.checkCode)).setText(code);
        ((EditText) activity.findViewById(R.id.password)).setText(pwd);
        ((EditText) activity.findViewById(R.id.passwordRepeat)).setText(repeat);
    }

    @Test
    public void registerWithTheSmsCodeOpensTheMainScreen() {
        fill("13900000001", "", "", "");
        activity.findViewById(R.id.btnCheckCode).performClick();
        // The test needs both conditions: the backend has recorded a code for the phone, and the
        // app has disabled the code button after handling the answer.
        waitFor("the SMS code", () -> backend.routes.smsCode("13900000001") != null
                && !activity.findViewById(R.id.btnCheckCode).isEnabled());

        // The code is taken from the backend's records rather than typed from a known value.
        fill("13900000001", backend.routes.smsCode("13900000001"), "secret1", "secret1");
        Taps.tapAtCentre(activity.findViewById(R.id.zhuce_agree_view));
        activity.findViewById(R.id.btnNext).performClick();

        waitFor("the main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Registration must also finish the form screen, not only start MainActivity.
        assertTrue(activity.isFinishing());
        assertNotNull(BaseService.loginUser.getToken());
        // BaseDAO reads the locally kept user, which must hold the phone and the same token as
        // BaseService.loginUser.
        assertEquals("13900000001", new BaseDAO(activity).findUser().getPhone());
        assertEquals(BaseService.loginUser.getToken(), new BaseDAO(activity).findUser().getToken());
    }

    @Test
    public void nothingIsSentBeforeTheAgreementIsTicked() {
        // Every field is filled and only the agreement is unticked. The request log then shows
        // that the refusal comes before any register call.
        fill("13900000001", "1234", "secret1", "secret1");
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("请阅读并同意《畅途出行用户协议》，谢谢！", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.routes.requests.contains("/wgs/phoneLogin/registerUser.json"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        fill("13900000001", "", "", "");
        activity.findViewById(R.id.btnCheckCode).performClick();
        waitFor("the SMS code", () -> backend.routes.smsCode("13900000001") != null);
        // Picks a code sure to differ from the one sent: 0000, unless that is the real code, in
        // which case 1111.
        String wrong = "0000".equals(backend.routes.smsCode("13900000001")) ? "1111" : "0000";
        fill("13900000001", wrong, "secret1", "secret1");
        Taps.tapAtCentre(activity.findViewById(R.id.zhuce_agree_view));
        activity.findViewById(R.id.btnNext).performClick();

        waitFor("the answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null result means no activity was started after the refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void passwordsMustMatch() {
        // The code 1234 is never checked against the server, because the mismatch stops the form
        // before any request.
        fill("13900000001", "1234", "secret1", "secret2");
        Taps.tapAtCentre(activity.findViewById(R.id.zhuce_agree_view));
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.routes.requests.contains("/wgs/phoneLogin/registerUser.json"));
    }
}
