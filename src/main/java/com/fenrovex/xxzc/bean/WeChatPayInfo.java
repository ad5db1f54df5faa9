/*
 * Carries the parameters for a WeChat app payment and a pay order number; every parameter,
 * timestamp included, is a String.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

public class WeChatPayInfo {

    public AppPayBean appPayParameters;
    public String pay_order_sn;

    public static class AppPayBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * The key "package" is reserved in Java, so it is mapped to packageX.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
