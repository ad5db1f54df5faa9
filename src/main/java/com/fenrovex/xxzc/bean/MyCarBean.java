/*
 * Plain holder for one car's plate, model and id, with a mutable selection flag.
 */
package com.fenrovex.xxzc.bean;

public class MyCarBean {
    public String carPlate;
    public String carModel;
    public String carUniqueId;
    public boolean isSelected;
}
