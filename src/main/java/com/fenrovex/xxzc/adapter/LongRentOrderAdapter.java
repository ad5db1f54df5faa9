/*
 * Binds long-rent order records to list rows. getView reuses the ViewHolder kept in a recycled
 * row's tag, or inflates a new row and caches its text views. It then fills the creation time, car
 * model, month count, car count and first cost, and styles the payment and contract status from
 * the item's numeric codes.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.longshortrent.LongRentOrderNew;

import com.fenrovex.common.lib.util.DateUtils;

public class LongRentOrderAdapter extends BaseListAdapter2<LongRentOrderNew> {

    public LongRentOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LongRentOrderNew item = getItem(i);
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view to reuse. Its holder goes into
        // the view's tag so later binds can skip the findViewById lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_longrent_order, viewGroup, false);
            holder.tvBillMonth = view.findViewById(R.id.tv_bill_month);
            holder.tvCarModel = view.findViewById(R.id.tv_car_model);
            holder.tvDuration = view.findViewById(R.id.tv_duration);
            holder.tvCarCount = view.findViewById(R.id.tv_car_cnt);
            holder.tvFirstCost = view.findViewById(R.id.tv_first_cost);
            holder.tvPayStatus = view.findViewById(R.id.tv_pay_status);
            holder.tvContractStatus = view.findViewById(R.id.tv_contract_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // createTime is formatted with minute precision through DateUtils.
        holder.tvBillMonth.setText(DateUtils.formatTimestampString("yyyy-MM-dd HH:mm", item.createTime));
        holder.tvCarModel.setText(item.carModel);
        holder.tvDuration.setText(mContext.getString(R.string.month_count, item.monthCnt));
        holder.tvCarCount.setText(mContext.getString(R.string.car_count_value, item.carCnt));
        holder.tvFirstCost.setText(mContext.getString(R.string.some_yuan, item.firstCost));
        // Only payStatus 1 counts as paid and is shown in grey. Any other value, including 0 or an
        // unexpected code, shows the red unpaid label.
        if (item.payStatus == 1) {
            holder.tvPayStatus.setTextColor(0xff646d76);
            holder.tvPayStatus.setText("（已支付）");
        } else {
            holder.tvPayStatus.setTextColor(0xfff7414f);
            holder.tvPayStatus.setText("（未支付）");
        }
        holder.tvContractStatus.setText(item.orderStatusDesc);
        // Only the codes -1, 1 and 0 choose a background (gray, green or blue). Any other code
        // sets no background, so the view keeps whatever background it already carries.
        if (item.orderStatus == -1) {
            holder.tvContractStatus.setBackgroundResource(R.drawable.shape_rec_gray_left_radius);
        } else if (item.orderStatus == 1) {
            holder.tvContractStatus.setBackgroundResource(R.drawable.shape_rec_green_left_radius);
        } else if (item.orderStatus == 0) {
            holder.tvContractStatus.setBackgroundResource(R.drawable.shape_rec_blue_left_radius);
        }
        return view;
    }

    /**
     * Caches the seven text views of one row so rebinding does not search the layout again.
     */
    static class ViewHolder {
        TextView tvBillMonth;
        TextView tvCarModel;
        TextView tvDuration;
        TextView tvCarCount;
        TextView tvFirstCost;
        TextView tvPayStatus;
        TextView tvContractStatus;
    }
}
