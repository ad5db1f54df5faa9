/*
 * Holds a coordinate pair as strings and implements Serializable, so Java serialization can carry
 * it.
 */
package com.fenrovex.xxzc.bean.location;

import java.io.Serializable;

public class Wgs84Location implements Serializable {
    public String latitude;
    public String longitude;
}
