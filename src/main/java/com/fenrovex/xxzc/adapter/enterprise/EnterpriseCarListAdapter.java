/*
 * Renders enterprise car rows from CarItemBean objects whose display values are already prepared,
 * such as text, colors and drawable ids. It also routes taps to an OnInnerClickListener. getView
 * binds a row and, for each view it makes clickable, registers the adapter itself as the click
 * listener and stores the row position in that view's tag. onClick reads the tag back, fetches the
 * item and dispatches by view id. Without a listener set, taps are ignored.
 */
package com.fenrovex.xxzc.adapter.enterprise;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.BaseListAdapter2;
import com.fenrovex.xxzc.bean.carlist.CarItemBean;

public class EnterpriseCarListAdapter extends BaseListAdapter2<CarItemBean> implements View.OnClickListener {

    public EnterpriseCarListAdapter(Context context) {
        super(context);
    }


    /**
     * Callbacks for the two tappable parts of a row: the reservation text and the row body.
     */
    public interface OnInnerClickListener {
        void onReservationDescClick(CarItemBean item);

        void onCarClick(CarItemBean item);
    }

    /**
     * Stays null until setOnInnerClickListener is called; onClick checks for that.
     */
    private OnInnerClickListener innerClickListener;

    public void setOnInnerClickListener(OnInnerClickListener listener) {
        innerClickListener = listener;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.outlet_car_main, viewGroup, false);
            // The ViewHolder constructor binds its fields through ButterKnife.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();

        }

        CarItemBean carItemBean = getItem(i);

        Glide.with(mContext).load(carItemBean.carImgUrl).into(holder.mIvCarImg);

        holder.mTvCarModel.setText(carItemBean.carModel);

        holder.mTvCarType.setText(carItemBean.carType);

        holder.mTvPlate.setText(carItemBean.plate);

        holder.mTvUseStatus.setText(carItemBean.useStatus);

        // useStatusColor must be a color string that Color.parseColor accepts, such as "#RRGGBB".
        // An unparseable string makes that call throw and fails the bind.
        holder.mTvUseStatus.setTextColor(Color.parseColor(carItemBean.useStatusColor));

        // useStatusBg and batteryIcon are drawable resource ids. batteryPercentColor is passed
        // directly as a color value, not as a resource id.
        holder.mTvUseStatus.setBackgroundResource(carItemBean.useStatusBg);

        holder.mIvBatterImg.setImageResource(carItemBean.batteryIcon);

        holder.mTvBatteryValue.setText(carItemBean.batteryPercent);

        holder.mTvBatteryValue.setTextColor(carItemBean.batteryPercentColor);

        holder.mTvMileage.setText(carItemBean.mileage);

        holder.mTvTimePrice.setText(carItemBean.timePrice);

        holder.mTvElePrice.setText(carItemBean.elePrice);

        // The reservation text is shown and made clickable only when the item asks for it.
        // Otherwise it is removed from the layout.
        if (carItemBean.showReservationDesc) {
            holder.mTvReservationDesc.setVisibility(View.VISIBLE);

            holder.mTvReservationDesc.setText(carItemBean.reservationDesc);

            holder.mTvReservationDesc.setOnClickListener(this);

            // The position is stored as an Integer tag, which onClick casts back to look up the
            // item.
            holder.mTvReservationDesc.setTag(i);
        } else {
            holder.mTvReservationDesc.setVisibility(View.GONE);
        }

        // A car with a use conflict gets no arrow and no click handler. INVISIBLE keeps the
        // arrow's space so the row layout stays the same.
        if (!carItemBean.enUseConflict) {
            holder.mIvArrow.setVisibility(View.VISIBLE);

            holder.mLlMain.setOnClickListener(this);

            holder.mLlMain.setTag(i);
        } else {
            holder.mIvArrow.setVisibility(View.INVISIBLE);

            holder.mLlMain.setOnClickListener(null);
        }

        // Only the final row gets the closing background. For example, with 5 items the row at
        // position 4 uses bg_item_last_in_list and rows 0 to 3 use the middle one.
        if (i == getCount() - 1) {
            view.setBackgroundResource(R.drawable.bg_item_last_in_list);
        } else {
            view.setBackgroundResource(R.drawable.bg_item_middle_in_list);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Both clickable views carry an Integer position tag set in getView, so the cast holds for
        // any view this adapter listens to.
        CarItemBean item = getItem((Integer) v.getTag());

        switch (v.getId()) {
            case R.id.ll_main:
                if (null == innerClickListener) {
                    return;
                }

                // The conflict flag is checked again at click time, so a conflicted car never
                // reaches onCarClick.
                if (item.enUseConflict) {
                    return;
                }


                innerClickListener.onCarClick(item);

                break;
            case R.id.tv_reservation_desc:
                if (innerClickListener != null) {
                    innerClickListener.onReservationDescClick(item);
                }
                break;
        }
    }

    /**
     * Field names must match the generated ViewBinding class, which assigns and clears these
     * fields by name.
     */
    static class ViewHolder {
        @BindView(R.id.iv_car_img)
        ImageView mIvCarImg;
        @BindView(R.id.tv_car_model)
        TextView mTvCarModel;
        @BindView(R.id.tv_car_type)
        TextView mTvCarType;
        @BindView(R.id.tv_plate)
        TextView mTvPlate;
        @BindView(R.id.tv_use_status)
        TextView mTvUseStatus;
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
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.ll_main)
        LinearLayout mLlMain;
        @BindView(R.id.ll_share_footer)
        LinearLayout mLlShareFooter;
        @BindView(R.id.tv_reservation_desc)
        TextView mTvReservationDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
