/*
 * Opens when a push notification is tapped, and routes the user from the push payload to the home
 * map, optionally with a chat or system-message screen on top. onCreate only sets up the progress
 * layout and binds views. The routing happens in onMessage, which the push library base class
 * calls with the notification intent. The activity finishes itself and starts the next screens,
 * then hides its progress bar on the UI thread.
 */
package com.fenrovex.xxzc.activity.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.common.lib.util.GsonUtil;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.SystemMessageActivity;
import com.fenrovex.xxzc.activity.chat.ConversationActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.UmengMessage;
import com.umeng.message.UmengNotifyClickActivity;

public class NotificationClickActivity extends UmengNotifyClickActivity {
    private static final String TAG = "NotificationActivity";

    @BindView(R.id.pb)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_msg_body)
    TextView mTvMsgBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The raw payload is a JSON string under the "body" extra. Without it there is nothing to
        // route, so the method returns and this activity stays open.
        String umsMessage = intent.getStringExtra("body");
        String tag = "onMessage: " + umsMessage;
        if (umsMessage == null) {
            return;
        }
        // 将umsMessage解析为自定义的消息体
        UmengMessage message = GsonUtil.getGson().fromJson(umsMessage, UmengMessage.class);
        UmengMessage.BodyBean body = message.body;
        // A payload without a body section is ignored, again leaving this activity on screen.
        if (body == null) {
            return;
        }
        Intent homeIntent = new Intent(this, HomeMapActivity.class);
        Intent targetIntent = new Intent();
        // The finish is only requested here; the activity can still start the intents below before
        // it is destroyed.
        finish();

        UmengMessage.ExtraBean extra = message.extra;
        // Only messages flagged with im_push equal to 1 open a message screen. For them the
        // session id and type are copied onto the target intent before the class is chosen.
        if (extra != null && extra.im_push == 1) {
            int session_type = extra.session_type;
            targetIntent.putExtra("sessionId", extra.sid);
            targetIntent.putExtra("sessionType", session_type);
            // Session types 1 and 2 open a conversation titled with the notification title. For
            // example, type 3 falls to the else branch and opens the system message list instead.
            if (session_type == 1 || session_type == 2) {
                targetIntent.putExtra("sessionName", body.title);
                targetIntent.setClass(this, ConversationActivity.class);
            } else {
                // The system message screen receives an empty message id alongside the session
                // extras.
                targetIntent.putExtra("msg_id", "");
                targetIntent.setClass(this, SystemMessageActivity.class);
            }
            // startActivities places the intents in order, so the target screen is on top and Back
            // returns to the home map.
            startActivities(new Intent[]{homeIntent, targetIntent});
        } else {
            // Any other payload with a body just opens the home map.
            startActivity(homeIntent);
        }
        // Posted through runOnUiThread so the progress bar is touched on the main thread whatever
        // thread onMessage runs on.
        runOnUiThread(this::hideProgress);
    }

    private void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

}
