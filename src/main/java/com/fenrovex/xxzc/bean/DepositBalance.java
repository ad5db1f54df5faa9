package com.fenrovex.xxzc.bean;

import java.util.List;

/**
 * Deposit balance with a transfer flag and button text, an activity text whose colours come as a
 * list of Strings, and a list of coupon cards.
 */
public class DepositBalance {

    public int transfer_flag; // 是否显示
    public String transfer_explain;// 按钮上的文字描述
    public String deposit_balance; // 押金余额

    public ActiveDetailBean active_detail;
    public List<CouponsBean> coupons;

    public static class ActiveDetailBean {
        public String text;
        public List<String> text_color;
    }

    public static class CouponsBean {
        public String name;
        public String threshold_amount;
        public String discount_amount;
        public String coupon_img_url;
    }
}
