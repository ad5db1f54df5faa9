/*
 * Holds a car's return point: its id, address, note, and a latitude and longitude kept as strings.
 * It is `Serializable` so the car beans that contain it can be serialized.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

public class ReturnPointInfo implements Serializable {

    public String car_unique_id;
    public String return_note;
    public String return_latitude;
    public String id;
    public String address;
    public String return_longitude;
}
