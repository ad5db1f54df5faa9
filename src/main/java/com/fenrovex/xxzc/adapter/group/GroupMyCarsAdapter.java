/*
 * Shows the cars of a group in a ListView, one card per GroupCarBean with picture, model, plate,
 * rental and network state, battery, range, prices and share mode. getView reuses or inflates a
 * row, rewrites every field from the bean so a recycled row keeps nothing from its last car, and
 * tags the four tappable sections with the bean itself. onClick reads that bean back and passes it
 * to the matching CarActionListener method, so the listener receives the car object rather than a
 * position.
 */
package com.fenrovex.xxzc.adapter.group;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.BaseListAdapter2;
import com.fenrovex.xxzc.bean.carlist.CarListDataMapper;
import com.fenrovex.xxzc.bean.group.GroupCarBean;
import com.fenrovex.xxzc.constant.OrderTypes2;

/**
 * 群组下的车辆列表
 */

public class GroupMyCarsAdapter extends BaseListAdapter2<GroupCarBean> implements View.OnClickListener {

    public GroupMyCarsAdapter(Context context) {
        super(context);
    }

    /**
     * One mapper instance is shared by all rows to turn the state of charge and charging flag into
     * a battery icon and text color.
     */
    private final CarListDataMapper dataMapper = new CarListDataMapper();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only one view type exists, so any convertView already carries the ViewHolder set as its
        // tag here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_group_cars, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final GroupCarBean groupCarBean = getItem(position);

        // Loading into a reused ImageView replaces any Glide request still pending for it, so a
        // scrolled row does not end up with another car's picture; the rent-type badge below is
        // always the share icon.
        Glide.with(mContext)
                .load(groupCarBean.main_picture).into(holder.mIvCarImg);
        Glide.with(mContext)
                .load(R.drawable.ic_rent_type_share).into(holder.mIvRentType);
        /**
         * 使用状态 1、2 为在租，其余为空闲
         */
        int use_status = groupCarBean.use_status;
        holder.mTvCarModel.setText(mContext.getString(R.string.two_string_combine,
                groupCarBean.brand, groupCarBean.model));
        holder.mTvCarType.setText(mContext.getString(R.string.car_seat_carriage,
                groupCarBean.carriage, groupCarBean.seat));
        holder.mTvPlate.setText(groupCarBean.license_plate);

        // use_status 1 or 2 counts as renting: blue label and the renter's nickname with a right
        // arrow; any other value, including 0, is idle with a green label, 无 (none) as renter and
        // no arrow. Both branches set text, color, background and drawable so recycled rows are
        // fully overwritten.
        switch (use_status) {
            case 2:
            case 1:
                holder.mTvUseStatus.setText("在租");
                holder.mTvUseStatus.setTextColor(Color.parseColor("#4097fc"));
                holder.mTvUseStatus.setBackgroundResource(R.drawable.shape_bg_renting);
                holder.mTvRenter.setText(groupCarBean.going_order_nickname);
                holder.mTvRenter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.gray_arrow_right, 0);
                break;
            default:
                holder.mTvUseStatus.setText("空闲");
                holder.mTvUseStatus.setTextColor(Color.parseColor("#3fc36b"));
                holder.mTvUseStatus.setBackgroundResource(R.drawable.shape_bg_not_renting);
                holder.mTvRenter.setText("无");
                holder.mTvRenter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }

        /**
         * 网络状态，0-离线 1-在线
         */
        if (groupCarBean.network_status == 0) {
            holder.mTvNetStatus.setText("离线");
            holder.mTvNetStatus.setTextColor(Color.parseColor("#e45155"));
            holder.mTvNetStatus.setBackgroundResource(R.drawable.shape_bg_offline);
        } else {
            // Any network_status other than 0 is shown as online.
            holder.mTvNetStatus.setText("在线");
            holder.mTvNetStatus.setTextColor(Color.parseColor("#3fc36b"));
            holder.mTvNetStatus.setBackgroundResource(R.drawable.shape_bg_online);
        }

        /**
         * 充电状态 0、未充电 1、在充电
         */
        int charge_status = groupCarBean.charge_status;
        // Charging is true only when charge_status is exactly 1; soc 80 with charge_status 1 calls
        // getBatteryIcon(80, true), and the percent color is chosen the same way.
        holder.mIvBatterImg.setImageResource(dataMapper.getBatteryIcon(groupCarBean.soc, charge_status == 1));
        holder.mTvBatteryValue.setTextColor(dataMapper.getBatteryPercentColor(groupCarBean.soc,
                charge_status == 1));
        // soc is passed as a string, so 80 becomes "80" before filling the percent format.
        holder.mTvBatteryValue.setText(mContext.getString(R.string.percent, groupCarBean.soc + ""));

        // Range is built by concatenation: mileage_surplus 120 shows 续航120km.
        holder.mTvMileage.setText("续航" + groupCarBean.mileage_surplus + "km");
        holder.mTvTimePrice.setText(mContext.getString(R.string.some_yuan_per_hour, groupCarBean.time_price));
        holder.mTvElePrice.setText(mContext.getString(R.string.some_yuan_per_du, groupCarBean.electricity_prices));
        // OrderTypes2.isSelfUse decides from share_type between 自用 (self use) and 共享 (shared).
        holder.mTvCurrentMode.setText(OrderTypes2.isSelfUse(groupCarBean.share_type) ? "自用" : "共享");
        holder.mTvCurrentGroup.setText(groupCarBean.group_name);
        // Each section's tag is the bean itself and is reset on every call, so a recycled row
        // hands the listener its current car.
        holder.mRlCarLocation.setOnClickListener(this);
        holder.mRlCarLocation.setTag(groupCarBean);
        holder.mRlChargeStandard.setOnClickListener(this);
        holder.mRlChargeStandard.setTag(groupCarBean);
        holder.mRlModeConfig.setOnClickListener(this);
        holder.mRlModeConfig.setTag(groupCarBean);
        holder.mRlRenter.setOnClickListener(this);
        holder.mRlRenter.setTag(groupCarBean);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until setInnerClickListener has supplied a listener.
        if (listener == null)
            return;
        // The view id picks the callback and the tag is cast back to GroupCarBean, which holds
        // because getView tags these four sections with the bean; ids outside the four cases are
        // ignored.
        switch (v.getId()) {
            case R.id.rl_share_mode_config:
                listener.onShareModeConfigClick((GroupCarBean) v.getTag());
                break;
            case R.id.rl_car_location:
                listener.onCarLocationClick((GroupCarBean) v.getTag());
                break;
            case R.id.rl_charge_standard:
                listener.onChargeStandardClick((GroupCarBean) v.getTag());
                break;
            case R.id.rl_renter:
                listener.onRenterClick((GroupCarBean) v.getTag());
                break;
        }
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
        @BindView(R.id.tv_use_status)
        TextView mTvUseStatus;
        @BindView(R.id.tv_net_status)
        TextView mTvNetStatus;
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
        @BindView(R.id.rl_share_mode_config)
        RelativeLayout mRlModeConfig;
        @BindView(R.id.rl_car_location)
        RelativeLayout mRlCarLocation;
        @BindView(R.id.rl_charge_standard)
        RelativeLayout mRlChargeStandard;
        @BindView(R.id.tv_renter)
        TextView mTvRenter;
        @BindView(R.id.rl_renter)
        RelativeLayout mRlRenter;
        @BindView(R.id.tv_current_mode)
        TextView mTvCurrentMode;
        @BindView(R.id.tv_current_group)
        TextView mTvCurrentGroup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the four tappable sections of a car row, each given that row's car.
     */
    public interface CarActionListener {
        void onShareModeConfigClick(GroupCarBean bean);

        void onCarLocationClick(GroupCarBean bean);

        void onChargeStandardClick(GroupCarBean bean);

        void onRenterClick(GroupCarBean bean);
    }

    private CarActionListener listener;

    public void setInnerClickListener(CarActionListener listener) {
        this.listener = listener;
    }
}
