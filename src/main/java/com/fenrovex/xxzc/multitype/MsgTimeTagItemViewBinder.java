/*
 * Shows a chat time separator for a LongKey timestamp, in a shorter format the closer the time is
 * to the present. The holder gets its TextView from ButterKnife.bind in its constructor.
 */
package com.fenrovex.xxzc.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.gardaro.chat.LongKey;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @Description: 消息时间标签模板
 */
public class MsgTimeTagItemViewBinder extends ItemViewBinder<LongKey, MsgTimeTagItemViewBinder.TimeTagViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull TimeTagViewHolder holder, @NonNull LongKey time) {
        // Today shows only hour and minute, another day this year adds month and day, and older
        // times also include the year, all via DateUtils.formatTimestamp.
        long value = time.getValue();
        if (DateUtils.isToday(value)) {
            holder.mTvTimeTag.setText(DateUtils.formatTimestamp("HH:mm", value));
        } else if (DateUtils.isThisYear(value)) {
            holder.mTvTimeTag.setText(DateUtils.formatTimestamp("M月d日 HH:mm", value));
        } else {
            holder.mTvTimeTag.setText(DateUtils.formatTimestamp("yyyy年M月d日 HH:mm", value));
        }
    }

    @NonNull
    @Override
    protected TimeTagViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TimeTagViewHolder(inflater.inflate(R.layout.item_msg_time_tag, parent, false));
    }

    /**
     * Being an inner class, each holder keeps a reference to the binder instance that created it.
     */
    public class TimeTagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_tag)
        TextView mTvTimeTag;

        public TimeTagViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mTvTimeTag from tv_time_tag; onBindViewHolder relies on this having run.
            ButterKnife.bind(this, itemView);
        }
    }
}
