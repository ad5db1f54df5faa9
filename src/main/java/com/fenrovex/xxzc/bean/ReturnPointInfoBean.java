/*
 * Serializable return point with location text, description, owning car id, string coordinates and
 * a mutable isSelected flag.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

/**
 * Description 封装后的还车点对象
 */

public class ReturnPointInfoBean implements Serializable {
    public String id;
    public String returnLocation;
    public String returnDesc;
    public String carUniqueId;
    public String returnLon;
    public String returnLat;
    public boolean isSelected;
}
