/*
 * Lists the user's chat sessions in views bound by ButterKnife. onCreate gives the ChatManager
 * singleton its auth info, connects it and registers this activity for messages and connection
 * changes. onDestroy removes both listeners and disconnects. The list is fetched again on every
 * onResume, so counts changed elsewhere show up on return. Incoming messages update the matching
 * session in place and re-sort the list. The user id from preferences is parsed as an int for the
 * session request and compared as a string with each message's sender.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.chat.ConversationActivity;
import com.fenrovex.xxzc.adapter.SessionListAdapter;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.SessionInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.view.ErrorView;
import com.gardaro.chat.bean.BaseResult;
import com.gardaro.chat.bean.ReceivedInfo;
import com.gardaro.chat.core.ChatManager;
import com.gardaro.chat.listener.ConnectionStatusCallback;
import com.gardaro.chat.listener.ReceiveMessageCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息中心: the user's chat sessions, newest first, with their unread counts. It keeps the chat
 * socket connected while it is open (conversations opened from here leave it connected), moves a
 * session up when a message arrives for it, and shows the connection banner while the socket is
 * down. A tap opens the conversation, or the system messages for a system session.
 */
public class MessageCenterActivity extends BaseActivity implements ReceiveMessageCallback, ConnectionStatusCallback {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.errorView)
    ErrorView mErrorView;
    @BindView(R.id.connect_error)
    View mConnectError;
    @BindView(R.id.fail_msg)
    TextView mFailMsg;

    private SessionListAdapter adapter;
    private ChatApi chatApi;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initToolbar(true);
        setCustomTitle("消息中心");

        // Defaults to "0" when no id is stored. It must stay a numeric string, because
        // loadSessions passes it through Integer.parseInt.
        userId = (String) PreferenceUtil.get(mAppContext, "userId", "0");
        chatApi = new ChatApi();
        adapter = new SessionListAdapter(this);
        mListView.setAdapter(adapter);
        // openSession checks for null, so an item the adapter cannot return is ignored.
        mListView.setOnItemClickListener((parent, view, position, id) -> openSession(adapter.getItem(position)));

        // Auth info is set before connect so that the connection uses it.
        ChatManager.getInstance().setAuthInfo(ChatManager.getInstance().buildAuthInfoJson());
        ChatManager.getInstance().connect();
        ChatManager.getInstance().addConnectionChangeListener(this);
        ChatManager.getInstance().addOnReceiveMessageListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        loadSessions();
    }

    private void loadSessions() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views are touched.
        mRxManager.add(chatApi.getSessionList(Integer.parseInt(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ListBean<SessionInfo>>(mContext, false) {
                    @Override
                    protected void onSuccess(ListBean<SessionInfo> data) {
                        // A null response, a null list and an empty list all count as no messages.
                        boolean empty = data == null || data.list == null || data.list.isEmpty();
                        mErrorView.setVisibility(empty ? View.VISIBLE : View.GONE);
                        if (empty) {
                            mErrorView.setErrorMsg("暂无消息");
                            // Clears sessions from an earlier load, so they do not stay visible
                            // under the empty message.
                            adapter.clearAndRefresh();
                            return;
                        }
                        adapter.setItems(data.list);
                        // Sorted by last message time, newest first.
                        adapter.sortByLastTime();
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        mErrorView.setVisibility(View.VISIBLE);
                        mErrorView.setErrorMsg(msg);
                    }
                }));
    }

    private void openSession(SessionInfo session) {
        if (session == null) {
            return;
        }
        // The unread count is cleared in the list before the session opens.
        session.unread_count = 0;
        adapter.notifyDataSetChanged();
        // Types 1 and 2 open a conversation; any other type opens the system messages with an
        // empty msg_id.
        if (session.session_type == 1 || session.session_type == 2) {
            ConversationActivity.start(this, session.session_type, session.sid, session.session_name);
        } else {
            Intent intent = new Intent(this, SystemMessageActivity.class);
            intent.putExtra("sessionId", session.sid);
            intent.putExtra("sessionType", session.session_type);
            intent.putExtra("msg_id", "");
            startActivity(intent);
        }
    }

    /**
     * A message for a listed session becomes its last message and raises its unread count; one for
     * a session not listed yet reloads the list.
     */
    @Override
    public void onReceiveMessage(int event, BaseResult result) {
        // Event 20009 is skipped, as are results without a ReceivedInfo payload.
        if (result == null || !(result.obj instanceof ReceivedInfo) || event == 20009) {
            return;
        }
        ReceivedInfo info = (ReceivedInfo) result.obj;
        SessionInfo session = adapter.findSession(info.sid);
        if (session == null) {
            // A message for a session not in the list triggers a full reload to fetch it.
            loadSessions();
            return;
        }
        session.last_content = info.content;
        session.last_content_type = info.content_type;
        session.last_mid = info.sender_id;
        session.last_time = info.time;
        session.msg_id = info.msg_id;
        // The user's own messages do not raise the count. With userId "42" and sender_id "42", the
        // count stays the same.
        if (!userId.equals(info.sender_id)) {
            session.unread_count++;
        }
        // The updated session moves to its place by time, and the list is redrawn.
        adapter.sortByLastTime();
    }

    @Override
    public void onConnectionStatusChange(int status) {
        switch (status) {
            // Status 21 hides the banner, and 17 or 257 shows it with the network message. Any
            // other status leaves it as it is.
            case 21:
                mConnectError.setVisibility(View.GONE);
                break;
            case 17:
            case 257:
                mConnectError.setVisibility(View.VISIBLE);
                mFailMsg.setText("网络异常，请稍后再试");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the listeners first means this finished activity gets no more callbacks from
        // the shared ChatManager.
        ChatManager.getInstance().removeConnectionChangeListener(this);
        ChatManager.getInstance().removeOnReceiveMessageListener(this);
        ChatManager.getInstance().disconnect();
        super.onDestroy();
    }
}
