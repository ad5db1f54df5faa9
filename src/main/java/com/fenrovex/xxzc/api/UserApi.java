package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.AliPayInfo;
import com.fenrovex.xxzc.bean.AmountInfo;
import com.fenrovex.xxzc.bean.AuthResultInfo;
import com.fenrovex.xxzc.bean.AuthUserInfo;
import com.fenrovex.xxzc.bean.BalanceInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.bean.CityBusinessStatus;
import com.fenrovex.xxzc.bean.DepositBalance;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.LoginResultBean;
import com.fenrovex.xxzc.bean.PhoneInfo;
import com.fenrovex.xxzc.bean.ProcessingFundCount;
import com.fenrovex.xxzc.bean.ProcessingFundList;
import com.fenrovex.xxzc.bean.Progress;
import com.fenrovex.xxzc.bean.RemoveZhimaTipsBean;
import com.fenrovex.xxzc.bean.ReturnDepositInfo;
import com.fenrovex.xxzc.bean.ViolationInfo;
import com.fenrovex.xxzc.bean.WeChatPayInfo;
import com.fenrovex.xxzc.bean.WithDrawPageInfo;
import com.fenrovex.xxzc.bean.wallet.WithdrawInfo;
import com.fenrovex.xxzc.bean.wallet.WithdrawLog;
import com.fenrovex.xxzc.bean.wallet.WithdrawLogItem;
import com.fenrovex.xxzc.bean.wallet.WithdrawResult;

import java.util.List;
import java.util.Map;

public interface UserApi {

    /**
     * 登出
     * @return
     */
    @j.r.o("/api/v3/register/logout")
    @j.r.e_2
    k.d_2<BaseResultBean> logout(@j.r.c_2("unused") String mobile);
    /**
     * 获取用户基本信息
     * @return
     */
    @j.r.f_2("/api/v3/user/base_info")
    k.d_2<BaseUserInfo> getBaseUserInfo();

    /**
     * 获取用户押金、余额等详细信息
     * @return
     */
    @j.r.f_2("/api/v3/user/balance_info")
    k.d_2<BalanceInfo> getBalanceInfo();

    /**
     * 退押金进度详情
     *
     * @return
     */
    @j.r.f_2("/api/v3/refund/refund_detail")
    k.d_2<ReturnDepositInfo> requestRefundDetail();

    /**
     * 押金取消退款
     */
    @j.r.o("/api/v3/refund/cancel_refund")
    @j.r.e_2
    k.d_2<BaseResultBean> requestCancelRefund(@j.r.c_2("apply_type") String applyType);

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @return
     */
    @j.r.o("/api/v3/register/send_verification_code")
    @j.r.e_2
    k.d_2<BaseResultBean> sendVerificationCode(@j.r.c_2("mobile") String mobile);

    /**
     * Sends the name and driving licence number to a check under the register path. Only the base
     * result comes back, unlike the driving and ID card calls, which return AuthUserInfo. Both
     * arguments are plain Strings, so their order at the call site is not checked by type.
     */
    @j.r.o("/api/v3/register/check_user_auth_info")
    @j.r.e_2
    k.d_2<BaseResultBean> checkUserAuthInfo(@j.r.c_2("name") String name, @j.r.c_2("driving_license_no") String drivingLicenseNo);

    /**
     * 注册
     *
     * @param mobile 手机号
     * @param verificationCode 验证码
     * @param name 姓名
     * @param channel 注册渠道
     * @param province 省
     * @param city 市
     * @param district 县
     * @param longitude 经度
     * @param latitude 纬度
     * @return
     */
    @j.r.o("/api/v3/register/user_register")
    @j.r.e_2
    k.d_2<LoginResultBean> registerUser(@j.r.c_2("mobile") String mobile,
                                          @j.r.c_2("verification_code") String verificationCode,
                                          @j.r.c_2("name") String name,
                                          @j.r.c_2("channel") String channel,
                                          @j.r.c_2("province") String province,
                                          @j.r.c_2("city") String city,
                                          @j.r.c_2("district") String district,
                                          @j.r.c_2("longitude") String longitude,
                                          @j.r.c_2("latitude") String latitude);


    /**
     * 上报用户行为
     *
     * @param userId 用户id
     * @param behavior 行为
     * @param orderSn 订单号
     * @return
     */
    @j.r.o("/api/v3/user/behavior_report")
    @j.r.e_2
    k.d_2<BaseResultBean> reportUserBehavior(@j.r.c_2("user_id") String userId,
                                         @j.r.c_2("behavior") String behavior,
                                         @j.r.c_2("order_sn") String orderSn);

    /**
     * 获取充值公用参数
     * 微信APP支付
     *
     * @param amount 支付金额
     * @param rechargeType 充值类型
     * @param paymentPlatform 支付平台
     * @param province 省
     * @param city 市
     * @param district 县
     * @return
     */
    @j.r.o("/api/v3/recharge_params/wechat_app_pay")
    @j.r.e_2
    k.d_2<WeChatPayInfo> getWechatAppPayParams(@j.r.c_2("amount") String amount,
                                              @j.r.c_2("recharge_type") String rechargeType,
                                              @j.r.c_2("payment_platform") String paymentPlatform,
                                              @j.r.c_2("province") String province,
                                              @j.r.c_2("city") String city,
                                              @j.r.c_2("district") String district);

    /**
     * 获取充值公用参数
     * 支付宝APP支付
     *
     * @param amount 支付金额
     * @param rechargeType 充值类型
     * @param paymentPlatform 支付平台
     * @param province 省
     * @param city 市
     * @param district 县
     * @return
     */
    @j.r.o("/api/v3/recharge_params/alipay_app")
    @j.r.e_2
    k.d_2<AliPayInfo> getAlipayAppPayParams(@j.r.c_2("amount") String amount,
                                          @j.r.c_2("recharge_type") String rechargeType,
                                          @j.r.c_2("payment_platform") String paymentPlatform,
                                          @j.r.c_2("province") String province,
                                          @j.r.c_2("city") String city,
                                          @j.r.c_2("district") String district);


    /**
     * 微信账单补缴
     *
     * @return
     */
    @j.r.o("/api/v3/recharge_params/wechat_pay_by_order_sn")
    @j.r.e_2
    k.d_2<WeChatPayInfo> getWechatPayByOrderSn(@j.r.c_2("order_sn") String orderSn,
                                                      @j.r.c_2("recharge_type") String rechargeType,
                                                      @j.r.c_2("payment_platform") String paymentPlatform);

    /**
     * 支付宝账单补缴
     *
     * @return
     */
    @j.r.o("/api/v3/recharge_params/alipay_by_order_sn")
    @j.r.e_2
    k.d_2<AliPayInfo> getAlipayParamsByOrderSn(@j.r.c_2("order_sn") String orderSn,
                                                      @j.r.c_2("recharge_type") String rechargeType,
                                                      @j.r.c_2("payment_platform") String paymentPlatform);

    /**
     * 验证支付宝或微信的充值情况
     *
     * @param payOrderSn 支付订单号
     * @param paymentPlatform 支付平台
     * @return
     */
    @j.r.o("/api/v3/recharge_params/check_pay_status")
    @j.r.e_2
    k.d_2<BaseResultBean> checkPayStatus(@j.r.c_2("pay_order_sn") String payOrderSn,
                                                @j.r.c_2("payment_platform") String paymentPlatform);

    /**
     * 余额转存押金
     *
     * @param amount 可转存的金额
     * @return
     */
    @j.r.o("/api/v3/recharge_params/balance_to_deposit")
    @j.r.e_2
    k.d_2<BaseResultBean> transferBalanceToDeposit(@j.r.c_2("amount") String amount);

    /**
     * 押金转余额申请
     *
     * @param reasonCate 原因分类
     * @param reason 原因
     * @param description 退款备注信息
     * @param province 省
     * @param city 市
     * @param district 县
     * @param depositTransferBalanceNotify 押金转余额通知开关
     * @return
     */
    @j.r.o("/api/v3/refund/deposit_to_balance_apply")
    @j.r.e_2
    k.d_2<BaseResultBean> applyDepositToBalance(@j.r.c_2("reason_cate") String reasonCate,
                                           @j.r.c_2("reason") String reason,
                                           @j.r.c_2("description") String description,
                                           @j.r.c_2("province") String province,
                                           @j.r.c_2("city") String city,
                                           @j.r.c_2("district") String district,
                                           @j.r.c_2("deposit_transfer_balance_notify") int depositTransferBalanceNotify);

    /**
     * 取消余额退款
     *
     * @return
     */
    @j.r.o("/api/v3/balance_refund/cancel")
    @j.r.e_2
    k.d_2<BaseResultBean> cancelBalanceRefund(@j.r.c_2("user_id") String userId, @j.r.c_2("order_sn") String orderSn);

    /**
     * 提交用户反馈
     *
     * @param content 反馈内容
     * @return
     */
    @j.r.o("/api/v3/user_feedback/user_set_feedback")
    @j.r.e_2
    k.d_2<BaseResultBean> submitFeedback(@j.r.c_2("content") String content);

    /**
     * 上传用户头像
     *
     * @param headImg 头像
     * @return
     */
    @j.r.o("/api/v3/user/upload_head_img")
    @j.r.e_2
    k.d_2<BaseResultBean> uploadHeadImg(@j.r.c_2("headimg") String headImg);

    /**
     * 设置邀请人手机号
     *
     * @param inviterMobile 邀请人手机号
     * @return
     */
    @j.r.o("/api/v3/register/set_inviter_mobile")
    @j.r.e_2
    k.d_2<BaseResultBean> setInviterMobile(@j.r.c_2("inviter_mobile") String inviterMobile);

    /**
     * 修改用户昵称
     *
     * @param nickname 昵称
     * @return
     */
    @j.r.o("/api/v3/user/update_nickname")
    @j.r.e_2
    k.d_2<BaseResultBean> updateNickname(@j.r.c_2("nickname") String nickname);

    /**
     * 绑定支付宝账号
     *
     * @param alipayAccount 支付宝账号
     * @return
     */
    @j.r.o("/api/v3/user/bind_alipay_account")
    @j.r.e_2
    k.d_2<BaseResultBean> bindAlipayAccount(@j.r.c_2("alipay_account") String alipayAccount);

    /**
     * 获取城市经营状态
     *
     * @param city 城市
     * @return
     */
    @j.r.f_2("/api/v3/common/get_city_business_open_status")
    k.d_2<CityBusinessStatus> getCityBusinessStatus(@j.r.t("city") String city);


    /**
     * 修改用户手机号
     *
     * @param mobile 新手机号
     * @param verificationCode 验证码
     * @return
     */
    @j.r.o("/api/v3/register/update_user_mobile")
    @j.r.e_2
    k.d_2<BaseResultBean> updateUserMobile(@j.r.c_2("mobile") String mobile,
                                             @j.r.c_2("verification_code") String verificationCode);

    /**
     * 获取客服电话
     *
     * @return
     */
    @j.r.f_2("/api/v3/Customer_service/get_customer_service_phone")
    k.d_2<PhoneInfo> getCustomerServicePhone();

    /**
     * 更新认证步数
     *
     * @param step 步骤
     * @return
     */
    @j.r.o("/api/v3/user_auth/update_step")
    @j.r.e_2
    k.d_2<BaseResultBean> updateAuthStep(@j.r.c_2("step") int step);

    /**
     * 获取用户认证结果
     *
     * @return
     */
    @j.r.f_2("/api/v3/user_auth/get_user_auth_result")
    k.d_2<AuthResultInfo> getUserAuthResult();

    /**
     * 申请退款前调用接口
     *
     * @return
     */
    @j.r.f_2("/api/v3/refund/refund_before")
    k.d_2<BaseResultBean> getRefundBefore();

    /**
     * 提交签名补充图片
     *
     * @param signPicture 图片
     * @return
     */
    @j.r.o("/api/v3/user_auth/sign_complement")
    @j.r.e_2
    k.d_2<BaseResultBean> submitSignComplement(@j.r.c_2("sign_picture") String signPicture);

    /**
     * 驾驶证认证
     * @return
     */
    @j.r.o("/api/v3/user_auth/driving_auth")
    @j.r.e_2
    k.d_2<AuthUserInfo> submitDrivingAuth(@j.r.d_2 Map<String, String> params);

    /**
     * 身份证认证
     * @return
     */
    @j.r.o("/api/v3/user_auth/idcard_auth")
    @j.r.e_2
    k.d_2<AuthUserInfo> submitIdcardAuth(@j.r.d_2 Map<String, String> params);


    /**
     * 统一更新认证信息
     *
     * @param params 参数
     * @return
     */
    @j.r.o("/api/v3/user_auth/update_user_auth_info_v2")
    @j.r.e_2
    k.d_2<BaseResultBean> updateUserAuthInfo(@j.r.d_2 Map<String, String> params);

    /**
     * 提交身份认证信息
     *
     *
     * @return
     */
    @j.r.o("/api/v3/user_auth/identity_auth_submit")
    @j.r.e_2
    k.d_2<BaseResultBean> submitIdentityAuth(@j.r.d_2 Map<String, String> params);

    /**
     * 获取押金退还页面信息
     *
     * @return
     */
    @j.r.f_2("/api/v3/refund/refund_apply_page_info")
    k.d_2<WithDrawPageInfo> getRefundApplyPageInfo();

    /**
     * 芝麻信用申请检查
     *
     * @return
     */
    @j.r.f_2("/api/v3/member/zhima_apply_check")
    k.d_2<BaseResultBean> checkZhimaApply(@j.r.t("order_sn") String orderSn);


    /**
     * 获取是否绑定车机
     *
     * @return
     */
    @j.r.f_2("/api/v3/eobd/is_bind_car")
    k.d_2<String> isBindCar(@j.r.t("user_id") String userId);

    /**
     * 获取用户待处理资金的数量
     *
     * @param userId 用户ID
     * @return
     */
    @j.r.f_2("/api/v3/user/fund_handle_count")
    k.d_2<ProcessingFundCount> getProcessingFundCount(@j.r.t("user_id") String userId);

    /**
     * 获取用户待处理资金的列表
     *
     * @param userId 用户ID
     * @return
     */
    @j.r.f_2("/api/v3/user/fund_handle_list")
    k.d_2<ProcessingFundList> getProcessingFundList(@j.r.t("user_id") String userId);

    /**
     * 提交解冻申请
     *
     * @param userId 用户ID
     * @return
     */
    @j.r.o("/api/v3/zhima_free_deposit_unfreeze_apply/unfreeze_apply")
    @j.r.e_2
    k.d_2<BaseResultBean> applyZhimaUnfreeze(@j.r.c_2("user_id") String userId);

    /**
     * 获取解冻申请进度
     *
     * @param userId 用户ID
     * @return
     */
    @j.r.f_2("/api/v3/zhima_free_deposit_unfreeze_apply/zhima_free_deposit_unfreeze_detail")
    k.d_2<List<Progress>> getZhimaUnfreezeDetail(@j.r.t("user_id") String userId);

    /**
     * 获取解冻申请说明
     *
     * @return
     */
    @j.r.f_2("/api/v3/zhima_free_deposit_unfreeze_apply/zhima_free_deposit_unfreeze_apply_explain")
    k.d_2<RemoveZhimaTipsBean> getZhimaUnfreezeExplain();

    /**
     * 提交提现申请
     *
     * @param userId 用户ID
     * @param refundAccount 退款账号
     * @param refundAccountName 退款账号姓名
     * @param refundAmount 退款金额
     * @return
     */
    @j.r.o("/api/v3/balance_refund/apply_for")
    @j.r.e_2
    k.d_2<WithdrawResult> applyWithdraw(@j.r.c_2("user_id") String userId,
                                               @j.r.c_2("refund_account") String refundAccount,
                                               @j.r.c_2("refund_account_name") String refundAccountName,
                                               @j.r.c_2("refund_amount") String refundAmount);

    /**
     * 获取提现页面信息接口
     *
     * @param userId 用户id
     * @return
     */
    @j.r.f_2("/api/v3/balance_refund/info")
    k.d_2<WithdrawInfo> getWithdrawInfo(@j.r.t("user_id") String userId);

    /**
     * 获取提现历史
     *
     * @return
     */
    @j.r.f_2("/api/v3/balance_refund/record")
    k.d_2<WithdrawLog> getWithdrawRecord(@j.r.t("user_id") String userId,
                                                @j.r.t("page_num") int pageNum,
                                                @j.r.t("page_size") int pageSize);

    /**
     * 获取提现详情
     *
     * @return
     */
    @j.r.f_2("/api/v3/balance_refund/detail")
    k.d_2<WithdrawLogItem> getWithdrawDetail(@j.r.t("user_id") String userId,
                                                @j.r.t("order_sn") String orderSn);


    /**
     * 获取充值金额列表
     *
     * @return
     */
    @j.r.f_2("/api/v3/amount_template/get_amount_template_list")
    k.d_2<List<AmountInfo>> getAmountTemplateList();

    /**
     * 获取罚单记录
     *
     * @param dealStatus 处理状态
     * @param pageNum
     * @param pageSize
     * @param needCount
     * @return
     */
    @j.r.f_2("/api/v3/car_violation/violation_record_list")
    k.d_2<ListBean<ViolationInfo>> getViolationRecords(@j.r.t("deal_status") String dealStatus,
                                                              @j.r.t("page_num") String pageNum,
                                                              @j.r.t("page_size") String pageSize,
                                                              @j.r.t("need_count") String needCount);

    /**
     * 获取转押金余额详情
     *
     * @return
     */
    @j.r.f_2("/api/v3/deposit_transfer_balance_record/deposit_transfer_balance_detail")
    k.d_2<DepositBalance> getDepositBalance();

}
