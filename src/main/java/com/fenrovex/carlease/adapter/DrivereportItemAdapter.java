/*
 * Binds each trip in the list to a row view, reusing recycled rows through a ViewHolder kept in
 * the row's tag.
 */
package com.fenrovex.carlease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.mess.GetDrivereportListItem;

import java.util.List;

/**
 * One row a trip: car, start time, duration and fee.
 */
public class DrivereportItemAdapter extends ExtBaseAdapter<GetDrivereportListItem> {

    /**
     * Caches the four text views of one row so that a recycled row needs no findViewById.
     */
    private static class ViewHolder {
        private TextView carNo;
        private TextView startTime;
        private TextView leaseTime;
        private TextView money;
    }

    public DrivereportItemAdapter(Context mContext, List<GetDrivereportListItem> items) {
        super(mContext, items);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and given a holder; a recycled convertView already carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_carlease_drivereport_item, parent, false);
            holder = new ViewHolder();
            holder.carNo = (TextView) convertView.findViewById(R.id.drivereport_carNo);
            holder.startTime = (TextView) convertView.findViewById(R.id.drivereport_startTime);
            holder.leaseTime = (TextView) convertView.findViewById(R.id.drivereport_leaseTime);
            holder.money = (TextView) convertView.findViewById(R.id.drivereport_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetDrivereportListItem item = items.get(pos);
        holder.carNo.setText(item.getCarNo());
        holder.startTime.setText(item.getStartTime());
        // A null duration or fee shows as empty; e.g. leaseTime 45 becomes 45分钟 and money 30
        // becomes 30元.
        holder.leaseTime.setText(item.getLeaseTime() == null ? "" : item.getLeaseTime() + "分钟");
        holder.money.setText(item.getMoney() == null ? "" : item.getMoney() + "元");
        return convertView;
    }
}
