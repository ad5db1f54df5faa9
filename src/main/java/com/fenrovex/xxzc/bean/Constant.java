/*
 * String keys used by other classes. ReqestParams holds the request parameter names for uploading
 * verification data. The outer final constants are separate short keys for the jump source, order
 * number and type, each picture kind, and the day renter value.
 */
package com.fenrovex.xxzc.bean;

public class Constant {
    /**用户信息上传参数名*/
    public static class ReqestParams{
        /**
         * ReqestParams names such as IDCARD_FRONT clash with outer constants but hold different
         * values, so write them as Constant.ReqestParams.IDCARD_FRONT. Their picture values equal
         * the picture field names in AuthResultInfo. These fields are not final, so they are not
         * compile-time constants and cannot serve as switch case labels.
         */
        public static String IDCARD_FRONT = "id_card_pictures";
        public static String IDCARD_BACK = "id_card_back_pictures";
        public static String END_TIME = "idcard_valid_end";
        public static String DRIVING_BACK = "driving_license_back_pictures";
        public static String DRIVING_FRONT = "driving_license_pictures";
        public static String START_TIME = "idcard_valid_start";
        public static String SELF_PIC = "self_picture";
        public static String SIGN_PIC = "sign_picture";
    }

    /**
     * 来源标识
     **/
    public static final String JUMP_SOURCE = "source";
    /**
     * 订单号标识
     **/
    public static final String ORDERSN = "orderSn";
    /**
     * 订单类型标识
     **/
    public static final String ORDERTYPE = "order_type";

    /**
     * 身份证正面图
     **/
    public static final String IDCARD_FRONT = "idcard_front";
    /**
     * 身份证背面图
     **/
    public static final String IDCARD_BACK = "idcard_back";
    /**
     * 驾驶证正面图
     **/
    public static final String DRIVING_FRONT = "driving_front";
    /**
     * 驾驶证背面图
     **/
    public static final String DRIVING_BACK = "driving_back";

    /**
     * 本人照
     **/
    public static final String SELF_PIC = "self_pic";

    /**
     * 电子签名
     **/
    public static final String SIGN_PIC = "sign_pic";
    /**
     * 日租
     */
    public static final String DATA_RENT_USER = "day_renter";
}
