/*
 * Renders task rows for a list view. Each row shows an icon chosen by the task's service type, a
 * title, two reward lines and an optional credit-score line. getView reuses a recycled row when
 * one is passed in and keeps its ViewHolder in the view's tag, so views are looked up by id only
 * once per inflated row. Items come from getItem of the base adapter.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.task.TaskInfo;
import com.fenrovex.xxzc.constant.CarServiceTypes;

public class TaskListAdapter extends BaseListAdapter2<TaskInfo> {
    public TaskListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is given, and its holder is stored as the
        // tag; the else branch relies on that tag when it casts it back.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_task_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskInfo datas = getItem(position);
        // The type checks run in order and the first match wins. A type that matches none of them
        // leaves the icon unchanged.
        if (CarServiceTypes.isCharge(datas.type)) {
            holder.mIvIcon.setImageResource(R.drawable.ic_charge_task);
        } else if (CarServiceTypes.isDispatchCar(datas.type)) {
            holder.mIvIcon.setImageResource(R.drawable.ic_move_car_task);
        } else if (CarServiceTypes.isCarWash(datas.type)) {
            holder.mIvIcon.setImageResource(R.drawable.ic_task_wash_car);
        } else if (CarServiceTypes.isVirtual(datas.type)) {
            holder.mIvIcon.setImageResource(R.drawable.ic_virtual_task);
        }
        holder.mTvTitle.setText(datas.type_desc);
        // Each reward line is the localized label, a plus sign and the raw value, for example
        // label + "+" + "10".
        holder.mXiangNum.setText(mContext.getString(R.string.xiang_money) + "+" + datas.reward.xiang_money);
        holder.mDevoteNum.setText(mContext.getString(R.string.contribution_value) + "+" + datas.reward.contribution);
        // The score line is shown only when the score parses to a number above zero. For example,
        // "2.5" shows label+2.5, while "0", "-1", null or non-numeric text hide the view; the last
        // two throw and are caught below.
        try {
            if (Double.valueOf(datas.reward.score) > 0) {
                holder.mScoreNum.setText(mContext.getString(R.string.label_credit_point) + "+" + datas.reward.score);
                holder.mScoreNum.setVisibility(View.VISIBLE);
            } else {
                holder.mScoreNum.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // unparsable score: hide the score view
            holder.mScoreNum.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_task_desc)
        ImageView mIvTaskDesc;
        @BindView(R.id.rl_task_desc)
        RelativeLayout mRlTaskDesc;
        @BindView(R.id.xiang_num)
        TextView mXiangNum;
        @BindView(R.id.devote_num)
        TextView mDevoteNum;
        @BindView(R.id.score)
        TextView mScoreNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
