/*
 * Exposes the user account, payment, identity check and wallet endpoints of UserApi as RxJava 1
 * Observables, with one method per endpoint. Every method has the same shape: it gets UserApi
 * through RetrofitClient.getInstance().create, calls a single endpoint, and applies one scheduler
 * pair. Because subscribeOn(Schedulers.io()) acts on the subscription wherever it sits in the
 * chain, the service call's subscription work runs on an io thread, while observeOn delivers
 * results and errors on the Android main thread. The only input the methods share is the user id,
 * which several of them read from UserPrefs rather than take from the caller.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.UserApi;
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
     * pageNum and pageSize are passed as ints in that order, with no range check here.
     * UserPrefs.getUserId() is read when this method is called, not when the Observable is
     * subscribed, so an Observable built before the stored id changes still carries the old id.
     */
    public rx.Observable<WithdrawLog> getWithdrawLogs(int pageNum, int pageSize) {
        // Each call builds the UserApi service through RetrofitClient.getInstance(), so this
        // class keeps no state of its own.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getWithdrawRecord(UserPrefs.getUserId(), pageNum, pageSize)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Sends the mobile to setInviterMobile as given.
     */
    public rx.Observable<BaseResultBean> setInviterMobile(String inviterMobile) {
        // No user id is added here, unlike withdrawMoney or cancelBalanceRefund, so the endpoint
        // sees only the inviter mobile.
        return RetrofitClient.getInstance().create(UserApi.class)
                .setInviterMobile(inviterMobile)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }
    
    // 余额抵押
    public rx.Observable<DepositBalance> getDepositBalance() {
        // Takes no arguments and sends no user id from this class, so the reply can only depend on
        // what the service itself supplies.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getDepositBalance()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * 手机号验证码登录
     *
     * @param mobile           手机号
     * @param verificationCode 验证码
     */
    public rx.Observable<LoginResultBean> login(String mobile, String verificationCode, LocationInfo locationInfo) {
        // The five location values start as empty strings, so a null locationInfo still sends a
        // full argument list to registerUser, with empty province, city, district and coordinates.
        String city = "";
        String province = "";
        String district = "";
        String longitude = "";
        String latitude = "";
        // When locationInfo is present, its text fields are copied as they are, so a null city or
        // district is sent as null. The coordinates become text by string concatenation; for
        // example, a longitude of 120.5 is sent as "120.5".
        if (locationInfo != null) {
            city = locationInfo.city;
            province = locationInfo.province;
            district = locationInfo.district;
            longitude = locationInfo.longitude + "";
            latitude = locationInfo.latitude + "";
        }
        // The third argument is always empty and the platform is always "Android". Only the
        // mobile, the code and the location vary.
        return RetrofitClient.getInstance().create(UserApi.class)
                .registerUser(mobile, verificationCode, "", "Android",
                        province, city, district, longitude, latitude)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Sends an empty string as the only argument. Nothing in this method clears UserPrefs, so any
     * local sign-out state has to be handled by the caller.
     */
    public rx.Observable<BaseResultBean> logout() {
        return RetrofitClient.getInstance().create(UserApi.class)
                .logout("")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Passes the order number to checkZhimaApply unchanged.
     */
    public rx.Observable<BaseResultBean> checkZhimaApply(String orderSn) {
        return RetrofitClient.getInstance().create(UserApi.class)
                .checkZhimaApply(orderSn)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Sends no arguments, so the request carries neither an order number nor the stored user id
     * from this class.
     */
    public rx.Observable<BaseResultBean> getRefundBefore() {
        return RetrofitClient.getInstance().create(UserApi.class)
                .getRefundBefore()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 信用免押：撤消免押
    public rx.Observable<BaseResultBean> cancelDeposit() {
        // Despite its name, this method calls applyZhimaUnfreeze and passes only the stored user
        // id, which is read when the method runs.
        return RetrofitClient.getInstance().create(UserApi.class)
                .applyZhimaUnfreeze(UserPrefs.getUserId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<BaseResultBean> reportUserBehavior(String behavior, String orderSn) {
        // The behavior and order number go to reportUserBehavior as text, after the stored user id, with
        // no checks here.
        return RetrofitClient.getInstance().create(UserApi.class)
                .reportUserBehavior(UserPrefs.getUserId(), behavior, orderSn)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 创建Alipay订单
    public rx.Observable<AliPayInfo> createAlipayOrder(String amount, String rechargeType, String province, String city, String district) {
        // The amount travels as text and is not parsed or checked. The channel "AlipayAPP" is
        // placed between rechargeType and the three location fields. checkAlipayPayStatus uses the
        // same literal, so a status query matches an order created here.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getAlipayAppPayParams(amount, rechargeType, "AlipayAPP", province, city, district)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 支付宝支付
    public rx.Observable<AliPayInfo> createAlipayRecharge(String orderid) {
        // Gets payment parameters for an existing order instead of creating one from an amount.
        // The fixed "22" and the "AlipayAPP" channel go with every call; createWeChatRecharge
        // sends the same "22" with its own channel.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getAlipayParamsByOrderSn(orderid, "22", "AlipayAPP")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 创建微信订单
    public rx.Observable<WeChatPayInfo> createWeChatOrder(String amount, String rechargeType, String province, String city, String district) {
        // Mirrors createAlipayOrder argument for argument; only the channel, "WeixinApp", and the
        // reply type, WeChatPayInfo, differ. To poll its status, call checkPayStatus with
        // "WeixinApp".
        return RetrofitClient.getInstance().create(UserApi.class)
                .getWechatAppPayParams(amount, rechargeType, "WeixinApp", province, city, district)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 微信支付
    public rx.Observable<WeChatPayInfo> createWeChatRecharge(String orderid) {
        // Mirrors createAlipayRecharge: it sends the same fixed "22", but with the "WeixinApp"
        // channel and WeChatPayInfo as the reply.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getWechatPayByOrderSn(orderid, "22", "WeixinApp")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 发验证码
    public rx.Observable<BaseResultBean> sendVerificationCode(String mobile) {
        // The mobile is sent unchanged, with no format or empty check in this method.
        return RetrofitClient.getInstance().create(UserApi.class)
                .sendVerificationCode(mobile)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Passes signPicture to submitSignComplement.
     */
    public rx.Observable<BaseResultBean> submitSignComplement(String signPicture) {
        return RetrofitClient.getInstance().create(UserApi.class)
                .submitSignComplement(signPicture)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Passes content to submitFeedback. The reply is a BaseResultBean.
     */
    public rx.Observable<BaseResultBean> submitFeedback(String content) {
        return RetrofitClient.getInstance().create(UserApi.class)
                .submitFeedback(content)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<BaseResultBean> applyDepositToBalance(String reasonCate, String reason, String description, String province, String city, String district, int depositTransferBalanceNotify) {
        // All seven values go to applyDepositToBalance in the same order. depositTransferBalanceNotify is the
        // only one that is not text.
        return RetrofitClient.getInstance().create(UserApi.class)
                .applyDepositToBalance(reasonCate, reason, description, province, city, district, depositTransferBalanceNotify)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 修改用户昵称
    public rx.Observable<BaseResultBean> updateNickname(String msg) {
        // The nickname is sent as given, with no trimming or length check here.
        return RetrofitClient.getInstance().create(UserApi.class)
                .updateNickname(msg)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * The caller builds the whole map; this method adds no user id and no keys. Its reply is a
     * plain BaseResultBean, while submitDrivingAuth and submitIdcardAuth reply with AuthUserInfo.
     */
    public rx.Observable<BaseResultBean> submitIdentityAuth(Map<String, String> map) {
        return RetrofitClient.getInstance().create(UserApi.class)
                .submitIdentityAuth(map)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Passes the caller's map through unchanged, like submitIdentityAuth, and adds nothing from
     * UserPrefs.
     */
    public rx.Observable<BaseResultBean> updateUserAuthInfo(Map<String, String> map) {
        return RetrofitClient.getInstance().create(UserApi.class)
                .updateUserAuthInfo(map)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 更改手机号
    public rx.Observable<BaseResultBean> updateUserMobile(String mobile, String verificationCode) {
        // The new mobile and its verification code are sent together in that order, with no local
        // check that either is non-empty.
        return RetrofitClient.getInstance().create(UserApi.class)
                .updateUserMobile(mobile, verificationCode)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<BaseResultBean> uploadHeadImg(String headImg) {
        // The image arrives as a String and is passed on unchanged, so whatever encoding or
        // reference the caller used is exactly what the endpoint receives.
        return RetrofitClient.getInstance().create(UserApi.class)
                .uploadHeadImg(headImg)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 提现申请
    public rx.Observable<WithdrawResult> withdrawMoney(String refundAccount, String refundAccountName, String refundAmount) {
        // The stored user id is placed ahead of the caller's refundAccount. The caller never supplies
        // the user id.
        return RetrofitClient.getInstance().create(UserApi.class)
                .applyWithdraw(UserPrefs.getUserId(), refundAccount, refundAccountName, refundAmount)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 驾驶证认证
    public rx.Observable<AuthUserInfo> submitDrivingAuth(Map<String, String> map) {
        // Passes the caller's map unchanged. The AuthUserInfo reply gives the caller typed data
        // rather than only a BaseResultBean.
        return RetrofitClient.getInstance().create(UserApi.class)
                .submitDrivingAuth(map)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<AuthUserInfo> submitIdcardAuth(Map<String, String> map) {
        // Submits the map to submitIdcardAuth. The reply type is the same as submitDrivingAuth's.
        return RetrofitClient.getInstance().create(UserApi.class)
                .submitIdcardAuth(map)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<BaseResultBean> transferBalanceToDeposit(String amount) {
        // The amount is passed as text without parsing. This method moves money toward the
        // deposit, the opposite direction to applyDepositToBalance.
        return RetrofitClient.getInstance().create(UserApi.class)
                .transferBalanceToDeposit(amount)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<BaseResultBean> bindAlipayAccount(String alipayAccount) {
        // The account string is sent unchanged; no user id is added here.
        return RetrofitClient.getInstance().create(UserApi.class)
                .bindAlipayAccount(alipayAccount)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<BaseResultBean> requestCancelRefund() {
        // Calls requestCancelRefund with the fixed argument "1".
        return RetrofitClient.getInstance().create(UserApi.class)
                .requestCancelRefund("1")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<BaseResultBean> cancelBalanceRefund(String orderSn) {
        // Sends the stored user id first, then the caller's order number. The id is read when the
        // method runs.
        return RetrofitClient.getInstance().create(UserApi.class)
                .cancelBalanceRefund(UserPrefs.getUserId(), orderSn)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 查询支付宝支付状态
    public rx.Observable<BaseResultBean> checkAlipayPayStatus(String payOrderSn) {
        // The channel is fixed to "AlipayAPP". checkPayStatus takes the channel from the caller.
        return RetrofitClient.getInstance().create(UserApi.class)
                .checkPayStatus(payOrderSn, "AlipayAPP")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 查询支付宝或微信支付状态
    public rx.Observable<BaseResultBean> checkPayStatus(String payOrderSn, String channel) {
        // channel is passed through unchanged, in the form checkAlipayPayStatus uses with "AlipayAPP".
        return RetrofitClient.getInstance().create(UserApi.class)
                .checkPayStatus(payOrderSn, channel)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 校验用户姓名与驾驶证号
    public rx.Observable<BaseResultBean> checkUserAuthInfo(String name, String drivingLicenseNo) {
        // The name and driving licence number go in that order. The reply is only a
        // BaseResultBean, so the caller has to read the check's outcome from that bean.
        return RetrofitClient.getInstance().create(UserApi.class)
                .checkUserAuthInfo(name, drivingLicenseNo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<BaseResultBean> updateAuthStep(int step) {
        // The step is passed as an int with no range check here, so any value the caller gives
        // reaches the endpoint.
        return RetrofitClient.getInstance().create(UserApi.class)
                .updateAuthStep(step)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 获取认证结果
    public rx.Observable<AuthResultInfo> getAuthResult() {
        // Calls getUserAuthResult with no arguments and emits a typed AuthResultInfo.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getUserAuthResult()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 获取提现金额列表
    public rx.Observable<List<AmountInfo>> getAmountList() {
        // Emits the whole list in one item rather than one item per amount.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getAmountTemplateList()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());

    }

    // 获取余额信息
    public rx.Observable<BalanceInfo> getBalance() {
        // Sends no arguments; the balance returned does not depend on any value from UserPrefs
        // read here.
        return
                RetrofitClient.getInstance().create(UserApi.class)
                        .getBalanceInfo()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(rx.schedulers.Schedulers.io());

    }

    // 获取用户基本信息
    public rx.Observable<BaseUserInfo> getUserInfo() {
        // Sends no arguments and emits a single BaseUserInfo.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getBaseUserInfo()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 获取城市业务开展情况
    public rx.Observable<CityBusinessStatus> getBusinessStatus(String cityCode) {
        // The cityCode is passed unchanged, with no null or empty check in this method.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getCityBusinessStatus(cityCode)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 查询处理中的款项总额
    public rx.Observable<ProcessingFundCount> getProcessingFundCount() {
        // Sends the stored user id, read when the method runs; getProcessingFundList works the
        // same way.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getProcessingFundCount(UserPrefs.getUserId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 查询处理中的款项列表
    public rx.Observable<ProcessingFundList> getProcessingFundList() {
        // Uses the same stored user id as getProcessingFundCount, so calling both at the same
        // moment queries one account.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getProcessingFundList(UserPrefs.getUserId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 芝麻信用解冻状态返回接口
    public rx.Observable<List<Progress>> getProgressList() {
        // Calls getZhimaUnfreezeDetail with the stored user id and emits the whole List of
        // Progress as a single item.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getZhimaUnfreezeDetail(UserPrefs.getUserId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 芝麻信用解冻规则接口
    public rx.Observable<RemoveZhimaTipsBean> getZhimaTips() {
        // Unlike getProgressList, this sends no user id, so the reply cannot be tied to the
        // current user by this call.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getZhimaUnfreezeExplain()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 获取客服电话
    public rx.Observable<PhoneInfo> getPhoneInfo() {
        // Takes no arguments and emits a single PhoneInfo.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getCustomerServicePhone()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 获取用户状态（用户是否绑过车）
    public rx.Observable<String> getMemberStatus(String userId) {
        // Takes userId from the caller instead of UserPrefs, so it can query any id the caller
        // supplies. It emits the raw String reply without parsing it.
        return RetrofitClient.getInstance().create(UserApi.class)
                .isBindCar(userId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 获取用户违章信息
    public rx.Observable<ListBean<ViolationInfo>> getViolations(int pageNum, int pageSize) {
        // Both ints become text by concatenation; for example, page 3 of size 20 sends "3" and
        // "20". The fixed "10" and "1" follow on every call, whatever the caller passes.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getViolationRecords("" + pageNum, "" + pageSize, "10", "1")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 押金退款申请页获取展示信息
    public rx.Observable<WithDrawPageInfo> getWithDrawPage() {
        // Takes no arguments and emits WithDrawPageInfo for the refund application page.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getRefundApplyPageInfo()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // 获取押金退款详情
    public rx.Observable<ReturnDepositInfo> getReturnDeposit() {
        // Calls requestRefundDetail with no arguments and emits a single ReturnDepositInfo.
        return RetrofitClient.getInstance().create(UserApi.class)
                .requestRefundDetail()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    //获取提现详情
    public rx.Observable<WithdrawLogItem> getWithdrawLogItem(String requestId) {
        // Sends the stored user id ahead of the caller's requestId, so a requestId is only looked
        // up for the account stored in UserPrefs.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getWithdrawDetail(UserPrefs.getUserId(), requestId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    //获取提现汇总/历史提现信息
    public rx.Observable<WithdrawInfo> getWithdrawInfo() {
        // Sends only the stored user id, read when the method runs, and emits a single
        // WithdrawInfo.
        return RetrofitClient.getInstance().create(UserApi.class)
                .getWithdrawInfo(UserPrefs.getUserId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

}
