/*
 * Lists system messages, each with an unread-status marker, an optional timestamp formatted by how
 * old it is, the fixed title 系统消息 and the message content. findMessage looks up a stored message
 * by id by passing a probe object to List.indexOf.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.chat.UnReadInfo;

import java.util.List;

public class SystemMessageAdapter extends BaseListAdapter2<UnReadInfo> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    public UnReadInfo findMessage(String id) {
        List<UnReadInfo> list = getList();
        if (list == null || list.size() == 0) {
            return null;
        }
        // indexOf matches through UnReadInfo.equals against this probe, which carries nothing but
        // msg_id.
        UnReadInfo info = new UnReadInfo();
        info.msg_id = id;
        int index = list.indexOf(info);

        // indexOf gives -1 when nothing matches, which returns null.
        if (index != -1 && index < list.size()) {
            return list.get(index);
        } else {
            return null;
        }
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        SystemMsgViewHolder holder;
        UnReadInfo info = getItem(position);

        if (v == null) {
            holder = new SystemMsgViewHolder();
            // Inflating with the parent and attachToRoot false keeps the layout params of the
            // row's root without adding it to the parent.
            v = mInflater.inflate(R.layout.layout_system_msg_item, parent, false);
            holder.timeView = v.findViewById(R.id.msg_time);
            holder.titleView = v.findViewById(R.id.msg_title);
            holder.contentView = v.findViewById(R.id.msg_content);
            holder.statusView = v.findViewById(R.id.msg_status);
            v.setTag(holder);
        } else {
            holder = (SystemMsgViewHolder) v.getTag();
        }

        // The marker shows for read_status 1 and hides for any other value; both branches run
        // because rows are recycled.
        if (info.read_status == 1) {
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.statusView.setVisibility(View.GONE);
        }

        // The time row appears only for messages flagged show_time and is hidden otherwise.
        if (info.show_time) {
            holder.timeView.setVisibility(View.VISIBLE);
            String timeText = "";
            if (DateUtils.isToday(info.time)) {
                //当天,显示时:分
                timeText = DateUtils.formatTimestamp("HH:mm", info.time);
            } else if (DateUtils.isThisYear(info.time)) {
                //当年,显示月日 时间
                timeText = DateUtils.formatTimestamp("M月d日 HH:mm", info.time);
            } else {
                //往年，显示年月日 时间
                timeText = DateUtils.formatTimestamp("yyyy年M月d日 HH:mm", info.time);
            }
            holder.timeView.setText(timeText);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }

        // The title is the same fixed text for every message; only the content varies.
        holder.titleView.setText("系统消息");
        holder.contentView.setText(info.content);

        return v;
    }

    class SystemMsgViewHolder {
        TextView timeView;
        TextView titleView;
        TextView contentView;
        ImageView statusView;
    }

}
