/*
 * Wraps a single detail object that holds a car type's description, both use-instruction texts,
 * and its day and month prices as strings.
 */
package com.fenrovex.xxzc.bean.longshortrent;

public class LongShortDetailBean {

    /**
     * Null until something fills it, so readers must check it before reaching into the car fields.
     */
    public DetailBean detail;

    public static class DetailBean {
        public String long_short_car_type_id;
        public String car_type;
        public String car_brand;
        public String car_model;
        public String car_carriage;
        public String car_seat;
        public String car_main_picture;
        public String use_car_instructions;
        public String mileage_max;
        public String brand_id;
        public String model_id;
        public String franchisee_id;
        public String long_use_car_instructions;
        public String day_price;
        public String month_price;
    }
}
