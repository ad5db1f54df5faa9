/*
 * Converts longitude/latitude pairs between the WGS-84, GCJ-02 and BD-09 systems, always taking
 * and returning {longitude, latitude}. BD-09 and GCJ-02 convert directly through a small
 * polar-coordinate correction. The WGS-84 conversions share one offset model,
 * transformLat/transformLon scaled by ellipsoid radii, and pass through GCJ-02 when BD-09 is
 * involved. Only the WGS-84/GCJ-02 pair returns points outside the outOfChina rectangle unchanged.
 */
package com.fenrovex.xxzc.util;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class CoordinateConverter {

    private static final double PI        = Math.PI;
    private static final double X_PI      = Math.PI * 3000.0 / 180.0;
    // 椭球长半轴
    private static final double EARTH_RADIUS             = 6378245.0;
    // 第一偏心率平方
    private static final double ECCENTRICITY_SQ           = 0.00669342162296594323;


    /**
     * BD09 -> GCJ02
     */
    public static double[] bd09ToGcj02(double bdLon, double bdLat) {

        // Removes the fixed BD-09 shift, then corrects the point's radius and angle in polar form.
        // gcj02ToBd09 applies the same terms with the opposite sign. No rectangle check is made
        // here.
        double x    = bdLon - 0.0065;
        double y    = bdLat - 0.006;

        double z    = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI);
        double theta= atan2(y, x) - 0.000003 * cos(x * X_PI);

        double gcjLon = z * cos(theta);
        double gcjLat = z * sin(theta);

        return new double[]{gcjLon, gcjLat};
    }
    /**
     * BD09 -> WGS84
     */
    public static double[] bd09ToWgs84(double bdLon, double bdLat) {

        double[] gcj = bd09ToGcj02(bdLon, bdLat);
        return gcj02ToWgs84(gcj[0], gcj[1]);
    }
    /**
     * GCJ02 -> BD09
     */
    public static double[] gcj02ToBd09(double gcjLon, double gcjLat) {

        double z    = sqrt(gcjLon * gcjLon + gcjLat * gcjLat) + 0.00002 * sin(gcjLat * X_PI);
        double theta= atan2(gcjLat, gcjLon) + 0.000003 * cos(gcjLon * X_PI);

        double bdLon= z * cos(theta) + 0.0065;
        double bdLat= z * sin(theta) + 0.006;

        return new double[]{bdLon, bdLat};
    }

    /**
     * GCJ02 -> WGS84
     */
    public static double[] gcj02ToWgs84(double longitude,
                                        double latitude) {

        // Outside the rectangle, the input comes back unchanged as a new array.
        if (outOfChina(longitude, latitude)) {
            return new double[]{longitude, latitude};
        }

        // The offset is evaluated at the GCJ-02 input itself, not at the unknown WGS-84 point. The
        // result is therefore a one-step approximation of the inverse of wgs84ToGcj02.
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLon(longitude - 105.0, latitude - 35.0);

        double radLat = latitude / 180.0 * PI;

        // magic is 1 - e^2 sin^2(lat), the common factor of both ellipsoid radii of curvature at
        // this latitude.
        double magic  = sin(radLat);
        magic         = 1 - ECCENTRICITY_SQ * magic * magic;

        double sqrtMagic = sqrt(magic);

        // The offset is treated as metres and turned into degrees. Latitude divides by the
        // meridian radius a(1-e^2)/magic^1.5 times pi/180; longitude divides by the parallel
        // radius a/sqrt(magic)*cos(lat) times pi/180.
        dLat = (dLat * 180.0) / ((EARTH_RADIUS * (1 - ECCENTRICITY_SQ))
                / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (EARTH_RADIUS / sqrtMagic * cos(radLat) * PI);
        // GCJ-02
        double gcjLat = latitude + dLat;
        // The returned 2*input - (input + offset) reduces to input minus offset.
        double gcjLon = longitude + dLon;
        // WGS-84 : gcjLat - (mgLat(wgsLat, wgsLon) - gcjLat)
        return new double[]{2 * longitude - gcjLon, 2 * latitude - gcjLat};
    }

    /**
     * WGS84 -> BD09
     */
    public static double[] wgs84ToBd09(double longitude,
                                          double latitude) {

        double[] gcj = wgs84ToGcj02(longitude, latitude);
        return gcj02ToBd09(gcj[0], gcj[1]);
    }


    /**
     * WGS84 -> GCJ02
     */
    public static double[] wgs84ToGcj02(double longitude,
                                           double latitude) {

        if (outOfChina(longitude, latitude)) {
            return new double[]{longitude, latitude};
        }

        // Same offset model as gcj02ToWgs84, but here the offset is added to the WGS-84 input,
        // which gives GCJ-02 directly.
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLon(longitude - 105.0, latitude - 35.0);

        double radLat = latitude / 180.0 * PI;

        double magic  = sin(radLat);
        magic         = 1 - ECCENTRICITY_SQ * magic * magic;

        double sqrtMagic = sqrt(magic);

        dLat = (dLat * 180.0) / ((EARTH_RADIUS * (1 - ECCENTRICITY_SQ))
                / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (EARTH_RADIUS / sqrtMagic * cos(radLat) * PI);

        double gcjLat = latitude + dLat;
        double gcjLon = longitude + dLon;

        return new double[]{gcjLon, gcjLat};
    }

    /**
     * Plain bounding-box test: true when longitude lies outside 72.004..137.8347 or latitude
     * outside 0.8293..55.8271. For example, (116.4, 39.9) is inside and gives false, while (0, 0)
     * fails the longitude test and gives true.
     */
    public static boolean outOfChina(double longitude, double latitude) {

        if ((longitude < 72.004) || (longitude > 137.8347)) {
            return true;
        } else if ((latitude < 0.8293) || (latitude > 55.8271)){
            return true;
        }
        return false;
    }

    /**
     * Both transforms take coordinates relative to (105, 35) and combine a polynomial with sine
     * terms. sqrt(abs(x)) keeps the root defined for points west of 105.
     */
    private static double transformLat(double x, double y) {

        double res = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y
                + 0.1 * x * y + 0.2 * sqrt(abs(x));
        res += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        res += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0;
        res += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0;

        return res;
    }

    private static double transformLon(double x, double y) {

        double res = 300.0 + x + 2.0 * y + 0.1 * x * x
                + 0.1 * x * y + 0.1 * sqrt(abs(x));
        res += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        res += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0;
        res += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0;

        return res;
    }

}
