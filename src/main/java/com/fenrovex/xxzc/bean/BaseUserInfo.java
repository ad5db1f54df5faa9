package com.fenrovex.xxzc.bean;

import java.util.List;

//用户信息
public class BaseUserInfo {


    public String deposit_withdrawal_status; // 押金提现状态
    public int grade_num;//是否展示等级
    public String grade;//等级描述
    public String grade_title;//等级类型对应的描述

    public String city;//城市

    // ------- 车主相关字段 -------
    public String is_car_owner;//	是否是车主
    public int enterprise_auth_status;//企业认证状态
    public String enterprise_auth_status_desc;//认证角标描述
    public String enterprise_rental_balance;//企业租车余额
    public String enterprise_rental_limit;      // 企业租车余额预警线
    public String customer_service_phone;    //客服电话
    public int withdrawal_type;// 提现入口配置
    public int group_count;//		车主集团
    public int group_car_count;//		车主车
    public int coupon_count;

    // ------- 用户相关字段 -------
    public String user_id;//租客ID
    public String level_point;//贡献值
    public String level; //贡献值等级
    public String user_type;
    public String nickname; // 昵称
    public String headimgurl; // 微信头像
    public String alipay_account; // 支付宝名称
    public String headimg; // 头像（本地上传）
    public String mobile;//手机号
    public String pub_mobile;// 企业绑定的手机号

    public String name;//用户姓名
    /**
     * status and driving_license_status are separate ints, though both are commented as
     * certification status.
     */
    public int status;//认证状态
    public String driving_license_no; //驾驶证号码
    public String deposit_balance; // 押金
    public String pay_balance; // 租车余额
    public String giving_balance; // 赠送余额
    public String xiang_money;
    public double need_pay_deposit_amount;
    public int invalid_reason;//无效认证原因

    /**
     * This is a String, unlike the boolean is_set_deposit_free in BalanceInfo.
     */
    public String is_set_deposit_free; // 是否 免 押
    public String freeze_note; // 押金提现下方的文案

    public int driving_license_status;//认证状态
    public String driving_license_status_desc;//认证角标描述
    public String driving_license_auth_title;//认证title
    public String driving_license_auth_desc;//认证描述
    public String personal_renting_balance;//个人租车充值余额
    public String personal_renting_balance_desc;//个人租车充值描述
    public String enterprise_number; //企业账号
    public String register_time; // 注册时间


    /**
     * This is a String, while BalanceInfo holds deposit_balance_status as an int.
     */
    public String deposit_balance_status;

    // 身份证 / 驾驶证 审核信息
    public FilesBean files;

    public boolean is_show_red_point; // 显示小红点

    public String upload_entrance;
    public int sign_complement_status;

    /**
     * Unlike AuthResultInfo.Files, this has no driving_license_back list and is not Serializable.
     */
    public static class FilesBean {
        // 头像图片
        public String figure_img;
        public String audit_failure_img;
        // 身份证正面图片
        public List<String> id_card;
        // 身份证反面图片
        public List<String> back_id_card;
        // 本人照片
        public List<String> self_picture;
        // 驾驶证正面图片
        public List<String> driving_license;
        // 电子签名
        public List<String> sign_picture;
    }
}
