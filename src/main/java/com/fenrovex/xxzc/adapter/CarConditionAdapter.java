/*
 * Shows a list of condition pictures, each row a title above an image that Glide loads from the
 * item's url. getView reuses a recycled row by reading the holder stored in its tag, or inflates a
 * new row and stores a new holder on it; either way both views are rebound for the current item.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.car.CarConditionInfo;

public class CarConditionAdapter extends BaseListAdapter2<CarConditionInfo.ShowPic> {

    public CarConditionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarConditionViewHolder holder = null;
        CarConditionInfo.ShowPic item = getItem(position);
        if (convertView == null) {
            holder = new CarConditionViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_car_condition_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.condition_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.condition_icon);
            convertView.setTag(holder);
        } else {
            holder = (CarConditionViewHolder) convertView.getTag();
        }
        holder.titleView.setText( item.title);
        // dontAnimate turns off Glide's default fade-in, so a recycled row switches straight to
        // the new picture.
        Glide.with(mContext).load( item.url).dontAnimate().into(holder.iconView);
        return convertView;
    }

    /**
     * Keeps the row's view lookups so that findViewById runs only when a row is first inflated.
     */
    class CarConditionViewHolder {
        TextView titleView;
        ImageView iconView;
    }

}
