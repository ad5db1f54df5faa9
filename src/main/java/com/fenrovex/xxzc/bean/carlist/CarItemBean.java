/*
 * One car row in the outlet list, filled by CarListDataMapper: values copied from CarBean plus
 * display text, flags and resource ids that decide which parts of the row are shown.
 */
package com.fenrovex.xxzc.bean.carlist;

import com.fenrovex.xxzc.bean.outlet.CarBean;

import java.io.Serializable;

public class CarItemBean implements Serializable{
    public String applyNum;
    public String carImgUrl;//车辆图片
    public String carModel;//车辆型号
    public String carType;//车辆类型
    public String batteryPercent;//电量
    /**
     * A resolved color value, not a resource id.
     */
    public int batteryPercentColor;//电量颜色
    /**
     * Drawable resource id, as are rentTypeImg and useStatusBg.
     */
    public int batteryIcon;//电量图标
    public String mileage;//续航
    public String timePrice;//时价
    public String elePrice;//度价
    public String plate;//车牌
    public String car_unique_id;//车编号
    public String use_end_time;
    /**
     * Count text with 个 appended, such as 2个.
     */
    public String returnOutletCount;
    public CarBean.ReturnAddressBean return_address;
    public int use_coupon;
    public int return_address_num;
    public String share_type;
    public String blackuser;
    public boolean is_in_group;
    public String auth_type;
    public String owner_nickname;
    public CarBean.Group group;
    public String can_not_use_package_desc;
    public boolean is_applying_group;
    public String distance;//车辆距离
    public String owner_name;//车主名称
    public String penalty_price;

    public String shareEndTime;
    public int rentTypeImg;
    public boolean showHeader;
    public String groupName;
    public boolean showFooter;
    //中间可以点击
    public boolean middleClickable;
    public boolean showLightning;
    //脚标icon
    public boolean showRentType;
    //中间显示车辆状态
    public boolean showUseStatus;
    public String useStatus;
    public int useStatusBg;
    /**
     * Hex text such as #4097FC, paired with useStatus.
     */
    public String useStatusColor;
    //显示车辆预约描述
    public boolean showReservationDesc;
    public String reservationDesc;
    //底部信息
    public boolean showFooterButton;
    public String footerMsg;
    public boolean enUseConflict;//预约冲突
    public long enReservationTimeStart;
    public long enReservationTimeEnd;

}
