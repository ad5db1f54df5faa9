package com.fenrovex.xxzc.newcode.carconditionlog;

import com.fenrovex.xxzc.bean.BaseResultBean;

/**
 * The answer of car_condition/order_car_condition (the condition reports of a car or an order).
 */
public class CarConditionLog extends BaseResultBean {
}
