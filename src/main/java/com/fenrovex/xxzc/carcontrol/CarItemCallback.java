/*
 * Lets a car list hand user actions back to its host: expanding a group, selecting a car together
 * with its group, and the detail, booking, start-use and end-use actions on a single car.
 */
package com.fenrovex.xxzc.carcontrol;

import com.fenrovex.xxzc.bean.carlist.CarGroupBean;
import com.fenrovex.xxzc.bean.carlist.CarItemBean;

public interface CarItemCallback {
    /**
     * 展开组
     */
    void onGroupClicked(CarGroupBean groupBean);

    /**
     * 车辆点击
     *
     * @param groupBean 所在组
     * @param carItem   所在车辆
     */
    void onCarSelected(CarGroupBean groupBean, CarItemBean carItem);

    /**
     * 查看车辆详情
     */
    void onCarDetail(CarItemBean bean);

    /**
     * 车辆预定
     */
    void onCarBook(CarItemBean bean);

    /**
     * 开始用车
     */
    void onCarUnlock(CarItemBean bean);

    /**
     * 结束用车
     */
    void onCarLock(CarItemBean bean);

}
