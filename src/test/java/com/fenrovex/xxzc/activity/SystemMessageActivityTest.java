/*
 * Before each test, sets up a chat holding a type-3 room for user "1001" and signs the client in;
 * after each test the chat is stopped and the stubs closed. The test posts a message into the
 * room, hands NotificationClickActivity a push naming that room, and builds SystemMessageActivity
 * from the intent it starts. It then checks the list's single row.
 */
package com.fenrovex.xxzc.activity;

import static com.gardaro.chat.ChatTestSupport.FIRST_REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.notification.NotificationClickActivity;
import com.fenrovex.xxzc.activity.chat.ChatScreenTestSupport;
import com.gardaro.chat.ChatTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * System messages (a session of type 3), opened by tapping their push notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    private ChatScreenTestSupport stubs;

    @Before
    public void setUp() throws Exception {
        stubs = new ChatScreenTestSupport();
        // The room's id and type 3 match the push's sid and session_type below. It is added before
        // startChat, so the room already exists when the client signs in.
        stubs.chat.addRoom("sys1001", "系统消息", 3, "0", "1001");
        Application app = ApplicationProvider.getApplicationContext();
        ChatTestSupport.startChat(app, stubs.chat, "1001", "token-a");
    }

    @After
    public void tearDown() throws Exception {
        ChatTestSupport.stopChat();
        stubs.close();
    }

    @Test
    public void listsTheSystemMessages() throws Exception {
        // The message is posted by sender "0" into the system room before the push is tapped.
        stubs.chat.post("sys1001", "0", 1, "您的订单已完成");
        // the push's tap hands its message to the notification screen, which opens the list
        Intent push = new Intent().putExtra("body", "{\"body\":{\"title\":\"系统消息\",\"text\":\"您的订单已完成\"},"
                + "\"msg_id\":\"m1\",\"extra\":{\"im_push\":1,\"session_type\":3,\"sid\":\"sys1001\"}}");
        NotificationClickActivity click = Robolectric.buildActivity(NotificationClickActivity.class).setup().get();
        click.onMessage(push);
        // the list over the home screen, the latest started first
        Intent opened = shadowOf(click).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The list screen is built from the started intent, so it receives whatever session the
        // push named.
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class, opened).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // FIRST_REPLY_MS limits how long the wait lasts for the single message to reach the list.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1, FIRST_REPLY_MS));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("您的订单已完成", ((TextView) row.findViewById(R.id.msg_content)).getText().toString());
        assertEquals("系统消息", ((TextView) row.findViewById(R.id.msg_title)).getText().toString());
    }
}
