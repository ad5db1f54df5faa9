/*
 * Two separate reason lists, both of EnApplyReasonBean, each read from its own key.
 */
package com.fenrovex.xxzc.bean.enterprise;

import java.util.List;

public class ApplyReasonData {


    public List<EnApplyReasonBean> enterprise_rent_car_order_cause;
    public List<EnApplyReasonBean> enterprise_rent_car_order_private_cause;
}
