package com.fenrovex.xxzc.activity;

import static com.gardaro.chat.ChatTestSupport.FIRST_REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.chat.ChatScreenTestSupport;
import com.gardaro.chat.ChatTestSupport;
import com.gardaro.chat.dao.ChatRoomDao;
import com.gardaro.chat.database.entity.ChatRoomEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Muting a room in the chat settings: the server stops pushing it (its do-not-disturb status) and
 * the room is stored as silent; unmuting brings it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {

    private ChatScreenTestSupport stubs;

    @Before
    public void setUp() throws Exception {
        stubs = new ChatScreenTestSupport();
        Application app = ApplicationProvider.getApplicationContext();
        ChatTestSupport.startChat(app, stubs.chat, "1001", "token-a");
        ChatRoomEntity room = new ChatRoomEntity();
        room.roomId = "r1";
        room.roomName = "车友群";
        room.chatType = 2;
        // Starts unmuted, so the first click has to mute the room.
        room.isSilent = 0;
        new ChatRoomDao().saveRoom(room);
    }

    @After
    public void tearDown() throws Exception {
        ChatTestSupport.stopChat();
        stubs.close();
    }

    /** The room's do-not-disturb status on the server: 1 muted, -1 pushed again. */
    private int disturbStatus() {
        // Reads under the same monitor as any code that locks stubs.chat, so a value written under
        // that lock is seen here.
        synchronized (stubs.chat) {
            return stubs.chat.room("r1").members.get("1001").disturbStatus;
        }
    }

    @Test
    public void mutesAndUnmutesARoom() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ChatSettingActivity.class);
        intent.putExtra("roomId", "r1");
        ChatSettingActivity activity = Robolectric.buildActivity(ChatSettingActivity.class, intent).setup().get();
        ImageView setting = activity.findViewById(R.id.setting);

        setting.performClick();
        // Polls until the switch shows its on drawable or the time runs out; the stored flag and
        // server status are read only after that, not straight after the click.
        assertTrue(waitFor(() -> shadowOf(setting.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_2_on, FIRST_REPLY_MS));
        assertEquals(1, new ChatRoomDao().findByRoomId("r1").isSilent);
        assertEquals(1, disturbStatus());

        setting.performClick();
        // Unmuting sets the server status to -1, not back to 0, while the local flag returns to 0.
        assertTrue(waitFor(() -> shadowOf(setting.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_2_close, REPLY_MS));
        assertEquals(0, new ChatRoomDao().findByRoomId("r1").isSilent);
        assertEquals(-1, disturbStatus());
    }
}
