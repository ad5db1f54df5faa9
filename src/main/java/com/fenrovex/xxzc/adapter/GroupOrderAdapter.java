/*
 * Renders group orders as list rows, reading them from BaseListAdapter2's mList and inflating with
 * its mContext. Each call fills in the amount, duration, creation time and status text. It picks
 * the status background from the order and payment codes. For two owner types it also shows a
 * marker image loaded through Glide.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.group.GroupOrder;

public class GroupOrderAdapter extends BaseListAdapter2<GroupOrder> {

    /**
     * Values compared with GroupOrder.car_owner_type to decide which marker image, if any,
     * appears.
     */
    public static final String ACTIVITY_OWNER_TYPE = "activity_owner";
    public static final String VIRTUAL_OWNER_TYPE = "virtual_owner";

    public GroupOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupOrderAdapter.GroupOrderViewHolder holder;
        // A new row inflates the layout once and caches its views in a holder stored as the tag;
        // recycled rows reuse that holder.
        if (null == convertView) {
            holder = new GroupOrderViewHolder();
            convertView = View.inflate(mContext, R.layout.item_orders_manage_orders, null);
            holder.pickUpTime = (TextView) convertView.findViewById(R.id.pick_up_time);
            holder.durationText = (TextView) convertView.findViewById(R.id.duration_time);
            holder.withdrawAmount = (TextView) convertView.findViewById(R.id.tv_can_withdraw_amount);
            holder.status = (TextView) convertView.findViewById(R.id.tv_order_status);
            holder.cannotWithdrawSign = (ImageView) convertView.findViewById(R.id.tv_cannot_withdraw_sign);
            convertView.setTag(holder);
        } else {
            holder = (GroupOrderViewHolder) convertView.getTag();
        }

        GroupOrder order = mList.get(position);

        // The two_string_combine format joins the withdrawable cash with the yuan suffix.
        holder.withdrawAmount.setText(mContext.getString(R.string.two_string_combine, order.withdrawable_cash, "元"));
        if (TextUtils.isEmpty(order.car_time_length)) {
            holder.durationText.setText("--");
        } else {
            holder.durationText.setText(order.car_time_length);
        }

        holder.pickUpTime.setText(order.create_time);

        int background_resource = R.drawable.shape_gray_left_half_solid;
        int status = order.order_status;
        // Status 0, or status 1 with pay_status other than 1, switches to the second drawable; for
        // example, status 1 with pay_status 0 gets it, while status 1 with pay_status 1 keeps the
        // default.
        if (status == 0 || (status == 1 && order.pay_status != 1)) {
            background_resource = R.drawable.shape_blue_left_radius_solid;
        }

        if (ACTIVITY_OWNER_TYPE.equals(order.car_owner_type)) {
            holder.cannotWithdrawSign.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(mContext).load(R.drawable.pic_act_owner_cannot_withdraw)
                    .into(holder.cannotWithdrawSign);
        } else if (VIRTUAL_OWNER_TYPE.equals(order.car_owner_type)) {
            holder.cannotWithdrawSign.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(mContext).load(R.drawable.pic_vir_cannot_withdraw)
                    .into(holder.cannotWithdrawSign);
        } else {
            // INVISIBLE keeps the marker's space; because every branch sets visibility, a recycled
            // row never keeps an earlier order's marker.
            holder.cannotWithdrawSign.setVisibility(View.INVISIBLE);
        }

        holder.status.setText(order.status);
        holder.status.setBackgroundResource(background_resource);

        return convertView;
    }

    static class GroupOrderViewHolder {
        TextView pickUpTime;
        TextView durationText;
        TextView withdrawAmount;
        TextView status;
        ImageView cannotWithdrawSign;   // 当前不可提现标示
    }
}
