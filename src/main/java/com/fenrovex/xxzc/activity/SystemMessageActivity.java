/*
 * Fetches a session's messages from the server, stores any that come back in the local message
 * store, then reads that session's system messages back from the store in ascending order and
 * shows them. The fetch, the batch insert and the read all run inside one map step on an IO
 * thread, and only adapter.setItems runs on the main thread. toRows turns stored entities into
 * UnReadInfo rows and decides, from the minute of each message compared with the one before,
 * whether that row shows its time. The list shown is what the store holds, so messages stored
 * earlier appear even when the server returns none.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.SystemMessageAdapter;
import com.fenrovex.xxzc.api2.MessageApi;
import com.fenrovex.xxzc.bean.chat.UnReadInfo;
import com.fenrovex.xxzc.binding.SystemMessageBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.gardaro.chat.dao.MessageDao;
import com.gardaro.chat.database.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 系统消息: the system session's messages (session type 3), oldest first. New ones are fetched
 * from the server and stored; the list is read from the database, with a time shown above a
 * message whose minute differs from the one before.
 */
public class SystemMessageActivity extends BaseActivity {

    /**
     * Created in onCreate before the request starts, so onSuccess always finds it set.
     */
    private SystemMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemMessageBinding binding = SystemMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("系统消息");

        adapter = new SystemMessageAdapter(this);
        binding.listView.setAdapter(adapter);

        String sessionId = getIntent().getStringExtra("sessionId");
        // Session type falls back to 3 when the caller passes no "sessionType" extra.
        int sessionType = getIntent().getIntExtra("sessionType", 3);
        String msgId = getIntent().getStringExtra("msg_id");
        // The stored user id falls back to "0" when none is saved; it goes both to the server
        // request and to the batch insert.
        String userId = (String) PreferenceUtil.get(mAppContext, "userId", "0");
        MessageDao messageStore = new MessageDao();

        // subscribeOn(Schedulers.io()) makes the map below run off the main thread, so the
        // database insert and read never block the UI.
        mRxManager.add(new MessageApi().getMessages(sessionId, userId, msgId, sessionType)
                .map(data -> {
                    // A null body, a null list or an empty list skips the insert, but the stored
                    // list is still read and shown.
                    if (data != null && data.list != null && !data.list.isEmpty()) {
                        messageStore.insertMessagesBatch(data.list, userId);
                    }
                    // Rows come from the store, not from the response, so older stored messages
                    // are listed together with the new ones.
                    return toRows(messageStore.getSystemMessagesAsc(sessionId));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<UnReadInfo>>(mContext, false) {
                    @Override
                    protected void onSuccess(List<UnReadInfo> rows) {
                        // Runs on the main thread because of
                        // observeOn(AndroidSchedulers.mainThread()).
                        adapter.setItems(rows);
                    }
                }));
    }

    private static List<UnReadInfo> toRows(List<MessageEntity> messages) {
        List<UnReadInfo> rows = new ArrayList<>();
        // -1 matches no minute index of a non-negative msgTime, so the first row always shows its
        // time.
        long lastMinute = -1;
        for (MessageEntity m : messages) {
            UnReadInfo row = new UnReadInfo();
            row.msg_id = m.msgId;
            row.content = m.msgContent;
            row.session_id = m.roomId;
            row.session_type = m.chatType;
            row.content_type = m.msgType;
            row.params = m.extra;
            row.from_user = m.talkerId;
            row.time = m.msgTime;
            // msgTime / 60000 gives a whole-minute index. With times 120000, 150000 and 180000 the
            // indexes are 2, 2 and 3, so the first and third rows show a time and the second does
            // not.
            row.show_time = m.msgTime / (1000 * 60) != lastMinute;
            // Updated after the comparison, so each row is compared with the row directly before
            // it.
            lastMinute = m.msgTime / (1000 * 60);
            rows.add(row);
        }
        return rows;
    }
}
