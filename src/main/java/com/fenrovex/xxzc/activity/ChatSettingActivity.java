/*
 * Lets the user mute or unmute notifications for one chat room. onCreate reads roomId from the
 * Intent and the room's stored isSilent flag, then sets the switch image. A click on the switch,
 * when roomId is non-empty, asks the server to change the state. Only on success is the new state
 * written to the local database and cache, the switch redrawn, push notifications changed and an
 * EventBus message posted.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.thirdparty.PushHelper;
import com.fenrovex.xxzc.view.ToastUtils;
import com.gardaro.chat.cache.UserCache;
import com.gardaro.chat.dao.ChatRoomDao;
import com.gardaro.chat.database.entity.ChatRoomEntity;

import com.fenrovex.xxzc.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class ChatSettingActivity extends BaseActivity {

    private ChatRoomDao chatRoomStore;
    private ImageView settingSwitch;
    private String roomId;
    /**
     * Local flag: 1 means muted, 0 means notifications allowed.
     */
    private int silentState;
    private String userId;
    private ChatApi chatApi;

    private void toggleSilent() {
        int targetSilent;
        // The server value differs from the local one: for example, silentState 1 sends -1, and
        // success then sets silentState to 0.
        if (silentState > 0) {
            // 允许消息通知
            targetSilent = -1;
        } else {
            targetSilent = 1;
        }

        mRxManager.add(chatApi.setSessionDisturbStatus(userId, roomId, targetSilent)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean bean) {
                        // The flip happens only after the server accepts, so an error leaves the
                        // state and switch unchanged and only shows the message.
                        silentState = silentState > 0 ? 0 : 1;
                        chatRoomStore.updateSilent(roomId, silentState);
                        // Cached as the string "0" or "1" under the room id.
                        UserCache.getInstance().cacheString(roomId, "" + silentState);
                        if (silentState == 0) {
                            settingSwitch.setImageResource(R.drawable.ic_switch_2_close);
                        } else {
                            settingSwitch.setImageResource(R.drawable.ic_switch_2_on);
                        }
                        // Event 1016 carries the room id and the new flag to EventBus subscribers.
                        EventMessage eventMessage = new EventMessage(1016);
                        eventMessage.setRoomId(roomId);
                        if (silentState == 1) {
                            eventMessage.setSilent(1);
                            PushHelper.silence(mAppContext, roomId);
                        } else {
                            eventMessage.setSilent(0);
                            PushHelper.unsilence(mAppContext, roomId);
                        }
                        EventBus.getDefault().post(eventMessage);
                    }

                    @Override
                    protected void onError(int code, String msg, String prompt) {
                        ToastUtils.showShortToast(msg);
                    }
                }));

    }

    /**
     * A null or empty roomId makes the click do nothing, since there is no room to update.
     */
    private void tryToggleSilent() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        toggleSilent();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.setting:
                tryToggleSilent();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        initToolbar(true);
        chatRoomStore = new ChatRoomDao();
        chatApi = new ChatApi();
        roomId = getIntent().getStringExtra("roomId");

        settingSwitch = (ImageView) findViewById(R.id.setting);
        // Clicks go to onClick, which routes R.id.setting to tryToggleSilent.
        settingSwitch.setOnClickListener(this);
        ChatRoomEntity room = chatRoomStore.findByRoomId(roomId);
        // Falls back to "0" when no user id is stored.
        userId = (String) PreferenceUtil.get(mAppContext, "userId", "0");
        // A missing room or any isSilent other than 1 counts as not muted.
        if (room != null && room.isSilent == 1) {
            // 接收消息，不通知
            silentState = 1;
            settingSwitch.setImageResource(R.drawable.ic_switch_2_on);
        } else {
            silentState = 0;
            settingSwitch.setImageResource(R.drawable.ic_switch_2_close);
        }

    }
}
