/*
 * Fills one car row from a ParkingCarInfo.CarInfo, turning raw numbers into display strings
 * itself, and opens the next screen when the row is tapped. reservationMode, set through
 * setReservationMode, changes both binding and clicks. When it is on, the row shows a
 * booked-or-free status and taps lead to reservation screens. When it is off, the status is hidden
 * and taps open the package selection screen. Call setReservationMode before bindCarInfo so the
 * status matches; the carInfo saved by bindCarInfo is the one the click handlers read.
 */
package com.fenrovex.xxzc.holder;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.EnApplyUseCarActivity;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.activity.ReservationInfoActivity;
import com.fenrovex.xxzc.bean.car.NearShareCarInfo;
import com.fenrovex.xxzc.bean.car.ParkingCarInfo;
import com.fenrovex.xxzc.constant.CarServiceTypes;

public class NormalRentHolder extends CarViewHolderNew implements View.OnClickListener {

    private Activity activity;
    private ParkingCarInfo.CarInfo carInfo;
    private boolean reservationMode;
    private View rootView;
    private int useCarCount;

    public NormalRentHolder(View itemView, Activity activity) {
        super(itemView);
        rootView = itemView;
        this.activity = activity;
    }

    public void bindCarInfo(final ParkingCarInfo.CarInfo carInfo) {
        // Kept because onClick and startRentOrReserve read the car id from it later.
        this.carInfo = carInfo;

        mLlMainAll.setBackgroundResource(R.drawable.shape_bg_outlet_content_bottom_round);
        // INVISIBLE hides the divider line but keeps its space in the layout.
        mVFooterDivider.setVisibility(View.INVISIBLE);

        // 车型
        mTvCarType.setText(carInfo.carriage + "厢"+ carInfo.seat + "座");
        // 车图
        Glide.with(context).load(carInfo.main_picture).into(mIvCarImg);
        // 车型号
        mTvCarModel.setText(carInfo.brand + carInfo.model);
        //价格
        mTvTimePrice.setText(carInfo.starting_price + "元/小时");
        mTvElePrice.setText(carInfo.electricity_prices + "元/度");
        // 车牌号
        mTvPlate.setText(carInfo.license_plate);
        // 续航
        mTvMileage.setText("续航" + carInfo.mileage_surplus + "km");

        mIvArrow.setVisibility(View.VISIBLE);
        //电量
        mTvBatteryValue.setText(carInfo.soc + "%");
        // A charge_status of 1 is passed as the charging flag to the base class's battery helpers.
        setBatteryImage(carInfo.soc, carInfo.charge_status == 1);
        setBatteryTextColor(carInfo.soc, carInfo.charge_status == 1);
        // A red-packet car wins over a personal-rent car. Passing 0 clears the image so a recycled
        // row does not keep an old icon.
        if (carInfo.red_packet_car == 1) {
            mIvRentType.setImageResource(R.drawable.ic_rent_type_red_bag);
        } else if (CarServiceTypes.isPersonalRent(carInfo.rent_type)) {
            mIvRentType.setImageResource(R.drawable.ic_rent_type_share);
        } else {
            mIvRentType.setImageResource(0);
        }

        // This covers the case where reservation mode is off; when it is on, the branch below sets
        // the visibility again based on use_car_apply_num.
        mTvReservationDesc.setVisibility(reservationMode ? View.VISIBLE : View.GONE);
        //预约状态
        if (reservationMode) {
            mTvUseStatus.setVisibility(View.VISIBLE);
            if (carInfo.use_car_apply_num > 0) {// 有人预约
                mTvReservationDesc.setVisibility(View.VISIBLE);
                // The applicant count goes into the format string; for example, 2 fills its
                // placeholder with 2.
                mTvReservationDesc.setText(String.format(context.getString(R.string.reservation_number), carInfo.use_car_apply_num));
                //状态处理
                mTvUseStatus.setTextColor(context.getResources().getColor(R.color.textRed));
                mTvUseStatus.setBackgroundResource(R.drawable.bg_rec_red_radius);
                mTvUseStatus.setText("有预约");
            } else {// 未被预约
                mTvReservationDesc.setVisibility(View.GONE);
                //状态处理
                mTvUseStatus.setTextColor(context.getResources().getColor(R.color.audit_pass_color));
                mTvUseStatus.setBackgroundResource(R.drawable.bg_rec_green_radius);
                mTvUseStatus.setText("空闲");
            }
        } else {
            mTvUseStatus.setVisibility(View.GONE);
        }
    }

    public void setReservationMode(boolean reservationMode) {
        this.reservationMode = reservationMode;
    }

    @Override
    @OnClick({R.id.tv_reservation_desc, R.id.ll_main})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_reservation_desc:
                ReservationInfoActivity.start(activity, carInfo.car_unique_id);
                break;
            case R.id.ll_main:
                startRentOrReserve();
                break;
        }
    }

    private void startRentOrReserve() {
        if (reservationMode) {
            // This assignment compiles only because CarInfo is a CarListBean, so both names point
            // to the same object.
            NearShareCarInfo.CarListBean carListBean = carInfo;
            // A time conflict of 1 opens the reservation info screen. Any other value opens the
            // apply screen with the fixed arguments 1, 0L and 0L.
            if (carListBean.use_car_time_conflict == 1) {//用车时间冲突
                ReservationInfoActivity.start(activity, carListBean.car_unique_id);
            } else {
                EnApplyUseCarActivity.startForResult(activity, carListBean.car_unique_id, 1, 0L, 0L);
            }

        } else {
            PackSelectActivityNew.start(context, carInfo.car_unique_id);
        }

    }

}
