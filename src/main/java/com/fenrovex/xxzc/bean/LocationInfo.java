package com.fenrovex.xxzc.bean;

import java.io.Serializable;

/**
 * The user's last location (BD-09) with its region, sent with logins and coupon requests.
 */
public class LocationInfo implements Serializable {

    public double longitude;
    public double latitude;
    public String province;
    public String city;
    public String district;
}
