package com.fenrovex.xxzc.bean.carInfo;

import java.io.Serializable;

/**
 * Serializable, so it can be passed whole.
 */
public class ReturnAddressInfo implements Serializable {
    public String id;//还车位id
    public String car_unique_id;//车编号
    public String return_longitude;//经度
    public String return_latitude;//纬度
    public String return_note;//备注
    public String address;//还车地址
    public String create_time;//创建时间
    public String update_time;//更新时间
    public boolean editable;//是否可编辑
    /**
     * The only field with an initializer. A new instance always starts unselected.
     */
    public boolean isSelected=false;

}
