/*
 * Shows the user's cars with plate, model and a check icon driven by each bean's isSelected flag,
 * reusing row views through a holder stored in the view's tag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.MyCarBean;

public class MyCarListAdapter extends BaseListAdapter2<MyCarBean> {
    public MyCarListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyCarBean car = getItem(position);
        CarViewHolder holder;
        View view = convertView;

        // Child views are looked up only when a row is first inflated; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new CarViewHolder();
            view = View.inflate(mContext, R.layout.item_my_cars, null);
            holder.plateText = (TextView) view.findViewById(R.id.tv_car_plate);
            holder.modelText = (TextView) view.findViewById(R.id.tv_car_model);
            holder.checkIcon = (ImageView) view.findViewById(R.id.iv_checkbox);

            view.setTag(holder);
        } else {
            holder = (CarViewHolder) convertView.getTag();
        }

        holder.plateText.setText(car.carPlate);
        holder.modelText.setText(car.carModel);

        // Both branches set the icon because a recycled row still carries the previous item's
        // image.
        if (car.isSelected) {
            holder.checkIcon.setImageResource(R.drawable.checkbox_selected);
        } else {
            holder.checkIcon.setImageResource(R.drawable.checkbox_unselected);
        }

        return view;
    }

    static class CarViewHolder {
        TextView plateText, modelText;
        ImageView checkIcon;
    }
}
