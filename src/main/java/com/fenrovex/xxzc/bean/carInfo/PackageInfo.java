/*
 * One package offered under a charge standard, with price text, usage time window, weekday range,
 * activity period and reservation window fields, nearly all as strings; only is_discount_package
 * and rank are ints.
 */
package com.fenrovex.xxzc.bean.carInfo;

import com.fenrovex.xxzc.bean.PriceChangeTipNoteBean;

import java.util.List;

public class PackageInfo {
    public String id;
    public String package_id;
    public String type;
    public String name;
    public String time_length;
    public String use_time;
    public String use_time_start;
    public String use_time_end;
    public String can_use;
    public String can_use_desc;
    public String price;
    public String price_desc;
    public String time_start;
    public String time_end;
    public String week_day_start;
    public String week_day_end;
    public String min_length_of_time;
    public String activity_start_time;
    public String activity_end_time;
    public int is_discount_package;
    public String discount_desc;
    public String price_change_tip;
    public String pre_book_seconds;
    public int rank;
    public String reserve_time;
    public String reserve_time_start;
    public String reserve_time_end;
    public String reserve_time_start_countdown;
    public String reserve_time_end_countdown;
    public String charge_standard_des_url;
    /**
     * Structured note kept beside the plain price_change_tip string; the two are independent
     * fields.
     */
    public PriceChangeTipNoteBean price_change_tip_note;
    public List<String> fit_people;

}
