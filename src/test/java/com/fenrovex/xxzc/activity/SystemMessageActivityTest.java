package com.fenrovex.xxzc.activity;

import static com.gardaro.chat.ChatTestSupport.FIRST_REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.chat.ChatScreenTestSupport;
import com.gardaro.chat.ChatTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * System messages (a session of type 3), as a push notification opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    private ChatScreenTestSupport stubs;

    @Before
    public void setUp() throws Exception {
        stubs = new ChatScreenTestSupport();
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
        stubs.chat.post("sys1001", "0", 1, "您的订单已完成");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SystemMessageActivity.class);
        intent.putExtra("sessionId", "sys1001");
        intent.putExtra("sessionType", 3);
        intent.putExtra("msg_id", "");
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1, FIRST_REPLY_MS));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("您的订单已完成", ((TextView) row.findViewById(R.id.msg_content)).getText().toString());
        assertEquals("系统消息", ((TextView) row.findViewById(R.id.msg_title)).getText().toString());
    }
}
