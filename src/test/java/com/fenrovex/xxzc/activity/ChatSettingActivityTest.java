package com.fenrovex.xxzc.activity;

import static com.gardaro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.chat.ChatScreenTestSupport;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.bean.chat.PushConfig;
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
 * Muting a room in the chat settings: the server stops pushing it (it leaves the push tag
 * whitelist) and the room is stored as silent; unmuting brings it back.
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
        room.isSilent = 0;
        new ChatRoomDao().saveRoom(room);
    }

    @After
    public void tearDown() throws Exception {
        ChatTestSupport.stopChat();
        stubs.close();
    }

    private PushConfig pushConfig() {
        return new ChatApi().getPushConfig("1001").toBlocking().first();
    }

    @Test
    public void mutesAndUnmutesARoom() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ChatSettingActivity.class);
        intent.putExtra("roomId", "r1");
        ChatSettingActivity activity = Robolectric.buildActivity(ChatSettingActivity.class, intent).setup().get();
        ImageView setting = activity.findViewById(R.id.setting);
        assertTrue(pushConfig().whitelist.contains("r1"));

        setting.performClick();
        assertTrue(waitFor(() -> shadowOf(setting.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_2_on, 10000));
        assertEquals(1, new ChatRoomDao().findByRoomId("r1").isSilent);
        assertFalse(pushConfig().whitelist.contains("r1"));
        assertTrue(pushConfig().blacklist.contains("r1"));

        setting.performClick();
        assertTrue(waitFor(() -> shadowOf(setting.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_2_close, 10000));
        assertEquals(0, new ChatRoomDao().findByRoomId("r1").isSilent);
        assertTrue(pushConfig().whitelist.contains("r1"));
    }
}
