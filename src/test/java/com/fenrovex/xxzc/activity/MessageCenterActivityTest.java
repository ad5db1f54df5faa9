package com.fenrovex.xxzc.activity;

import static com.gardaro.chat.ChatTestSupport.FIRST_REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.chat.ChatScreenTestSupport;
import com.fenrovex.xxzc.activity.chat.ConversationActivity;
import com.gardaro.chat.ChatTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message centre lists the user's sessions with their last message and unread count, and
 * opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private ChatScreenTestSupport stubs;

    @Before
    public void setUp() throws Exception {
        stubs = new ChatScreenTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        ChatTestSupport.stopChat();
        stubs.close();
    }

    @Test
    public void listsSessionsAndOpensOne() throws Exception {
        stubs.chat.post("r1", "1002", 1, "明天几点出发");
        stubs.chat.post("r1", "1002", 1, "八点");
        // the client signs in after the messages came: none is pushed to it, which would count
        // them again on the row (a push and the session list are two paths to the same row)
        ChatTestSupport.startChat(ApplicationProvider.getApplicationContext(), stubs.chat, "1001", "token-a");
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1, FIRST_REPLY_MS));

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("车友群", ((TextView) row.findViewById(R.id.msg_title)).getText().toString());
        assertEquals("八点", ((TextView) row.findViewById(R.id.msg_content)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.msg_count)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra(ConversationActivity.EXTRA_SESSION_ID));
        assertEquals(MessageCenterActivity.class.getName(), next.getStringExtra(ConversationActivity.EXTRA_SOURCE));
    }
}
