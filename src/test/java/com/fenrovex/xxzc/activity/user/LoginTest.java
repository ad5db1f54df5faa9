/*
 * Drives the login screens under Robolectric against a local backend and a chat server. One chat
 * server serves the whole class; its host and port go into system properties. Each test gets a
 * fresh backend, whose URL becomes both the base and the chat URL. askForCode walks from the phone
 * screen to the code screen and returns it, and typeCode fills the code view's inner EditText. The
 * tests then poll with ChatTestSupport.waitFor for stored preferences, chat heartbeats, started
 * activities or toasts.
 */
package com.fenrovex.xxzc.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.stub.BackendStub;
import com.fenrovex.xxzc.activity.InviteActivity;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.gardaro.chat.ChatTestSupport;
import com.gardaro.chat.stub.ChatServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import org.hangar.xxzc.view.codeview.VerificationCodeView;

/**
 * Logging in: the phone on LoginActivityNew gets a code from the backend, LoginVeriCodeActivity
 * sends it back; the right code stores the user's id and token, a wrong one shows the backend's
 * message; the chat server then takes the user's sign-in with the backend's token.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The phone both screens use, and the key under which the backend keeps the code and the token
     * it issued.
     */
    private static final String PHONE = "13800138000";
    /**
     * Static because one server lives across every test of the class; it is closed only in
     * stopChatServer.
     */
    private static ChatServer chat;
    private BackendStub backend;
    private Context app;

    /** The chat stand-in, where the application's start points the chat client. */
    @BeforeClass
    public static void startChatServer() throws Exception {
        chat = new ChatServer();
        System.setProperty("app.chat_host", "127.0.0.1");
        System.setProperty("app.chat_port", String.valueOf(chat.getPort()));
    }

    @AfterClass
    public static void stopChatServer() {
        System.clearProperty("app.chat_host");
        System.clearProperty("app.chat_port");
        chat.close();
    }

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub();
        // Accepts a chat sign-in only when its token equals the one this test's backend issued for
        // that user id, so a heartbeat later proves the app used the backend's token.
        chat.acceptTokens((mid, token) -> token.equals(backend.tokenOfUser(mid)));
        System.setProperty("app.base_url", backend.url());
        System.setProperty("app.chat_base_url", backend.url());
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void stopBackend() throws Exception {
        ChatTestSupport.stopChat();
        System.clearProperty("app.base_url");
        System.clearProperty("app.chat_base_url");
        backend.close();
    }

    @Test
    public void rightCodeStoresUserIdAndToken() throws Exception {
        LoginVeriCodeActivity codeScreen = askForCode();

        // The code read back for PHONE is the one the backend issued during askForCode, so this is
        // the right code.
        typeCode(codeScreen, backend.sentCode(PHONE));

        // userId reads as the default "0" until the login stores it, so the wait ends once a real
        // id is stored; only then is the token compared.
        assertTrue(ChatTestSupport.waitFor(() -> !"0".equals(PreferenceUtil.get(app, "userId", "0")), ChatTestSupport.REPLY_MS));
        assertEquals(backend.tokenOf(PHONE), PreferenceUtil.get(app, "token", ""));
        String userId = (String) PreferenceUtil.get(app, "userId", "0");
        // userId is read after the wait, so it holds the stored id; one heartbeat for it shows the
        // chat client signed in, since the chat server accepts only the backend's token.
        assertTrue(ChatTestSupport.waitFor(() -> chat.heartbeats(userId) >= 1, ChatTestSupport.REPLY_MS));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        assertTrue(ChatTestSupport.waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null, ChatTestSupport.REPLY_MS));
        assertEquals(InviteActivity.class.getName(),
                shadowOf(codeScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheError() throws Exception {
        LoginVeriCodeActivity codeScreen = askForCode();
        // Picks a code that cannot match: "1111" when the backend sent "0000", otherwise "0000".
        String wrong = backend.sentCode(PHONE).equals("0000") ? "1111" : "0000";

        typeCode(codeScreen, wrong);

        // the answer's own toast, not whichever toast came first
        assertTrue(ChatTestSupport.waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()),
                ChatTestSupport.REPLY_MS));
        // After the refusal the code view is expected to be emptied, and userId keeps its default
        // "0", so nothing was stored.
        assertEquals("", ((VerificationCodeView) codeScreen.findViewById(R.id.vci_veri_code)).getInputContent());
        assertEquals("0", PreferenceUtil.get(app, "userId", "0"));
    }

    @Test
    public void aDigitTypedPastAFullPhoneIsNotTaken() {
        LoginActivityNew phoneScreen = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        EditText phone = phoneScreen.findViewById(R.id.et_phone);
        phone.setText(PHONE);

        // Appending a twelfth digit to the eleven-digit phone must leave the text as it was,
        // grouped 3, 4 and 4 with spaces.
        phone.getText().append("1");

        assertEquals("138 0013 8000", phone.getText().toString());
    }

    /** Enters the phone on the first screen and opens the code screen it starts. */
    private LoginVeriCodeActivity askForCode() throws Exception {
        LoginActivityNew phoneScreen = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText(PHONE);
        ((CheckBox) phoneScreen.findViewById(R.id.check_State)).setChecked(true);
        phoneScreen.findViewById(R.id.bt_next).performClick();

        // Polled rather than read at once, because the code screen may start some time after the
        // click returns.
        assertTrue(ChatTestSupport.waitFor(() -> shadowOf(phoneScreen).peekNextStartedActivity() != null, ChatTestSupport.REPLY_MS));
        Intent next = shadowOf(phoneScreen).getNextStartedActivity();
        assertEquals(LoginVeriCodeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull("the backend sent a code", backend.sentCode(PHONE));
        // The code screen is built from the very intent the phone screen started, so it receives
        // whatever extras that screen put in it.
        return Robolectric.buildActivity(LoginVeriCodeActivity.class, next).setup().get();
    }

    private static void typeCode(Activity screen, String code) {
        // The code is typed into the EditText inside vci_veri_code, not into the custom view
        // itself.
        findEditText(screen.findViewById(R.id.vci_veri_code)).setText(code);
    }

    /**
     * Depth-first: returns the view itself if it is an EditText. Otherwise it returns the first
     * EditText among its children, in child order, recursing into nested groups. It returns null
     * when there is none, and typeCode would then throw a NullPointerException.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
