package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.HangarApi;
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
import com.fenrovex.xxzc.bean.LocationInfo;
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
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;

import java.util.List;
import java.util.Map;

//个人账户 API
public class UserAccountApi {

    /**
     * Pages the withdraw records of the user stored in UserPrefs. Only the page number and size
     * come from the caller, and both are passed through unchanged.
     */
    public k.d_2<WithdrawLog> getWithdrawLogs(int pageNum, int pageSize) {
        // Each call builds the HangarApi service through RetrofitClient.getInstance(), so this
        // class keeps no state of its own.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getWithdrawRecord(UserPrefs.getUserId(), pageNum, pageSize)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    /**
     * Sends the message to setInviterMobile as given.
     */
    public k.d_2<BaseResultBean> removeAccountItem(String message) {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .setInviterMobile(message)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }
    
    // 余额抵押
    public k.d_2<DepositBalance> getDepositBalance() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getDepositBalance()
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    /**
     * 微信、QQ登录
     *
     * @param loginWay 登陆方式，QQ/Wechat
     * @param userId   微信ID或者QQ，OPENID
     */
    public k.d_2<LoginResultBean> login(String loginWay, String userId, LocationInfo locationInfo) {
        // These defaults keep registerUser's location arguments non-null when no location is
        // known, so the server gets empty strings instead.
        String city = "";
        String province = "";
        String district = "";
        String longitude = "";
        String latitude = "";
        if (locationInfo != null) {
            // The city, province and district are copied as they are, so they can still be null
            // when locationInfo is not.
            city = locationInfo.city;
            province = locationInfo.province;
            district = locationInfo.district;
            // Appending "" turns the coordinates into text. If a field is a null object, it
            // becomes the text "null", not an empty string.
            longitude = locationInfo.longitude + "";
            latitude = locationInfo.latitude + "";
        }
        // The third argument is always empty and the platform is always "Android". Only the login
        // way, the id and the location vary.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .registerUser(loginWay, userId, "", "Android",
                        province, city, district, longitude, latitude)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    /**
     * Calls logout with an empty string argument.
     */
    public k.d_2<BaseResultBean> requestRefund() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .logout("")
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    /**
     * Passes the code to checkZhimaApply unchanged.
     */
    public k.d_2<BaseResultBean> verifyCode(String code) {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .checkZhimaApply(code)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    /**
     * Calls getRefundBefore with no arguments.
     */
    public k.d_2<BaseResultBean> unbindAccount() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getRefundBefore()
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 信用免押：撤消免押
    public k.d_2<BaseResultBean> cancelDeposit() {
        // The user id is read from UserPrefs at call time, not supplied by the caller.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .applyZhimaUnfreeze(UserPrefs.getUserId())
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> applyDeposit(String amount, String password) {
        // The amount and password go to reportUserBehavior as text, after the stored user id, with
        // no checks here.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .reportUserBehavior(UserPrefs.getUserId(), amount, password)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 创建Alipay订单
    public k.d_2<AliPayInfo> createAlipayOrder(String amount, String account, String subject, String remark, String orderSn) {
        // The channel is fixed to "AlipayAPP". The amount and the other fields go through
        // unchanged as strings.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getAlipayAppPayParams(amount, account, "AlipayAPP", subject, remark, orderSn)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 支付宝支付
    public k.d_2<AliPayInfo> createAlipayRecharge(String orderid) {
        // Fetches pay parameters for an existing order. "22" and "AlipayAPP" are the same for
        // every call.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getAlipayParamsByOrderSn(orderid, "22", "AlipayAPP")
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 创建微信订单
    public k.d_2<WeChatPayInfo> createWeChatOrder(String amount, String account, String subject, String remark, String orderSn) {
        // Same shape as createAlipayOrder, with the channel fixed to "WeixinApp".
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getWechatAppPayParams(amount, account, "WeixinApp", subject, remark, orderSn)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 微信支付
    public k.d_2<WeChatPayInfo> createWeChatRecharge(String orderid) {
        // Same as createAlipayRecharge but with "WeixinApp". The "22" argument is shared by both.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getWechatPayByOrderSn(orderid, "22", "WeixinApp")
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 发验证码
    public k.d_2<BaseResultBean> payDeposit(String mobile) {
        // Sends the mobile to sendVerificationCode. No format check happens here.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .sendVerificationCode(mobile)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    /**
     * Passes msg to submitSignComplement.
     */
    public k.d_2<BaseResultBean> cancelOrder(String msg) {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .submitSignComplement(msg)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    /**
     * Passes msg to submitFeedback. The reply is a BaseResultBean.
     */
    public k.d_2<BaseResultBean> getOrderStatus(String msg) {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .submitFeedback(msg)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> submitAppeal(String orderSourceId, String reason, String problemType, String problemResult, String refundAmount, String refundType, int isTransferFee) {
        // All seven values go to applyDepositToBalance in the same order. isTransferFee is the
        // only one that is not text.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .applyDepositToBalance(orderSourceId, reason, problemType, problemResult, refundAmount, refundType, isTransferFee)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 修改用户昵称
    public k.d_2<BaseResultBean> updateNickname(String msg) {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .updateNickname(msg)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> submitPayment(Map<String, String> map) {
        // The map goes to submitIdentityAuth as given, so the caller chooses every key and value.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .submitIdentityAuth(map)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> submitRefund(Map<String, String> map) {
        // The map goes to updateUserAuthInfo as given.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .updateUserAuthInfo(map)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 更改手机号
    public k.d_2<BaseResultBean> updateProfile(String phone, String code) {
        // Sends the new phone together with its verification code in a single request.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .updateUserMobile(phone, code)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> getMessageList(String msg) {
        // Passes msg to uploadHeadImg.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .uploadHeadImg(msg)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 提现申请
    public k.d_2<WithdrawResult> withdrawMoney(String userCode, String amount, String password) {
        // The stored user id is placed ahead of the caller's userCode. The caller never supplies
        // the user id.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .applyWithdraw(UserPrefs.getUserId(), userCode, amount, password)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 提交用户信息
    public k.d_2<AuthUserInfo> getAuthUser(Map<String, String> map) {
        // Submits the map to submitDrivingAuth. The reply is read as AuthUserInfo.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .submitDrivingAuth(map)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<AuthUserInfo> getAuthUserStatus(Map<String, String> map) {
        // Submits the map to submitIdcardAuth. The reply type is the same as getAuthUser's.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .submitIdcardAuth(map)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> getLicenseInfo(String msg) {
        // Passes msg to transferBalanceToDeposit.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .transferBalanceToDeposit(msg)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> getCityStatus(String msg) {
        // Passes msg to bindAlipayAccount.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .bindAlipayAccount(msg)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> getAgreement() {
        // Calls cancelRefund with the fixed argument "1".
        return RetrofitClient.getInstance().create(HangarApi.class)
                .cancelRefund("1")
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> getPaymentDetail(String orderNum) {
        // Targets the stored user id together with the given order number.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .cancelBalanceRefund(UserPrefs.getUserId(), orderNum)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 绑定支付宝
    public k.d_2<BaseResultBean> bindAlipay(String msg) {
        // The channel is fixed to "AlipayAPP". bindAccount takes the channel from the caller.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .bindPayAccount(msg, "AlipayAPP")
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 绑定支付宝或微信
    public k.d_2<BaseResultBean> bindAccount(String msg, String channel) {
        // channel is passed through unchanged, in the form bindAlipay uses with "AlipayAPP".
        return RetrofitClient.getInstance().create(HangarApi.class)
                .bindPayAccount(msg, channel)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 校验用户密码
    public k.d_2<BaseResultBean> checkPassword(String userCode, String password) {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .checkUserAuthInfo(userCode, password)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    public k.d_2<BaseResultBean> getPoints(int number) {
        // Passes number to updateAuthStep.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .updateAuthStep(number)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 获取认证结果
    public k.d_2<AuthResultInfo> getAuthResult() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getUserAuthResult()
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 获取提现金额列表
    public k.d_2<List<AmountInfo>> getAmountList() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getAmountTemplateList()
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());

    }

    // 获取余额信息
    public k.d_2<BalanceInfo> getBalance() {
        return
                RetrofitClient.getInstance().create(HangarApi.class)
                        .getBalanceInfo()
                        .M2(k.l.e.a_2.c())
                        .y4(k.t.c_2.f());

    }

    // 获取用户基本信息
    public k.d_2<BaseUserInfo> getUserInfo() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getBaseUserInfo()
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 获取城市业务开展情况
    public k.d_2<CityBusinessStatus> getBusinessStatus(String cityCode) {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getCityBusinessStatus(cityCode)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 查询处理中的款项总额
    public k.d_2<ProcessingFundCount> getProcessingFundCount() {
        // The total covers only the user stored in UserPrefs.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getProcessingFundCount(UserPrefs.getUserId())
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 查询处理中的款项列表
    public k.d_2<ProcessingFundList> getProcessingFundList() {
        // The list covers only the user stored in UserPrefs.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getProcessingFundList(UserPrefs.getUserId())
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 芝麻信用解冻状态返回接口
    public k.d_2<List<Progress>> getProgressList() {
        // The progress list covers only the user stored in UserPrefs.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getZhimaUnfreezeDetail(UserPrefs.getUserId())
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 芝麻信用解冻规则接口
    public k.d_2<RemoveZhimaTipsBean> getZhimaTips() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getZhimaUnfreezeExplain()
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 获取客服电话
    public k.d_2<PhoneInfo> getPhoneInfo() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getCustomerServicePhone()
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 获取用户状态（用户是否绑过车）
    public k.d_2<String> getMemberStatus(String userId) {
        // The user id comes from the caller here, not from UserPrefs.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .isBindCar(userId)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 获取用户违章信息
    public k.d_2<ListBean<ViolationInfo>> getViolations(int pageNum, int pageSize) {
        // Page values are sent as decimal text, so page 2 of size 20 becomes "2" and "20". The
        // last two arguments are always "10" and "1".
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getViolationRecords("" + pageNum, "" + pageSize, "10", "1")
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 押金退款申请页获取展示信息
    public k.d_2<WithDrawPageInfo> getWithDrawPage() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getRefundApplyPageInfo()
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    // 获取押金退款详情
    public k.d_2<ReturnDepositInfo> getReturnDeposit() {
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getRefundDetail()
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    //获取提现详情
    public k.d_2<WithdrawLogItem> getWithdrawLogItem(String requestId) {
        // requestId is paired with the stored user id.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getWithdrawDetail(UserPrefs.getUserId(), requestId)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

    //获取提现汇总/历史提现信息
    public k.d_2<WithdrawInfo> getWithdrawInfo() {
        // The summary covers only the user stored in UserPrefs.
        return RetrofitClient.getInstance().create(HangarApi.class)
                .getWithdrawInfo(UserPrefs.getUserId())
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }

}
