/*
 * Draws a vertical timeline of progress steps, where each row shows a title and a description.
 * Steps whose active flag is 1 are drawn in blue with a checked icon and a formatted time; all
 * other steps are grey with the time hidden. The segment above and the segment below each dot are
 * colored from the current and next step, and are hidden at the first and last row.
 * replaceProgresses swaps the contents in place and redraws.
 */
package com.fenrovex.xxzc.adapter;

import android.graphics.Color;

import com.fenrovex.common.lib.util.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.Progress;

import java.util.List;

/**
 * 进度列表
 */
public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ViewHolder> {

    private List<Progress> progresses;

    public ProgressAdapter(List<Progress> progresses) {
        this.progresses = progresses;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Progress progress = progresses.get(position);
        viewHolder.mTvTitle.setText(progress.title);
        viewHolder.mTvDesc.setText(progress.desc);
        // 设置 text 和 image
        int color, ic;
        // Only the value 1 counts as active; any other value takes the grey branch.
        if (progress.active == 1) {
            color = Color.parseColor("#4097FC");
            ic = R.drawable.ic_return_checked;
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
            // The time is formatted from a timestamp string and shown only for active steps.
            viewHolder.mTvTime.setText(DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", progress.time));
            // 设置竖线颜色
            viewHolder.mVLine1.setBackgroundColor(Color.parseColor("#4097FC"));
            // The lower segment turns blue only when the next step is also active. Example: flags
            // [1,1,0] give row 0 a blue lower segment and row 1 a grey one. The last row skips
            // this check because it has no next step.
            if (position + 1 < getItemCount()) {
                if (progresses.get(position + 1).active == 1) {
                    viewHolder.mVLine2.setBackgroundColor(Color.parseColor("#4097FC"));
                } else {
                    viewHolder.mVLine2.setBackgroundColor(Color.parseColor("#DDDDDD"));
                }
            }
        } else {
            color = Color.parseColor("#DDDDDD");
            ic = R.drawable.ic_return_unchecked;
            // GONE rather than INVISIBLE collapses the space the time would take.
            viewHolder.mTvTime.setVisibility(View.GONE);
            viewHolder.mVLine1.setBackgroundColor(Color.parseColor("#DDDDDD"));
            viewHolder.mVLine2.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }

        // 设置竖线以及底部分割线是否出现
        viewHolder.mVLine1.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Visibility is set again on every bind because recycled holders keep the state of their
        // previous position.
        viewHolder.mVLine2.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        viewHolder.mBottomLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        viewHolder.mTvTitle.setTextColor(color);
        viewHolder.mTvDesc.setTextColor(color);
        viewHolder.mTvTime.setTextColor(color);
        viewHolder.mIvStatus.setImageResource(ic);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the root's layout attributes from the XML are not applied, and
        // RecyclerView gives the row default params.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_remove_zhima_progress, null);
        return new ViewHolder(view);
    }

    public void replaceProgresses(List<Progress> progresses) {
        // A null list is never replaced, so an adapter built with null stays empty. Clearing and
        // refilling in place also changes the list the caller passed to the constructor.
        if (this.progresses == null) {
            return;
        }
        this.progresses.clear();
        this.progresses.addAll(progresses);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return progresses == null ? 0 : progresses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.v_line1)
        View mVLine1;
        @BindView(R.id.v_line2)
        View mVLine2;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.bottom_line)
        View mBottomLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
