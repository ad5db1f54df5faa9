/*
 * Shows each JoinCityInfo from BaseListAdapter2 as a row holding only its city name.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.carlist.JoinCityInfo;

public class JoinCityAdapter extends BaseListAdapter2<JoinCityInfo> {

    public JoinCityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JoinCityInfo joinCityInfo = getItem(position);
        JoinCityViewHolder holder;
        // The layout is inflated only when no recycled view is passed in; the holder saved as the
        // tag lets later calls skip findViewById.
        if (convertView == null) {
            holder = new JoinCityViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_city_item, null);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            convertView.setTag(holder);
        } else {
            holder = (JoinCityViewHolder) convertView.getTag();
        }

        // The text is set on every call, so a recycled row never shows an earlier city.
        holder.address.setText(joinCityInfo.city);

        return convertView;
    }

    class JoinCityViewHolder {
        TextView address;
    }
}
