/*
 * Invite page data: share texts, URL and images, invited user counts, a coupon total, a QR image,
 * and the coupon amounts for both sides.
 */
package com.fenrovex.xxzc.bean;

public class InviteInfo {

    public String share_desc; // 用户分享的时候在卡片上标题
    public int invited_user_num;
    public String share_title;//用户分享的标题
    public String invited_coupon_total_amount; // 注册邀请人 邀请的人赠送的金额
    public String share_tip;
    public String share_url;
    public String share_img;
    /**
     * This count is a String, while invited_user_num is an int.
     */
    public String new_invited_user_num; // 近30天新增邀约好友页面显示

    public String qr_img;

    public CouponBean coupon;

    public static class CouponBean {
        public RegisterUserBean register_user;
        public InviteUserBean invite_user;

        public static class InviteUserBean {
            /**
             * These amounts are doubles, unlike the String amounts elsewhere in this class.
             */
            public double discount_amount; // 注册邀请人 邀请的人赠送的金额
        }

        public static class RegisterUserBean {
            public double discount_amount; // 注册邀请人 邀请的人本身 赠送的金额
        }
    }
}
