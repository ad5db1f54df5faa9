/*
 * Describes one rentable car type and its pricing, with every value kept as an unparsed string.
 * Pricing comes as a day price, a month price and three percentage rates split by rental length.
 * LongRentOrder.ChargeStandard uses the same percentage and month_price field names.
 */
package com.fenrovex.xxzc.bean.longshortrent;

public class LongShortCar {
    public String car_type;
    public String car_brand;
    public String car_model;
    public String car_carriage;
    public String car_seat;
    public String mileage_max;
    public String day_price;   //车型价格，日计费

    public String car_main_picture;//车辆主图片
    public String long_short_car_type_id;//车辆型号ID
    public String brand_id;
    public String model_id;

    public String support_long_short; //是否支持长短租标识
    public String month_price;
    public String less_two_hour_price_percent;               //小于两小时的独立收费标准，百分比
    public String more_two_less_four_hour_price_percent;     //大于两小时，小于四小时收费标准，百分比
    public String more_four_hour_price_percent;              //大于四小时的收费标准，百分比

}
