/*
 * A full car record for a group listing: usage window, charge and network state, pricing, location
 * and a note made of titled sections. It and both nested classes are Serializable, so an instance
 * can pass whole through Java serialization.
 */
package com.fenrovex.xxzc.bean.group;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupCarBean implements Serializable{

    public String car_unique_id;
    public int use_status;
    public int soc;
    public String mileage_surplus;
    public int charge_status;
    public int network_status;
    public String use_start_time;
    public String use_end_time;
    public String use_start_timestamp;
    public String use_end_timestamp;
    public String group_name;
    public String group_num;
    public String brand;
    public String model;
    public String seat;
    public String carriage;
    public String license_plate;
    public String electricity_prices;
    public String time_price;
    public String main_picture;
    public String going_order_sn;
    public String going_order_nickname;
    /**
     * These coordinates are Strings and must be parsed before any map or distance use.
     */
    public String car_latitude;
    public String car_longitude;
    public NoteBean note;
    public String share_type;
    public String share_type_desc;
    /**
     * return_address_num is a separate field; nothing here ties it to the size of
     * return_address_id_arr.
     */
    public List<String> return_address_id_arr;
    public int return_address_num;


    public static class NoteBean implements Serializable {

        public String title;
        /**
         * The JSON key content holds a list, read into contents, and each element then carries its
         * own title and content.
         */
        @SerializedName("content")
        public List<Content> contents;

        public static class Content implements Serializable{

            public String title;
            public String content;
        }
    }
}
