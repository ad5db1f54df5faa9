/*
 * Shows vehicles from GroupCarBean items as list rows, with the picture, rental type icon, model,
 * plate, battery and prices. Rows are recycled: a new row is inflated and given a ViewHolder
 * stored in its tag, while a reused row gets its holder back from that tag. Every field of the
 * holder is rewritten for each position, so no data carries over from the item a recycled row
 * showed before. Battery icon and text color come from a shared CarListDataMapper, based on the
 * charge level and the charging flag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.carlist.CarListDataMapper;
import com.fenrovex.xxzc.bean.group.GroupCarBean;

/**
 * 车辆列表Adapter
 */
public class CarsAdapter extends BaseListAdapter2<GroupCarBean> {
    /**
     * One mapper per adapter, reused for every row instead of being created per bind.
     */
    private final CarListDataMapper dataMapper = new CarListDataMapper();

    public CarsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // The tag set here is what the else branch reads back, so each row view keeps exactly one
        // holder.
        if (convertView == null) {
            // Inflating with the parent and false gives the row the list's layout params without
            // attaching it.
            convertView = mInflater.inflate(R.layout.item_car, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        final GroupCarBean carModel = getItem(position);

        // Glide loads the picture for this row's ImageView; binding a reused row to a new item
        // replaces the earlier load.
        Glide.with(mContext).load(carModel.main_picture).into(mHolder.mIvCarImg);
        // The rental type icon is the same share icon for every car.
        Glide.with(mContext).load(R.drawable.
                ic_rent_type_share).into(mHolder.mIvRentType);
        // Brand and model are joined with no separator.
        mHolder.mTvCarModel.setText(carModel.brand + carModel.model);
        mHolder.mTvCarType.setText(mContext.getString(R.string.car_seat_carriage, carModel.carriage, carModel.seat));
        mHolder.mTvPlate.setText(carModel.license_plate);
        // Only charge_status 1 counts as charging; any other value, including 0, is passed to the
        // mapper as not charging.
        mHolder.mIvBatterImg.setImageResource(dataMapper.getBatteryIcon(carModel.soc, carModel.charge_status == 1));
        mHolder.mTvBatteryValue.setTextColor(dataMapper.getBatteryPercentColor(carModel.soc, carModel.charge_status == 1));
        // soc is turned into a string by concatenation and put into the percent format resource.
        mHolder.mTvBatteryValue.setText(mContext.getString(R.string.percent, "" + carModel.soc));
        // Builds the remaining range text, for example 120 gives "续航120km".
        mHolder.mTvMileage.setText("续航" + carModel.mileage_surplus + "km");
        mHolder.mTvTimePrice.setText(carModel.time_price + "元/小时");
        mHolder.mTvElePrice.setText(carModel.electricity_prices + "元/度");

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_car_img)
        ImageView mIvCarImg;
        @BindView(R.id.iv_rent_type)
        ImageView mIvRentType;
        @BindView(R.id.tv_car_model)
        TextView mTvCarModel;
        @BindView(R.id.tv_car_type)
        TextView mTvCarType;
        @BindView(R.id.tv_plate)
        TextView mTvPlate;
        @BindView(R.id.iv_battery_img)
        ImageView mIvBatterImg;
        @BindView(R.id.tv_battery_value)
        TextView mTvBatteryValue;
        @BindView(R.id.tv_mileage)
        TextView mTvMileage;
        @BindView(R.id.tv_time_price)
        TextView mTvTimePrice;
        @BindView(R.id.tv_ele_price)
        TextView mTvElePrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
