/*
 * Renders each cost line of a long-rent order as a row with its name, its price followed by 元, and
 * an optional description, reusing inflated rows through a holder kept in the view's tag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.order.LongRentOrder;

public class CostDetailAdapter extends BaseListAdapter2<LongRentOrder.CostDetail> {

    public CostDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        CostViewHolder holder;
        // No recycled row exists yet, so the layout is inflated once and its three text views
        // cached in the holder.
        if (v == null) {
            holder = new CostViewHolder();
            v = View.inflate(mContext, R.layout.layout_longrent_order_item, null);
            holder.descView = v.findViewById(R.id.cost_desc);
            holder.moneyView = v.findViewById(R.id.cost_money);
            holder.titleView = v.findViewById(R.id.cost_title);
            v.setTag(holder);
        } else {
            holder = (CostViewHolder) v.getTag();
        }

        LongRentOrder.CostDetail detail = getItem(position);
        holder.titleView.setText(detail.name);
        holder.moneyView.setText(detail.price + "元");
        // A null or empty description hides the view; the other branch sets it visible again
        // because a recycled row may have been hidden.
        if (TextUtils.isEmpty(detail.desc)) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(detail.desc);
        }
        return v;
    }

    static class CostViewHolder {
        TextView titleView;
        TextView moneyView;
        TextView descView;
    }
}
