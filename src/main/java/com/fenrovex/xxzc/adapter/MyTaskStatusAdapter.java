package com.fenrovex.xxzc.adapter;

import com.fenrovex.xxzc.util.DensityUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.common.lib.utils.NumberUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.TaskDetailActivity;
import com.fenrovex.xxzc.bean.task.TaskInfo;
import com.fenrovex.xxzc.constant.CarServiceTypes;
import com.fenrovex.xxzc.util.DateFormatUtils;

import java.util.List;

/**
 * Task list with five display modes. Mode 1 is unclaimed and mode 2 is claimed. Modes 3 to 5 label
 * end_time as the cancel, end or fail time.
 */
public class MyTaskStatusAdapter extends BaseListAdapter2<TaskInfo> implements View.OnClickListener {

    private int mode = 1;//1:未领取任务 2：已领取任务

    private OnTaskActionListener listener;
    private AbsListView.LayoutParams itemLayoutParams;

    public MyTaskStatusAdapter(Context context) {
        super(context);
    }

    /**
     * Unclaimed tasks pass -1 as the record status instead of task_record_status.
     */
    private void openUnclaimedTaskDetail(int adapterPos) {
        TaskInfo taskInfo = getItem(adapterPos);
        TaskDetailActivity.startTaskDetail(mContext, taskInfo.id, -1, 0, taskInfo.type);
    }

    private void openTaskDetail(int adapterPos){
        TaskInfo taskInfo = getItem(adapterPos);
        // 任务详情
        TaskDetailActivity.startTaskDetail(mContext,
                taskInfo.id, taskInfo.task_record_status,0, taskInfo.type);
    }

    /**
     * Any mode other than 1 builds fixed-height row params from 88f. Going back to mode 1 keeps
     * the old params, but getView applies them only when the mode is not 1.
     */
    public void setDisplayMode(int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.itemLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(mContext, 88f));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_mytask_status_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TaskInfo taskInfo = getItem(position);
        viewHolder.mTaskTitle.setText(taskInfo.type_desc);
        // If parsing fails part way, the reward views after that point keep their state from the
        // recycled row.
        try {
            if (NumberUtils.parseDouble(taskInfo.reward.xiang_money) > 0) {
                viewHolder.mXiangNum.setVisibility(View.VISIBLE);
                viewHolder.mXiangNum.setText(mContext.getString(R.string.xiang_money) + "+" + taskInfo.reward.xiang_money);
            } else {
                viewHolder.mXiangNum.setVisibility(View.GONE);
            }
            if (NumberUtils.parseDouble(taskInfo.reward.contribution) > 0) {
                viewHolder.mDevoteNum.setVisibility(View.VISIBLE);
                viewHolder.mDevoteNum.setText(mContext.getString(R.string.contribution_value) + "+" + taskInfo.reward.contribution);
            } else {
                viewHolder.mDevoteNum.setVisibility(View.GONE);
            }
            if (NumberUtils.parseDouble(taskInfo.reward.score) > 0) {
                viewHolder.mScoreNum.setText(mContext.getString(R.string.label_credit_point) + "+" + taskInfo.reward.score);
                viewHolder.mScoreNum.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mScoreNum.setVisibility(View.GONE);
            }
            // The container is hidden only when all three values are exactly zero. A negative
            // score hides its own label but keeps the container visible.
            if ((NumberUtils.parseDouble(taskInfo.reward.score)) == 0
                    && NumberUtils.parseDouble(taskInfo.reward.xiang_money) == 0
                    && NumberUtils.parseDouble(taskInfo.reward.contribution) == 0) {
                viewHolder.mRewardContainer.setVisibility(View.GONE);
            } else {
                viewHolder.mRewardContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // 奖励数据异常时保持现有显示
        }
        // Only the first coupon is shown. For example, count 2, price 10 and a type description
        // give "2张10元" followed by that description.
        List<TaskInfo.Reward.Coupon> coupon = taskInfo.reward.coupon;
        if (coupon != null && coupon.size()>0){
            TaskInfo.Reward.Coupon couponInfo = taskInfo.reward.coupon.get(0);
            viewHolder.mCouponView.setVisibility(View.VISIBLE);
            viewHolder.mCouponView.setText(couponInfo.count+"张"+couponInfo.coupon_price+"元"+couponInfo.coupon_type_desc);
        }else{
            viewHolder.mCouponView.setVisibility(View.GONE);
        }

        // The 1000L factor keeps the seconds-to-milliseconds product in long arithmetic. For
        // example, 1500000000 becomes 1500000000000. A mode outside 1 to 5 leaves the time text
        // from the recycled row.
        switch (mode) {
            case 1:
                viewHolder.mTaskTime.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.mTaskTime.setText(mContext.getString(R.string.task_receiver_time_desc)+"："+ DateFormatUtils.formatYearSecond(taskInfo.pick_time*1000L));
                break;
            case 3:
                viewHolder.mTaskTime.setText(mContext.getString(R.string.task_cancel_time_desc)+"："+DateFormatUtils.formatYearSecond(taskInfo.end_time*1000L));
                break;
            case 4:
                viewHolder.mTaskTime.setText(mContext.getString(R.string.task_end_time_desc)+"："+DateFormatUtils.formatYearSecond(taskInfo.end_time*1000L));
                break;
            case 5:
                viewHolder.mTaskTime.setText(mContext.getString(R.string.task_fail_time_desc)+"："+DateFormatUtils.formatYearSecond(taskInfo.end_time*1000L));
                break;
        }

        // A type that matches none of these keeps the icon of the recycled row.
        if (CarServiceTypes.isCharge(taskInfo.type)) {
            viewHolder.mTaskIcon.setImageResource(R.drawable.ic_charge_task);
        }else if (CarServiceTypes.isDispatchCar(taskInfo.type)){
            viewHolder.mTaskIcon.setImageResource(R.drawable.ic_move_car_task);
        }else if (CarServiceTypes.isCarWash(taskInfo.type)){
            viewHolder.mTaskIcon.setImageResource(R.drawable.ic_task_wash_car);
        }else if (CarServiceTypes.isVirtual(taskInfo.type)){
            viewHolder.mTaskIcon.setImageResource(R.drawable.ic_virtual_task);
        }
        // The time row is shown for every mode except 1. The question icon is hidden in those
        // modes but never made visible here.
        if (mode==1){
            // 没有领取任务
            viewHolder.mTaskTime.setVisibility(View.GONE);
        }else {
            viewHolder.mTaskTime.setVisibility(View.VISIBLE);
            viewHolder.mTaskQuestion.setVisibility(View.GONE);
        }
        // itemLayoutParams stays null until setDisplayMode is called with a mode other than 1.
        if (mode!=1 && itemLayoutParams != null) {
            // 已领取的任务，写死高度
            convertView.setLayoutParams(itemLayoutParams);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_task:
                // The position must be an Integer stored under the get_task tag key. The listener
                // must be set before this click arrives.
                int adapterPos = (Integer)v.getTag(R.id.get_task);
                listener.onTaskAction(adapterPos,getItem(adapterPos));
                break;
            case R.id.task_container:
                // The container's position is read from the task_question tag key, not the
                // task_container key.
                adapterPos = (Integer)v.getTag(R.id.task_question);
                if (mode == 1) {
                    openUnclaimedTaskDetail(adapterPos);
                }else {
                    openTaskDetail(adapterPos);
                }
                break;
            default:
                break;
        }
    }

    public void setOnItemListener(OnTaskActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked position together with its task.
     */
    public interface OnTaskActionListener {
        void onTaskAction(int adapterPos, TaskInfo info);
    }

    static class ViewHolder {
        @BindView(R.id.task_title)
        TextView mTaskTitle;
        @BindView(R.id.task_question)
        ImageView mTaskQuestion;
        @BindView(R.id.xiang_num)
        TextView mXiangNum;
        @BindView(R.id.devote_num)
        TextView mDevoteNum;
        @BindView(R.id.score)
        TextView mScoreNum;
        @BindView(R.id.task_time)
        TextView mTaskTime;
        @BindView(R.id.task_icon)
        ImageView mTaskIcon;
        @BindView(R.id.coupon)
        TextView mCouponView;
        @BindView(R.id.reward_container)
        View mRewardContainer;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
