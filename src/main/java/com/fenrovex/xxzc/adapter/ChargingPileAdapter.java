/*
 * Lists charging connectors, one row per ChargingPileItem, showing name, connector ID, interface
 * standard, type and power, parking number and a status label. getView recycles rows through a
 * holder kept in the view tag. Most fields are filled by substituting the item value into a string
 * resource template with String.format and rendering the result through Html.fromHtml, so markup
 * in the template shows as styled text. The status label is then coloured by the item's Status
 * code.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.charging.ChargingPileItem;
import com.fenrovex.xxzc.util.TextHighlightUtils;

public class ChargingPileAdapter extends BaseListAdapter2<ChargingPileItem> {

    public ChargingPileAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChargingPileViewHolder holder = null;
        ChargingPileItem item = getItem(position);
        if (convertView == null) {
            holder = new ChargingPileViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_chargingpile_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.charging_name);
            holder.idView = (TextView) convertView.findViewById(R.id.charging_num);
            holder.interfaceView = (TextView) convertView.findViewById(R.id.charging_interface);
            holder.statusView = (TextView) convertView.findViewById(R.id.charging_status);
            holder.typeView = (TextView) convertView.findViewById(R.id.charging_type);
            holder.parkingNumView = (TextView) convertView.findViewById(R.id.packing_num);
            convertView.setTag(holder);
        } else {
            holder = (ChargingPileViewHolder) convertView.getTag();
        }
        // The name is shown only after TextHighlightUtils.stripModeWords has processed it.
        holder.nameView.setText(TextHighlightUtils.stripModeWords(item.ConnectorName));
        holder.idView.setText(Html.fromHtml(String.format(mContext.getString(R.string.str_charging_pile_id), item.ConnectorID)));
        // The connector type and power descriptions are joined with no separator, and the joined
        // text fills the charging_pile_type template.
        String type = item.connector_type_desc+item.power_desc;
        String typeContent = String.format(mContext.getString(R.string.charging_pile_type), type);
        holder.interfaceView.setText(Html.fromHtml(String.format(mContext.getString(R.string.charging_pile_interface), item.standard_desc)));
        holder.statusView.setText(item.status_desc);
        holder.typeView.setText(Html.fromHtml(typeContent));
        // A null or empty ParkNo is shown as "无" in the parking-number template.
        String parkNo = TextUtils.isEmpty(item.ParkNo) ? "无" : item.ParkNo;
        holder.parkingNumView.setText(Html.fromHtml(String.format(mContext.getString(R.string.charging_pile_packing_no), parkNo)));
        //（0、255：离线样式，1：空闲样式，2、3、4：充电中样式）
        String status = item.Status;
        // Codes outside the listed sets change neither colour nor background. A recycled row then
        // keeps the styling of the item it last showed.
        if ("0".equals(status) ||"255".equals(status)){
            holder.statusView.setTextColor(mResource.getColor(R.color.textGray));
            holder.statusView.setBackgroundResource(R.drawable.shape_offline_rectangle_bg);
        } else if ("1".equals(status)) {
            holder.statusView.setTextColor(mResource.getColor(R.color.idle_color));
            holder.statusView.setBackgroundResource(R.drawable.shape_idle_rectangle_bg);
        } else if ("2".equals(status) || "3".equals(status) || "4".equals(status)) {
            holder.statusView.setTextColor(mResource.getColor(R.color.colorPrimary));
            holder.statusView.setBackgroundResource(R.drawable.shape_charging_rectangle_bg);
        }
        return convertView;
    }

    /**
     * Caches the six text views of a row so they are looked up once per inflated row.
     */
    static class ChargingPileViewHolder {
        TextView nameView, idView, interfaceView, statusView, typeView, parkingNumView;
    }

}
