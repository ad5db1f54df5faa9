/*
 * Turns an OutletList into display-ready CarGroupBean rows, one per outlet, each holding
 * CarItemBean entries built from that outlet's CarBean cars. convert does all the mapping in one
 * pass and calls the helpers for distance text, battery icon and battery color. The battery color
 * helper reads resources through RentalApplication.getInstance(), so the application instance must
 * exist first. Per car, rent_type picks a share, enterprise or plain layout.
 */
package com.fenrovex.xxzc.bean.carlist;

import android.text.TextUtils;

import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.bean.outlet.CarBean;
import com.fenrovex.xxzc.bean.outlet.OutletBean;
import com.fenrovex.xxzc.bean.outlet.OutletList;

import java.util.ArrayList;
import java.util.List;

public class CarListDataMapper {
    /**
     * Compared with CarBean.rent_type: LongRent takes the enterprise layout and PersonalRent the
     * share layout; any other value, null included, gets the plain layout with no status badge.
     */
    public static final String RENT_TYPE_ENTERPRISE = "LongRent";
    public static final String RENT_TYPE_SHARE = "PersonalRent";

    public List<CarGroupBean> convert(OutletList outletList) {
        List<CarGroupBean> carGroupBeanList = new ArrayList<>();
        // list is used when present; info is read only when list is null, so one of the two must
        // be non-null.
        List<OutletBean> outletBeanList = outletList.list == null ? outletList.info:outletList.list;
        for (int i = 0; i < outletBeanList.size(); i++) {
            CarGroupBean carGroupBean = new CarGroupBean();
            OutletBean outletBean = outletBeanList.get(i);
            carGroupBean.latitude = outletBean.latitude;
            carGroupBean.longitude = outletBean.longitude;
            carGroupBean.outletName = outletBean.title == null ?outletBean.parking_lot_name:outletBean.title;
            carGroupBean.outletDistance = getFormattedDistance(outletBean.distance);
            // share_car outlets are group outlets with an empty address; all others take
            // parking_lot_address, falling back to address when it is null.
            if ("share_car".equals(outletBean.data_type)) {
                carGroupBean.outletLocation = "";
                carGroupBean.isGroupCar =true;
            }else {
                carGroupBean.outletLocation = outletBean.parking_lot_address == null? outletBean.address:outletBean.parking_lot_address;
                carGroupBean.isGroupCar =false;
            }

            carGroupBean.carItemList = new ArrayList<>();
            for (int j = 0; j < outletBean.car_list.size(); j++) {
                CarBean carBean = outletBean.car_list.get(j);
                CarItemBean carItemBean = new CarItemBean();
                carItemBean.carImgUrl = carBean.main_picture;
                // Joined with no separator, so brand X and model Y1 give XY1.
                carItemBean.carModel = carBean.brand + carBean.model;
                carItemBean.carType = carBean.carriage + "厢" + carBean.seat + "座";
                carItemBean.plate = carBean.license_plate;
                // charge_status 1 is passed as isCharging to both battery helpers.
                carItemBean.batteryIcon = getBatteryIcon(carBean.soc,carBean.charge_status ==1);
                carItemBean.batteryPercent = carBean.soc + "%";
                carItemBean.share_type = carBean.share_type;
                carItemBean.return_address_num = carBean.return_address_num;
                carItemBean.showLightning = carBean.charge_status == 1;
                carItemBean.mileage = "续航" + carBean.mileage_surplus + "km";
                carItemBean.timePrice = carBean.starting_price + "元/小时";
                carItemBean.elePrice = carBean.electricity_prices + "元/度";
                carItemBean.car_unique_id = carBean.car_unique_id;
                carItemBean.returnOutletCount = carBean.rlt_parking_lot_count + "个";
                carItemBean.batteryPercentColor = getBatteryPercentColor(carBean.soc,carBean.charge_status ==1);
                // Set first so a PersonalRent car below replaces it with the share icon; other red
                // packet cars keep it.
                if (carBean.red_packet_car == 1) {
                    carItemBean.rentTypeImg = R.drawable.ic_rent_type_red_bag;
                }
                if (RENT_TYPE_SHARE.equals(carBean.rent_type)) {
                    //分享车
                    carItemBean.showHeader = true;
                    carItemBean.showFooter = true;
                    carItemBean.rentTypeImg = R.drawable.ic_rent_type_share;
                    carItemBean.groupName = carBean.group_name;
                    carItemBean.shareEndTime = TextUtils.isEmpty(carBean.use_end_time) ? "--" : carBean.use_end_time;
                    carItemBean.use_end_time = carBean.use_end_time;
                    carItemBean.owner_name = carBean.owner_name;
                    carItemBean.return_address = carBean.return_address;
                    carItemBean.auth_type = carBean.auth_type;
                    carItemBean.owner_nickname = carBean.owner_nickname;
                    carItemBean.can_not_use_package_desc = carBean.can_not_use_package_desc;
                    carItemBean.group = carBean.group;
                    carItemBean.use_coupon = carBean.use_coupon;
                    carItemBean.blackuser = carBean.blackuser;
                    carItemBean.is_applying_group = carBean.is_applying_group;
                    carItemBean.is_in_group = carBean.is_in_group;
                    carItemBean.distance = carBean.distance;
                    carItemBean.penalty_price = carBean.penalty_pirce;
                    // In the share layout only group members see the status badge.
                    carItemBean.showUseStatus = carBean.is_in_group;
                    // use_status 1 or 2 counts as rented; any other value, null included, counts
                    // as idle.
                    if ("1".equals(carBean.use_status) || "2".equals(carBean.use_status)) {
                        carItemBean.useStatus ="在租";
                        carItemBean.useStatusBg = R.drawable.bg_rec_blue_radius;
                        carItemBean.useStatusColor = "#4097FC";
                    }else {
                        carItemBean.useStatus ="空闲";
                        carItemBean.useStatusBg = R.drawable.bg_rec_green_radius;
                        carItemBean.useStatusColor = "#00A51F";
                    }
                    // Members get the return point footer with no button; non-members see a
                    // waiting note once they have applied, otherwise the join button.
                    if (carBean.is_in_group) {
                        carItemBean.showFooterButton = false;
                        carItemBean.footerMsg = "还车点";
                        if ("1".equals(carBean.use_status) || "2".equals(carBean.use_status)) {
                            carItemBean.middleClickable = false;
                        }else {
                            carItemBean.middleClickable = true;
                        }
                    } else {
                        carItemBean.middleClickable =  false;
                        if (carBean.is_applying_group) {
                            carItemBean.showFooterButton = false;
                            carItemBean.footerMsg = "*响亲,您已申请加入,请等待审核哦～";
                        }else {
                            carItemBean.showFooterButton = true;
                            carItemBean.footerMsg = "*响亲，要加入团体才能用车哦～";
                        }

                    }
                }else {
                    // Plain and enterprise cars are always tappable and hide header and footer;
                    // only LongRent turns the status badge back on.
                    carItemBean.middleClickable = true;
                    carItemBean.showHeader = false;
                    carItemBean.showFooter = false;
                    carItemBean.showUseStatus = false;
                    if (RENT_TYPE_ENTERPRISE.equals(carBean.rent_type)) {
                        //企业车
                        carItemBean.showUseStatus = true;
                        carItemBean.enUseConflict = (carBean.use_car_time_conflict ==1);
                        // With 3 applications the badge reads 有预约 in red with the text 此车已有3个预约;
                        // zero or less shows idle in green with no description.
                        if (carBean.use_car_apply_num >0) {
                            //有预约信息
                            carItemBean.useStatus ="有预约";
                            carItemBean.useStatusColor = "#E45155";
                            carItemBean.useStatusBg = R.drawable.bg_rec_red_radius;
                            carItemBean.showReservationDesc = true;
                            carItemBean.reservationDesc = "此车已有" + carBean.use_car_apply_num + "个预约";
                        }else {
                            carItemBean.useStatus ="空闲";
                            carItemBean.useStatusColor = "#3FC36B";
                            carItemBean.useStatusBg = R.drawable.bg_rec_green_radius;
                            carItemBean.showReservationDesc = false;
                        }
                    }
                }
                carItemBean.showRentType = carBean.red_packet_car == 1 || RENT_TYPE_SHARE.equals(carBean.rent_type);

                carGroupBean.carItemList.add(carItemBean);
            }
            carGroupBeanList.add(carGroupBean);
        }
        return carGroupBeanList;
    }

    /**
     * Charging always gives the full color; otherwise 70 and up is full, 30 to 69 middle, below 30
     * low, so 70 is full and 29 is low.
     */
    public int getBatteryPercentColor(int battery,boolean isCharging) {
        if (isCharging) {
            return RentalApplication.getInstance().getResources().getColor(R.color.battery_full);
        }
        if (battery >= 70) {
            return RentalApplication.getInstance().getResources().getColor(R.color.battery_full);
        } else if (battery >= 30) {
            return RentalApplication.getInstance().getResources().getColor(R.color.battery_middle);
        } else {
            return RentalApplication.getInstance().getResources().getColor(R.color.battery_low);
        }
    }

    /**
     * Takes meters as text; null or non-numeric input makes Double.parseDouble throw. Below 1000
     * the fraction is cut off, so 856.7 gives 856m.
     */
    public String getFormattedDistance(String distance) {
        double meter = Double.parseDouble(distance);
        if (meter < 1000) {
            return (((int) meter) + "m");
        } else {
            // One decimal by truncation: 1234.5 becomes 1.2345, the padded text 1.23450000 has its
            // dot at index 1, and substring(0, 3) gives 1.2km.
            meter /= 1000;
            String result = meter + "0000";
            int index = (meter + "").indexOf(".");
            return result.substring(0, index + 2) + "km";
        }
    }

    /**
     * Same 70 and 30 thresholds as getBatteryPercentColor, but charging only swaps each band to
     * its charge variant instead of forcing the full level.
     */
    public int getBatteryIcon(int battery, boolean isCharging) {
        if (battery >= 70) {
            return isCharging ? R.drawable.ic_battery_charge_full : R.drawable.ic_battery_full;
        } else if (battery >= 30) {
            return isCharging ? R.drawable.ic_battary_charge_middle : R.drawable.ic_battery_middle;
        } else {
            return isCharging ? R.drawable.ic_battary_charge_low : R.drawable.ic_battary_low;
        }
    }
}
