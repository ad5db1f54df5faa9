/*
 * Declares the client's HTTP calls for login, registration, identity and licence checks, payment,
 * deposit and balance refunds, withdrawals, fund unfreezing and violation records as a Retrofit
 * service interface. Each method's annotations give the verb and path, and Retrofit builds an
 * implementation whose methods return an RxJava 1 Observable that yields the response body parsed
 * into the declared bean. POST methods marked FormUrlEncoded send their @Field and @FieldMap
 * arguments as a form body, while GET methods append @Query arguments to the URL. The interface
 * holds no state.
 */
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
    @retrofit2.http.POST("/api/v3/register/logout")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> logout(@retrofit2.http.Field("unused") String mobile);
    /**
     * 获取用户基本信息
     * @return
     */
    @retrofit2.http.GET("/api/v3/user/base_info")
    rx.Observable<BaseUserInfo> getBaseUserInfo();

    /**
     * 获取用户押金、余额等详细信息
     * @return
     */
    @retrofit2.http.GET("/api/v3/user/balance_info")
    rx.Observable<BalanceInfo> getBalanceInfo();

    /**
     * 退押金进度详情
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/refund/refund_detail")
    rx.Observable<ReturnDepositInfo> requestRefundDetail();

    /**
     * 押金取消退款
     */
    @retrofit2.http.POST("/api/v3/refund/cancel_refund")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> requestCancelRefund(@retrofit2.http.Field("apply_type") String applyType);

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @return
     */
    @retrofit2.http.POST("/api/v3/register/send_verification_code")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> sendVerificationCode(@retrofit2.http.Field("mobile") String mobile);

    /**
     * Posts the user's name together with a driving licence number and returns only the generic
     * result bean, so any pass or fail outcome has to be read from that bean. If either argument
     * is null, that field is dropped from the form instead of being sent as an empty value.
     */
    @retrofit2.http.POST("/api/v3/register/check_user_auth_info")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> checkUserAuthInfo(@retrofit2.http.Field("name") String name, @retrofit2.http.Field("driving_license_no") String drivingLicenseNo);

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
    @retrofit2.http.POST("/api/v3/register/user_register")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<LoginResultBean> registerUser(@retrofit2.http.Field("mobile") String mobile,
                                          @retrofit2.http.Field("verification_code") String verificationCode,
                                          @retrofit2.http.Field("name") String name,
                                          @retrofit2.http.Field("channel") String channel,
                                          @retrofit2.http.Field("province") String province,
                                          @retrofit2.http.Field("city") String city,
                                          @retrofit2.http.Field("district") String district,
                                          @retrofit2.http.Field("longitude") String longitude,
                                          @retrofit2.http.Field("latitude") String latitude);


    /**
     * 上报用户行为
     *
     * @param userId 用户id
     * @param behavior 行为
     * @param orderSn 订单号
     * @return
     */
    @retrofit2.http.POST("/api/v3/user/behavior_report")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> reportUserBehavior(@retrofit2.http.Field("user_id") String userId,
                                         @retrofit2.http.Field("behavior") String behavior,
                                         @retrofit2.http.Field("order_sn") String orderSn);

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
    @retrofit2.http.POST("/api/v3/recharge_params/wechat_app_pay")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<WeChatPayInfo> getWechatAppPayParams(@retrofit2.http.Field("amount") String amount,
                                              @retrofit2.http.Field("recharge_type") String rechargeType,
                                              @retrofit2.http.Field("payment_platform") String paymentPlatform,
                                              @retrofit2.http.Field("province") String province,
                                              @retrofit2.http.Field("city") String city,
                                              @retrofit2.http.Field("district") String district);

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
    @retrofit2.http.POST("/api/v3/recharge_params/alipay_app")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<AliPayInfo> getAlipayAppPayParams(@retrofit2.http.Field("amount") String amount,
                                          @retrofit2.http.Field("recharge_type") String rechargeType,
                                          @retrofit2.http.Field("payment_platform") String paymentPlatform,
                                          @retrofit2.http.Field("province") String province,
                                          @retrofit2.http.Field("city") String city,
                                          @retrofit2.http.Field("district") String district);


    /**
     * 微信账单补缴
     *
     * @return
     */
    @retrofit2.http.POST("/api/v3/recharge_params/wechat_pay_by_order_sn")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<WeChatPayInfo> getWechatPayByOrderSn(@retrofit2.http.Field("order_sn") String orderSn,
                                                      @retrofit2.http.Field("recharge_type") String rechargeType,
                                                      @retrofit2.http.Field("payment_platform") String paymentPlatform);

    /**
     * 支付宝账单补缴
     *
     * @return
     */
    @retrofit2.http.POST("/api/v3/recharge_params/alipay_by_order_sn")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<AliPayInfo> getAlipayParamsByOrderSn(@retrofit2.http.Field("order_sn") String orderSn,
                                                      @retrofit2.http.Field("recharge_type") String rechargeType,
                                                      @retrofit2.http.Field("payment_platform") String paymentPlatform);

    /**
     * 验证支付宝或微信的充值情况
     *
     * @param payOrderSn 支付订单号
     * @param paymentPlatform 支付平台
     * @return
     */
    @retrofit2.http.POST("/api/v3/recharge_params/check_pay_status")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> checkPayStatus(@retrofit2.http.Field("pay_order_sn") String payOrderSn,
                                                @retrofit2.http.Field("payment_platform") String paymentPlatform);

    /**
     * 余额转存押金
     *
     * @param amount 可转存的金额
     * @return
     */
    @retrofit2.http.POST("/api/v3/recharge_params/balance_to_deposit")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> transferBalanceToDeposit(@retrofit2.http.Field("amount") String amount);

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
    @retrofit2.http.POST("/api/v3/refund/deposit_to_balance_apply")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> applyDepositToBalance(@retrofit2.http.Field("reason_cate") String reasonCate,
                                           @retrofit2.http.Field("reason") String reason,
                                           @retrofit2.http.Field("description") String description,
                                           @retrofit2.http.Field("province") String province,
                                           @retrofit2.http.Field("city") String city,
                                           @retrofit2.http.Field("district") String district,
                                           @retrofit2.http.Field("deposit_transfer_balance_notify") int depositTransferBalanceNotify);

    /**
     * 取消余额退款
     *
     * @return
     */
    @retrofit2.http.POST("/api/v3/balance_refund/cancel")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> cancelBalanceRefund(@retrofit2.http.Field("user_id") String userId, @retrofit2.http.Field("order_sn") String orderSn);

    /**
     * 提交用户反馈
     *
     * @param content 反馈内容
     * @return
     */
    @retrofit2.http.POST("/api/v3/user_feedback/user_set_feedback")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> submitFeedback(@retrofit2.http.Field("content") String content);

    /**
     * 上传用户头像
     *
     * @param headImg 头像
     * @return
     */
    @retrofit2.http.POST("/api/v3/user/upload_head_img")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> uploadHeadImg(@retrofit2.http.Field("headimg") String headImg);

    /**
     * 设置邀请人手机号
     *
     * @param inviterMobile 邀请人手机号
     * @return
     */
    @retrofit2.http.POST("/api/v3/register/set_inviter_mobile")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> setInviterMobile(@retrofit2.http.Field("inviter_mobile") String inviterMobile);

    /**
     * 修改用户昵称
     *
     * @param nickname 昵称
     * @return
     */
    @retrofit2.http.POST("/api/v3/user/update_nickname")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> updateNickname(@retrofit2.http.Field("nickname") String nickname);

    /**
     * 绑定支付宝账号
     *
     * @param alipayAccount 支付宝账号
     * @return
     */
    @retrofit2.http.POST("/api/v3/user/bind_alipay_account")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> bindAlipayAccount(@retrofit2.http.Field("alipay_account") String alipayAccount);

    /**
     * 获取城市经营状态
     *
     * @param city 城市
     * @return
     */
    @retrofit2.http.GET("/api/v3/common/get_city_business_open_status")
    rx.Observable<CityBusinessStatus> getCityBusinessStatus(@retrofit2.http.Query("city") String city);


    /**
     * 修改用户手机号
     *
     * @param mobile 新手机号
     * @param verificationCode 验证码
     * @return
     */
    @retrofit2.http.POST("/api/v3/register/update_user_mobile")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> updateUserMobile(@retrofit2.http.Field("mobile") String mobile,
                                             @retrofit2.http.Field("verification_code") String verificationCode);

    /**
     * 获取客服电话
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/Customer_service/get_customer_service_phone")
    rx.Observable<PhoneInfo> getCustomerServicePhone();

    /**
     * 更新认证步数
     *
     * @param step 步骤
     * @return
     */
    @retrofit2.http.POST("/api/v3/user_auth/update_step")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> updateAuthStep(@retrofit2.http.Field("step") int step);

    /**
     * 获取用户认证结果
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/user_auth/get_user_auth_result")
    rx.Observable<AuthResultInfo> getUserAuthResult();

    /**
     * 申请退款前调用接口
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/refund/refund_before")
    rx.Observable<BaseResultBean> getRefundBefore();

    /**
     * 提交签名补充图片
     *
     * @param signPicture 图片
     * @return
     */
    @retrofit2.http.POST("/api/v3/user_auth/sign_complement")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> submitSignComplement(@retrofit2.http.Field("sign_picture") String signPicture);

    /**
     * 驾驶证认证
     * @return
     */
    @retrofit2.http.POST("/api/v3/user_auth/driving_auth")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<AuthUserInfo> submitDrivingAuth(@retrofit2.http.FieldMap Map<String, String> params);

    /**
     * 身份证认证
     * @return
     */
    @retrofit2.http.POST("/api/v3/user_auth/idcard_auth")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<AuthUserInfo> submitIdcardAuth(@retrofit2.http.FieldMap Map<String, String> params);


    /**
     * 统一更新认证信息
     *
     * @param params 参数
     * @return
     */
    @retrofit2.http.POST("/api/v3/user_auth/update_user_auth_info_v2")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> updateUserAuthInfo(@retrofit2.http.FieldMap Map<String, String> params);

    /**
     * 提交身份认证信息
     *
     *
     * @return
     */
    @retrofit2.http.POST("/api/v3/user_auth/identity_auth_submit")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> submitIdentityAuth(@retrofit2.http.FieldMap Map<String, String> params);

    /**
     * 获取押金退还页面信息
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/refund/refund_apply_page_info")
    rx.Observable<WithDrawPageInfo> getRefundApplyPageInfo();

    /**
     * 芝麻信用申请检查
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/member/zhima_apply_check")
    rx.Observable<BaseResultBean> checkZhimaApply(@retrofit2.http.Query("order_sn") String orderSn);


    /**
     * 获取是否绑定车机
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/eobd/is_bind_car")
    rx.Observable<String> isBindCar(@retrofit2.http.Query("user_id") String userId);

    /**
     * 获取用户待处理资金的数量
     *
     * @param userId 用户ID
     * @return
     */
    @retrofit2.http.GET("/api/v3/user/fund_handle_count")
    rx.Observable<ProcessingFundCount> getProcessingFundCount(@retrofit2.http.Query("user_id") String userId);

    /**
     * 获取用户待处理资金的列表
     *
     * @param userId 用户ID
     * @return
     */
    @retrofit2.http.GET("/api/v3/user/fund_handle_list")
    rx.Observable<ProcessingFundList> getProcessingFundList(@retrofit2.http.Query("user_id") String userId);

    /**
     * 提交解冻申请
     *
     * @param userId 用户ID
     * @return
     */
    @retrofit2.http.POST("/api/v3/zhima_free_deposit_unfreeze_apply/unfreeze_apply")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<BaseResultBean> applyZhimaUnfreeze(@retrofit2.http.Field("user_id") String userId);

    /**
     * 获取解冻申请进度
     *
     * @param userId 用户ID
     * @return
     */
    @retrofit2.http.GET("/api/v3/zhima_free_deposit_unfreeze_apply/zhima_free_deposit_unfreeze_detail")
    rx.Observable<List<Progress>> getZhimaUnfreezeDetail(@retrofit2.http.Query("user_id") String userId);

    /**
     * 获取解冻申请说明
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/zhima_free_deposit_unfreeze_apply/zhima_free_deposit_unfreeze_apply_explain")
    rx.Observable<RemoveZhimaTipsBean> getZhimaUnfreezeExplain();

    /**
     * 提交提现申请
     *
     * @param userId 用户ID
     * @param refundAccount 退款账号
     * @param refundAccountName 退款账号姓名
     * @param refundAmount 退款金额
     * @return
     */
    @retrofit2.http.POST("/api/v3/balance_refund/apply_for")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<WithdrawResult> applyWithdraw(@retrofit2.http.Field("user_id") String userId,
                                               @retrofit2.http.Field("refund_account") String refundAccount,
                                               @retrofit2.http.Field("refund_account_name") String refundAccountName,
                                               @retrofit2.http.Field("refund_amount") String refundAmount);

    /**
     * 获取提现页面信息接口
     *
     * @param userId 用户id
     * @return
     */
    @retrofit2.http.GET("/api/v3/balance_refund/info")
    rx.Observable<WithdrawInfo> getWithdrawInfo(@retrofit2.http.Query("user_id") String userId);

    /**
     * 获取提现历史
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/balance_refund/record")
    rx.Observable<WithdrawLog> getWithdrawRecord(@retrofit2.http.Query("user_id") String userId,
                                                @retrofit2.http.Query("page_num") int pageNum,
                                                @retrofit2.http.Query("page_size") int pageSize);

    /**
     * 获取提现详情
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/balance_refund/detail")
    rx.Observable<WithdrawLogItem> getWithdrawDetail(@retrofit2.http.Query("user_id") String userId,
                                                @retrofit2.http.Query("order_sn") String orderSn);


    /**
     * 获取充值金额列表
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/amount_template/get_amount_template_list")
    rx.Observable<List<AmountInfo>> getAmountTemplateList();

    /**
     * 获取罚单记录
     *
     * @param dealStatus 处理状态
     * @param pageNum
     * @param pageSize
     * @param needCount
     * @return
     */
    @retrofit2.http.GET("/api/v3/car_violation/violation_record_list")
    rx.Observable<ListBean<ViolationInfo>> getViolationRecords(@retrofit2.http.Query("deal_status") String dealStatus,
                                                              @retrofit2.http.Query("page_num") String pageNum,
                                                              @retrofit2.http.Query("page_size") String pageSize,
                                                              @retrofit2.http.Query("need_count") String needCount);

    /**
     * 获取转押金余额详情
     *
     * @return
     */
    @retrofit2.http.GET("/api/v3/deposit_transfer_balance_record/deposit_transfer_balance_detail")
    rx.Observable<DepositBalance> getDepositBalance();

}
