/*
 * Integer business error codes for the coupon activity, numbered upward from 10000.
 */
package com.fenrovex.xxzc.constant;

/**
 * 业务错误码
 */
public class ResultCode {
    public static final int CODE_10000 = 10000;//该手机号没有权限参加活动
    public static final int CODE_10001 = 10001;//该手机号已领过优惠券
    public static final int CODE_10002 = 10002;//优惠券数量为0
    public static final int CODE_10003 = 10003;//请求地区没有活动
}
