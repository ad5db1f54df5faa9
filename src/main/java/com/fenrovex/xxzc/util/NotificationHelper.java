/*
 * Builds and posts notifications for push messages. createNotification picks the target activity,
 * channel and priority from the message type and the silent flag, then wraps the intent in a
 * PendingIntent. It makes sure the channel exists through createChannel and returns the built
 * Notification. notify then posts it under the caller's id, replacing any earlier notification
 * with the same id.
 */
package com.fenrovex.xxzc.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.activity.SystemMessageActivity;
import com.fenrovex.xxzc.activity.chat.ConversationActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.PushMsg;

public class NotificationHelper {
    /**
     * Notification channel ids for Android 8.0 and later; channelName maps each one to the name
     * users see in system settings.
     */
    public static class ChannelIds {
        static final String DEFAULT_CHANNEL = "channel_default";
        static final String PROMOTIONS_CHANNEL = "channel_promotions";
        static final String CHAT_CHANNEL = "channel_chat_messages";
        static final String CHAT_NORMAL_CHANNEL = "channel_chat_messages_normal";
    }

    public static Notification createNotification(Context context, PushMsg pushMsg, boolean silent) {
        Intent intent = null;
        int pri;
        String channelId;
        // msgType 1 is a chat message routed by sessionType: types 1 and 2 open
        // ConversationActivity, and type 3 opens SystemMessageActivity. Every other message type
        // opens HomeMapActivity on the default channel.
        if (pushMsg.msgType == 1) {
            intent = new Intent();
            intent.putExtra("sessionId", pushMsg.sessionId);
            intent.putExtra("sessionType", pushMsg.sessionType);
            intent.putExtra("isNotification", true);
            switch (pushMsg.sessionType) {
                case 1:
                case 2:
                    intent.putExtra("source", pushMsg.source);
                    intent.putExtra("sessionName", pushMsg.sessionName);
                    intent.setClass(context, ConversationActivity.class);
                    break;
                case 3:
                    intent.putExtra("msg_id", "");
                    intent.setClass(context, SystemMessageActivity.class);
                    break;
            }

            // silent affects only chat messages. It selects the weak-alert channel with default
            // priority instead of the strong channel with maximum priority.
            if (silent) {
                channelId = ChannelIds.CHAT_NORMAL_CHANNEL;
                pri = Notification.PRIORITY_DEFAULT;
            } else {
                channelId = ChannelIds.CHAT_CHANNEL;
                pri = Notification.PRIORITY_MAX;
            }
        } else {
            intent = new Intent(context, HomeMapActivity.class);
            channelId = ChannelIds.DEFAULT_CHANNEL;
            pri = Notification.PRIORITY_MAX;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is the clock in milliseconds modulo 10000, so it ranges from 0 to 9999;
        // a reading ending in 12345 gives 2345. Extras are ignored when PendingIntents are
        // matched, so distinct codes keep each notification's extras apart. The codes repeat every
        // 10 seconds.
        int requestCode = (int) (System.currentTimeMillis() % 10000);
        PendingIntent pendingIntent;
        if (RentalApplication.getInstance().needsTaskStack()) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntent(intent);
            // FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent with the same code
            // before creating this one, so a repeated code leaves the older notification's tap
            // action cancelled.
            pendingIntent = taskStackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(pushMsg.title)
                .setTicker(pushMsg.title)
                .setContentText(pushMsg.text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pushMsg.text))
                .setContentIntent(pendingIntent)
                .setSound(soundUri)
                .setPriority(pri)
                .setAutoCancel(true);
        // Vivo devices get a dedicated small icon and no accent colour; all other devices get the
        // standard icon tinted with colorPrimary.
        String MANUFACTURER = Build.MANUFACTURER;
        if (MANUFACTURER != null && MANUFACTURER.equalsIgnoreCase("vivo")) {
            builder.setSmallIcon(R.drawable.push_small_icon_vivo);
        } else {
            builder.setSmallIcon(R.drawable.push_small_icon)
                    .setColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // The channel id must exist before the notification is posted on Android 8.0 and later,
        // where the channel's importance takes the place of setPriority.
        createChannel(context, channelId);
        return builder.build();
    }

    private static void createChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            CharSequence name = channelName(channelId);
            // Only the weak-alert chat channel is created with default importance; every other id,
            // including unknown ones, gets high importance. Android keeps the importance of a
            // channel that already exists, so later calls with the same id do not change it.
            int importance = ChannelIds.CHAT_NORMAL_CHANNEL.equals(channelId) ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private static CharSequence channelName(String channelId) {
        switch (channelId) {
            case ChannelIds.CHAT_CHANNEL: {
                return "聊天消息-强提醒";
            }
            case ChannelIds.CHAT_NORMAL_CHANNEL: {
                return "聊天消息-弱提醒";
            }
            case ChannelIds.DEFAULT_CHANNEL: {
                return "默认";
            }
            case ChannelIds.PROMOTIONS_CHANNEL: {
                return "优惠信息";
            }
        }
        // Any id not listed above gets a generic name.
        return "其他";
    }

    public static void notify(Context context, Notification notification, int messageNotificationId) {
        NotificationManagerCompat.from(context).notify(messageNotificationId, notification);
    }
}
