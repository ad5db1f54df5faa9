/*
 * Holds one charge standard tied to a franchisee and a car. Its price, electricity, premium and
 * discount values are all kept as strings, beside a coupon block, a package list and red-packet
 * notes. Gson fills it, and two JSON keys are remapped onto other field names.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewChargeStandardBean {

    public String id;
    public String franchisee_id;
    public String car_unique_id;
    public String charge_standard_name;
    public String price;
    public String price_desc;
    public String electricity_prices;
    public String electricity_per_km;
    public String electricity_desc;
    public String back_electricity_prices;
    public String premiums_desc;
    public String premiums;
    public String premiums_max;
    public String discount_desc;
    public CouponEditBean can_use_coupon;
    /**
     * package is a Java keyword, so the JSON key package is mapped onto packageX.
     */
    @SerializedName("package")
    public List<PackageBean> packageX;
    public List<String> red_packet_desc;
    /**用车红包是否重置  1重置了*/
    public int red_packet_car;

    public static class CouponEditBean {
        public String title;
        /**
         * JSON key descript is read into desc.
         */
        @SerializedName("descript")
        public String desc;
        public String can_use;
    }

    public static class PackageBean {
        public String package_id;
        public String type;
        public String name;
        public String price;
        public String discount_desc;
        public String use_time;
        public String reserve_time;
        public String can_use;
    }
}
