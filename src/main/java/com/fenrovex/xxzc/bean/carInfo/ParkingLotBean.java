/*
 * One parking lot: id, province, city and district, address, status, string coordinates, name,
 * franchisee, a list of image strings and an int type.
 */
package com.fenrovex.xxzc.bean.carInfo;

import java.util.List;

public class ParkingLotBean {
    public String parking_id;
    public String province;
    public String city;
    public String district;
    public String parking_lot_address;
    public String status;
    public String latitude;
    public String longitude;
    public String parking_lot_name;
    public String franchisee_id;
    public List<String> img;
    public int type;
}
