/*
 * Backs a message-centre list of chat sessions. findSession looks a session up by id in the
 * adapter's list, and sortByLastTime orders that list newest first and redraws it. getView binds
 * each row: dividers depend on position, and the time label depends on how old the last message
 * is. The unread badge is styled by disturb status, and the row also shows the title, the last
 * content and an avatar loaded with Glide.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.SessionInfo;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.common.lib.util.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SessionListAdapter extends BaseListAdapter2<SessionInfo> {
    public SessionListAdapter(Context mContext) {
        super(mContext);
    }

    public SessionInfo findSession(String sessionId) {
        List<SessionInfo> sessionInfos = getList();

        if (sessionInfos == null) {
            return null;
        }

        // indexOf calls SessionInfo.equals, so this finds a match only if equals compares by the
        // id passed to the one-argument constructor. A fresh probe object stands in for the real
        // session during the search.
        int index = sessionInfos.indexOf(new SessionInfo(sessionId));

        if (index != -1 && index < sessionInfos.size()) {
            return sessionInfos.get(index);
        }

        return null;
    }

    public void sortByLastTime() {
        List<SessionInfo> sessionInfos = getList();

        if (sessionInfos == null || sessionInfos.size() == 0) {
            return;
        }

        // Sorts the adapter's own list in place, newest last_time first: for last_time 200 and
        // 100, compare returns -1, so 200 comes first. Comparing with if-tests rather than
        // subtracting the two longs avoids narrowing a long difference to int.
        Collections.sort(sessionInfos, new Comparator<SessionInfo>() {
            @Override
            public int compare(SessionInfo s1, SessionInfo s2) {
                long t1 = s1.last_time;
                long t2 = s2.last_time;

                if (t1 > t2) return -1;
                if (t1 < t2) return 1;

                return 0;
            }
        });

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SessionInfo sessionInfo = getItem(position);
        SessionViewHolder holder;

        if (convertView == null) {
            holder = new SessionViewHolder();
            convertView = mInflater.inflate(R.layout.layout_message_center_item, parent, false);
            holder.headerImage = (CircleImageView) convertView.findViewById(R.id.msg_header);
            holder.titleText = (TextView) convertView.findViewById(R.id.msg_title);
            holder.contentText = (TextView) convertView.findViewById(R.id.msg_content);
            holder.unreadBadge = (TextView) convertView.findViewById(R.id.msg_count);
            holder.timeText = (TextView) convertView.findViewById(R.id.msg_time);
            holder.topLine = convertView.findViewById(R.id.top_line);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);

            convertView.setTag(holder);
        } else {
            holder = (SessionViewHolder) convertView.getTag();
        }

        // Only the first row draws a top line. The bottom line is inset 12dp on every row except
        // the last, which runs full width.
        holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.bottomLine.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dp2px((position == getCount() - 1) ? 0.0F : 12.0F);

        // A message from today shows just the time, one from this year shows month and day, and
        // anything older shows the full date.
        if (DateUtils.isToday(sessionInfo.last_time)) {
            holder.timeText.setText(DateUtils.formatTimestamp("HH:mm", sessionInfo.last_time));
        } else if (DateUtils.isThisYear(sessionInfo.last_time)) {
            holder.timeText.setText(DateUtils.formatTimestamp("M月d日", sessionInfo.last_time));
        } else {
            holder.timeText.setText(DateUtils.formatTimestamp("yyyy年M月d日", sessionInfo.last_time));
        }
        // disturb_status 0 gets the red badge background; any other value gets the other drawable.
        if (sessionInfo.disturb_status == 0) {
            holder.unreadBadge.setBackgroundResource(R.drawable.shape_bg_badge_red);
        } else {
            holder.unreadBadge.setBackgroundResource(R.drawable.shape_progress_unreachable);
        }
        if (sessionInfo.unread_count > 0) {

            holder.unreadBadge.setVisibility(View.VISIBLE);
            // Counts from 1 to 99 show as digits; 100 or more fall back to the more_than_99
            // string.
            if (sessionInfo.unread_count < 100) {
                holder.unreadBadge.setText(String.valueOf(sessionInfo.unread_count));
            } else {
                holder.unreadBadge.setText(R.string.more_than_99);
            }
        } else {
            holder.unreadBadge.setVisibility(View.GONE);
        }

        holder.contentText.setText(sessionInfo.last_content);
        // A null name sets empty text, so a recycled row does not keep another session's title.
        if (sessionInfo.session_name != null) {
            holder.titleText.setText(sessionInfo.session_name.trim());
        } else {
            holder.titleText.setText("");
        }
        // The placeholder shows while the avatar loads, and dontAnimate turns off Glide's
        // transition when the image arrives.
        com.bumptech.glide.Glide.with(mContext).load(sessionInfo.session_head_avatar).placeholder(R.drawable.ic_usr_avatar).dontAnimate().into(holder.headerImage);


        return convertView;
    }

    class SessionViewHolder {
        CircleImageView headerImage;
        TextView titleText;
        TextView contentText;
        TextView timeText;
        TextView unreadBadge;
        View topLine, bottomLine;
    }
}
