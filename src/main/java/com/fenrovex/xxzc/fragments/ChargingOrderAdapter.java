/*
 * Renders charging orders as list rows, inflating a row only when no recycled view is offered and
 * caching its text views in a holder kept in the view's tag. Each field is put into an
 * HTML-formatted string resource and parsed with Html.fromHtml, and the pay-status text colour is
 * chosen from pay_status.
 */
package com.fenrovex.xxzc.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.BaseListAdapter2;
import com.fenrovex.xxzc.bean.charging.ChargingOrder;

public class ChargingOrderAdapter extends BaseListAdapter2<ChargingOrder> {

    public ChargingOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ChargingOrder item = getItem(position);
        ChargingOrderViewHolder holder = null;
        // A new row looks up its views once; a recycled row takes them back from the tag.
        if (convertView == null) {
            holder = new ChargingOrderViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_chargingorder_item, null);
            holder.orderIdText = (TextView) convertView.findViewById(R.id.order_id);
            holder.chargeStationText = (TextView) convertView.findViewById(R.id.charge_station);
            holder.degreeText = (TextView) convertView.findViewById(R.id.degree);
            holder.moneyText = (TextView) convertView.findViewById(R.id.money);
            holder.orderTimeText = (TextView) convertView.findViewById(R.id.order_time);
            holder.payStatusText = (TextView) convertView.findViewById(R.id.pay_status);
            // The layout's own colours are captured at inflation so that rows with other
            // pay_status values can be reset after being recycled from a coloured row.
            holder.defaultPayStatusColors = holder.payStatusText.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ChargingOrderViewHolder) convertView.getTag();
        }
        // String.replace drops every occurrence of the literal, not only a leading one;
        // StartChargeSeq must be non-null here.
        String orderSn = item.StartChargeSeq.replace("21115036T", "");
        // Each resource is a format pattern: its placeholder receives the value, and any markup in
        // it is then styled by Html.fromHtml.
        holder.orderIdText.setText(Html.fromHtml(String.format(mContext.getString(R.string.charging_order_id), orderSn)));
        holder.chargeStationText.setText(Html.fromHtml(String.format(mContext.getString(R.string.charging_station_name), item.StationName)));
        holder.degreeText.setText(Html.fromHtml(String.format(mContext.getString(R.string.charging_degree), item.TotalPower)));
        holder.moneyText.setText(Html.fromHtml(String.format(mContext.getString(R.string.charging_money), item.TotalMoney)));
        holder.orderTimeText.setText(Html.fromHtml(String.format(mContext.getString(R.string.charging_order_time), DateUtils.formatTimestampString("yyyy-MM-dd HH:mm", item.create_time))));
        holder.payStatusText.setText(item.status_desc);
        // A colour is set on every branch because rows are reused: 0 takes colorAccent, 1 takes
        // open_car_color, and for example 2 falls back to the default captured at inflation.
        if (item.pay_status == 0) {
            holder.payStatusText.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if (item.pay_status == 1) {
            holder.payStatusText.setTextColor(mContext.getResources().getColor(R.color.open_car_color));
        } else {
            holder.payStatusText.setTextColor(holder.defaultPayStatusColors);
        }
        return convertView;
    }

    static class ChargingOrderViewHolder {
        TextView orderIdText;
        TextView chargeStationText;
        TextView degreeText;
        TextView moneyText;
        TextView orderTimeText;
        TextView payStatusText;
        ColorStateList defaultPayStatusColors;
    }

}
