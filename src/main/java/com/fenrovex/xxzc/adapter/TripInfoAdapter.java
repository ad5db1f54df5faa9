/*
 * Lists trips as rows showing order type, status, plate, creation time and cost, taken from
 * BaseListAdapter2's items with recycled views. A missing plate or cost falls back to a dash
 * placeholder. The cost color and the status background also change depending on the data.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.TripInfo;
import com.fenrovex.xxzc.view.TaskDetailItem;

/**
 * 行程适配器
 */
public class TripInfoAdapter extends BaseListAdapter2<TripInfo> {

    public TripInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TripInfo tripInfo = getItem(position);
        TripViewHolder holder;
        // New rows inflate the layout and cache the TextView and TaskDetailItem views in the tag
        // holder; recycled rows read that holder back.
        if (convertView == null) {
            holder = new TripViewHolder();
            convertView = View.inflate(mContext, R.layout.item_my_trips, null);
            holder.typeDesc = (TextView) convertView.findViewById(R.id.order_type_desc);
            holder.status = (TextView) convertView.findViewById(R.id.tv_order_status);
            holder.amount = (TaskDetailItem) convertView.findViewById(R.id.tv_amount);
            holder.createTime = (TaskDetailItem) convertView.findViewById(R.id.create_time);
            holder.plate = (TaskDetailItem) convertView.findViewById(R.id.tv_car_num_plate);
            convertView.setTag(holder);
        } else {
            holder = (TripViewHolder) convertView.getTag();
        }

        int order_status_customize = tripInfo.order_status_customize;
        holder.typeDesc.setText(tripInfo.order_type_desc);
        holder.status.setText(tripInfo.order_status_desc);
        if (TextUtils.isEmpty(tripInfo.car_license_plate)) {
            holder.plate.setTaskDesc("--");
        } else {
            holder.plate.setTaskDesc(tripInfo.car_license_plate);
        }
        holder.createTime.setTaskDesc(tripInfo.create_time_str);

        // A null or empty cost shows "--" with recharge_color; otherwise the cost gets the yuan
        // suffix and theme_red, so a cost of "25" shows "25元".
        if (TextUtils.isEmpty(tripInfo.cost)) {
            holder.amount.setTaskDesc("--");
            holder.amount.setTaskDescColor(R.color.recharge_color);
        } else {
            holder.amount.setTaskDesc(tripInfo.cost + "元");
            holder.amount.setTaskDescColor(R.color.theme_red);
        }

        // Custom status -1 or 3 gets the first background and any other value gets the second;
        // every row sets one, so recycled rows are reset.
        if (order_status_customize == -1 || order_status_customize == 3) {
            holder.status.setBackgroundResource(R.drawable.shape_titlegray_solid_background);
        } else {
            holder.status.setBackgroundResource(R.drawable.shape_blue_solid_background);
        }
        return convertView;
    }

    static class TripViewHolder {
        TextView typeDesc;  // 订单类型
        TextView status; // 订单状态
        TaskDetailItem plate; // 车牌号
        TaskDetailItem createTime; // 订单创建时间
        TaskDetailItem amount; // 本次行程花费
    }
}
