/*
 * Describes a car's pricing: base price fields, a price-change note and the list of packages that
 * may be chosen. The JSON key `package` cannot be a Java field name, so `SerializedName` binds it
 * to `packageX`. Each `PackageItem` is a flat holder of public fields, mostly strings, with one
 * long countdown.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageInfo {

    public String franchisee_id;
    public String car_unique_id;
    public String id;
    public String electricity_prices;
    public String back_electricity_prices;
    public String price;
    public String rent_type;
    public String charge_standard_name;
    public String electricity_per_km;
    public PriceChangeTipNoteBean price_change_tip_note;
    public String price_change_tip;
    /**
     * Without this annotation the list would be bound to a key named `packageX`, and the package
     * list would stay `null`.
     */
    @SerializedName("package")
    public List<PackageItem> packageX;

    public static class PackageItem {

        /**
         * `can_use` is a string here, not a boolean as in `GroupCarInfo`, so compare it as text.
         */
        public String can_use;
        public String can_use_desc;
        public String price;
        public String reserve_time;
        public String id;
        /**
         * The one numeric field in `PackageItem`. It reads 0 when unset.
         */
        public long reserve_time_start_countdown;
        public String name;
        public String type;
        public String time_start;
        public String date_time_start;
        public String date_time_end;
        public String time_end;
        public String week_day_end;
        public String week_day_start;
        public String discount_desc;
        public String price_desc;
        public String min_length_of_time;//租期超过此时间才可用
        public String pre_book_seconds;//可提前预订秒数
        public String use_time;//可使用租期类型描述
        public String charge_standard_des_url;//使用套餐标准图片

    }
}
