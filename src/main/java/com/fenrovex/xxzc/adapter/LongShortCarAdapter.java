/*
 * Adapts car-type entries to list rows. Each row shows the brand and model, body size, day and
 * month prices, a mileage line and a cover image. getView either inflates a row and caches its
 * views in a ViewHolder, or takes the holder from a recycled row's tag, then fills every field
 * from the LongShortCar item.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCar;

import com.bumptech.glide.Glide;

/**
 * 描述：car type info list view adapter.
 */

public class LongShortCarAdapter extends BaseListAdapter2<LongShortCar> {

    private ForegroundColorSpan orangeSpan;

    public LongShortCarAdapter(Context context) {
        super(context);
        orangeSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        LongShortCar carBean = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated with no parent. The list attaches the returned view itself.
            view = View.inflate(mContext, R.layout.item_reservation_car_info, null);
            holder.tvCarType = view.findViewById(R.id.car_type);
            holder.tvMileage = view.findViewById(R.id.mileage);
            holder.tvCarSize = view.findViewById(R.id.car_size);
            holder.tvDayPrice = view.findViewById(R.id.day_price);
            holder.tvMonthPrice = view.findViewById(R.id.month_price);
            holder.ivCarCover = view.findViewById(R.id.car_cover);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Brand and model are joined with no separator.
        holder.tvCarType.setText(carBean.car_brand + carBean.car_model);
        // Builds the size text from carriage and seat counts. For example, 2 and 5 give "2厢5座".
        holder.tvCarSize.setText(carBean.car_carriage + "厢" + carBean.car_seat + "座");
        holder.tvMonthPrice.setText(carBean.month_price);
        holder.tvDayPrice.setText(carBean.day_price);
        // Formats the mileage line from a string resource pattern, passing car_type first and
        // mileage_max second.
        holder.tvMileage.setText(String.format(mContext.getString(R.string.car_type_mileage), carBean.car_type, carBean.mileage_max));
        // Glide loads the cover asynchronously into the reused ImageView on every bind.
        Glide.with(mContext).load(carBean.car_main_picture).into(holder.ivCarCover);
        return view;
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    class ViewHolder {
        TextView tvCarType;
        TextView tvMileage;
        TextView tvCarSize;
        TextView tvDayPrice;
        TextView tvMonthPrice;

        ImageView ivCarCover;
    }
}
