// Stand-in for Baidu location (com.baidu.location.BDLocation): a position fix with its address parts.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;
    private double latitude;
    private double longitude;
    private int locType = TypeGpsLocation;
    private String province;
    private String city;
    private String district;

    public BDLocation() {
    }

    BDLocation(double latitude, double longitude, String province, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Radius, direction, satellite count, GPS accuracy status and operators are fixed values in
     * this stub, while Baidu's BDLocation reports them from the actual fix.
     */
    public float getRadius() {
        return 10;
    }

    public float getDirection() {
        return 0;
    }

    public int getSatelliteNumber() {
        return 8;
    }

    public int getGpsAccuracyStatus() {
        return 1;
    }

    public int getOperators() {
        return 0;
    }

    public String getLocationID() {
        return "";
    }
}
