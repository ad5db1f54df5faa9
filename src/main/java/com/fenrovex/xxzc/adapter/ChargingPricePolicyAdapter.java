/*
 * Lists the charging price periods, one row per PolicyInfosBean. The time range is shown as plain
 * text, while the electricity and service prices are each substituted into their own string
 * resource template and rendered as HTML. Rows are recycled through a holder stored in the view
 * tag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.charging.ChargingPileInfo;

public class ChargingPricePolicyAdapter extends BaseListAdapter2<ChargingPileInfo.PolicyInfosBean> {

    public ChargingPricePolicyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PricePolicyViewHolder holder = null;
        ChargingPileInfo.PolicyInfosBean item = getItem(position);
        if (convertView == null) {
            holder = new PricePolicyViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_charging_price_item, null);
            holder.timePeriodView = (TextView) convertView.findViewById(R.id.time_period);
            holder.chargingPriceView = (TextView) convertView.findViewById(R.id.charging_price);
            holder.servicePriceView = (TextView) convertView.findViewById(R.id.service_price);
            convertView.setTag(holder);
        } else {
            holder = (PricePolicyViewHolder) convertView.getTag();
        }
        // Each price value goes through String.format into its template, and the result is passed
        // to Html.fromHtml so the template's markup is applied when shown.
        String charingPrice = String.format(mContext.getString(R.string.charging_price_value), item.ElecPrice);
        String servicePrice = String.format(mContext.getString(R.string.service_price_value), item.SevicePrice);
        holder.timePeriodView.setText(item.times);
        holder.chargingPriceView.setText(Html.fromHtml(charingPrice));
        holder.servicePriceView.setText(Html.fromHtml(servicePrice));
        return convertView;
    }

    /**
     * Holds the three text views so a recycled row skips the findViewById lookups.
     */
    static class PricePolicyViewHolder {
        TextView timePeriodView, chargingPriceView, servicePriceView;
    }

}
