/*
 * Calls UserAccountApi.login against a local BackendStub and subscribes an ApiSubscriber whose
 * onSuccess fails the test and whose onError records the code and message. The test polls until a
 * message is set, then compares both with the backend's wrong-code values.
 */
package com.fenrovex.xxzc.net2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.stub.BackendStub;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.LoginResultBean;
import com.gardaro.chat.ChatTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A backend answer with a result code other than 0 is a failure: it reaches
 * onError(code, msg, data) with the backend's code and message, not onSuccess.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub();
        System.setProperty("app.base_url", backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.base_url");
        backend.close();
    }

    @Test
    public void resultCodeOtherThanZeroReachesOnErrorWithItsMessage() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // One-element arrays, because the anonymous subclass can write into them while the locals
        // themselves stay effectively final.
        int[] code = {0};
        String[] message = {null};
        // no code was sent to this phone, so the backend refuses the login
        new UserAccountApi().login("13800138000", "1234", null)
                .subscribe(new ApiSubscriber<LoginResultBean>(app, false) {
                    @Override
                    protected void onSuccess(LoginResultBean bean) {
                        fail("a refused login must not succeed");
                    }

                    @Override
                    protected void onError(int c, String msg, String data) {
                        code[0] = c;
                        message[0] = msg;
                    }
                });

        // The wait is on the message, because code starts at 0, which is the success result and
        // would not tell an error apart.
        assertTrue(ChatTestSupport.waitFor(() -> message[0] != null, ChatTestSupport.REPLY_MS));
        assertEquals(BackendStub.CODE_WRONG, code[0]);
        assertEquals("验证码错误，请重新输入", message[0]);
    }
}
