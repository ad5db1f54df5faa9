package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.LongRentApi;
import com.fenrovex.xxzc.bean.AliPayInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.CancelInfo;
import com.fenrovex.xxzc.bean.CreateLongShortResult;
import com.fenrovex.xxzc.bean.PayResult;
import com.fenrovex.xxzc.bean.WeChatPayInfo;
import com.fenrovex.xxzc.bean.longshortrent.BillItem;
import com.fenrovex.xxzc.bean.longshortrent.BillList;
import com.fenrovex.xxzc.bean.longshortrent.CarCondition;
import com.fenrovex.xxzc.bean.longshortrent.CarDetail;
import com.fenrovex.xxzc.bean.longshortrent.CarDetailList;
import com.fenrovex.xxzc.bean.longshortrent.ContractAttachments;
import com.fenrovex.xxzc.bean.longshortrent.ContractList;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCalculatedCostBean;
import com.fenrovex.xxzc.bean.longshortrent.LongShortDetailBean;
import com.fenrovex.xxzc.bean.longshortrent.LongShortOutletBean;
import com.fenrovex.xxzc.bean.longshortrent.LongShortRefundDetailInfo;
import com.fenrovex.xxzc.bean.longshortrent.LongrentChargeDetail;
import com.fenrovex.xxzc.bean.longshortrent.LongrentOrderDetail;
import com.fenrovex.xxzc.bean.longshortrent.OrderCarList;
import com.fenrovex.xxzc.bean.longshortrent.PreRenewal;
import com.fenrovex.xxzc.bean.longshortrent.RenewalLogList;
import com.fenrovex.xxzc.bean.longshortrent.ReplaceLogList;
import com.fenrovex.xxzc.bean.longshortrent.ReturnCarServiceTips;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wrappers over the Retrofit interface LongRentApi. Most calls subscribe on the io scheduler and
 * observe on the Android main thread. Only confirmLongShortReturn and getLongrentOrderDetail add
 * the current user's id from UserPrefs. Every other call sends only its own arguments.
 */
public class LongShortApi {

    /**
     * 使用钱包支付长租费用
     */
    public Observable<BaseResultBean> payWithWalletBalance(String orderId, List<String> couponIdList,
                                                           String drivingLicense, String icCard) {
        // All three payment calls share one argument order: order id, coupon list, driving licence
        // id, identity card id, channel literal, then "31". This path sends the channel
        // "WalletBalance". The coupon list is forwarded as it is, including when empty.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .payLongOrder(orderId,
                        couponIdList,
                        drivingLicense,
                        icCard,
                        "WalletBalance",
                        "31")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建支付宝第三方支付
     */
    public Observable<AliPayInfo> createAlipayPayment(String longRentOrderId,
                                                      List<String> couponIdList,
                                                      String drivingLicenseId,
                                                      String identityCardId) {
        // Same argument order as payWithWalletBalance, with the channel "AlipayAPP". The outcome
        // is read afterwards through getAlipayPayResult.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getAliPayParams(longRentOrderId,
                        couponIdList,
                        drivingLicenseId,
                        identityCardId,
                        "AlipayAPP",
                        "31")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 使用微信支付长租费用
     */
    public Observable<WeChatPayInfo> payWithWeixin(String longRentOrderId,
                                                   List<String> couponIdList,
                                                   String drivingLicenseId,
                                                   String identityCardId) {
        // Same argument order as payWithWalletBalance, with the channel "WeixinAPP", and it
        // returns WeChatPayInfo.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getWeChatPayParams(longRentOrderId,
                        couponIdList,
                        drivingLicenseId,
                        identityCardId,
                        "WeixinAPP",
                        "31")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预览续期
     */
    public Observable<PreRenewal> getPreRenewal(String orderId, String carId, String endDate) {
        // endDate is forwarded as given, with no parsing or range check here.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .preRenewal(orderId, carId, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取支付宝支付结果
     */
    public Observable<PayResult> getAlipayPayResult(String longRentOrderId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getRentPayResult(longRentOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    /**
     * 取消长租订单
     */
    public Observable<BaseResultBean> cancelLongShortOrder(String orderId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .updateCancelNeedShow(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 计算长租价格
     */
    public Observable<LongShortCalculatedCostBean> calculateLongShortCost(String startDate, String carId) {
        // Uses only startDate and carId. calculateLongShortCostDetail adds the return date and
        // take mode, and calls a different interface method.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .calculateLongRentPrice(startDate, carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 长租详情页面计算金额
     */
    public Observable<LongShortCalculatedCostBean> calculateLongShortCostDetail(String startDate, String carId,
                                                                                String predictReturnDate, String takeMode) {
        // Calls calculateLongShortPrice, not calculateLongRentPrice, but returns the same
        // LongShortCalculatedCostBean.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .calculateLongShortPrice(startDate, carId, predictReturnDate, takeMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 确认车辆入库
     */
    public Observable<BaseResultBean> confirmLongShortReturn(String orderId, String carId) {
        // The current user's id goes between orderId and carId.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .confirmContract(orderId, UserPrefs.getUserId(), carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 确认续期订单
     */
    public Observable<BaseResultBean> submitLongShortContract(@Nullable String orderId, @Nullable String drivingLicenseId,
                                                              @Nullable String identityCardId) {
        // All three arguments are marked @Nullable and forwarded without checks.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .confirmRenewal(orderId, drivingLicenseId, identityCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预览订单
     */
    public Observable<CreateLongShortResult> createLongShortOrder(HashMap<String, String> queries) {
        // This wrapper calls the interface method createLongOrder. The interface method named
        // createLongShortOrder is used by submitLongShortOrder instead, so keep the two apart when
        // editing.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .createLongOrder(queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预览订单
     * 已弃用
     */
    @Deprecated
    public Observable<CreateLongShortResult> createLongShortOrderLegacy(String carId, Map<String, String> queryMap) {
        // Marked @Deprecated. createLongShortOrder takes the same preview request as a single
        // query map.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .createOrderWithUrl(carId, queryMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 创建订单
     */
    public Observable<CreateLongShortResult> submitLongShortOrder(HashMap<String, String> queries) {
        // Calls the interface method createLongShortOrder. The map is forwarded unchanged.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .createLongShortOrder(queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取账单明细
     */
    public Observable<BillItem> getBillItem(String orderId, String recordDetailType, String source) {
        // All three strings are forwarded unchanged.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getBillDetail(orderId, recordDetailType, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取账单列表
     */
    public Observable<BillList> getBillList(String orderId, String financeRecordMsgType, int page, int size) {
        // page and size come from the caller; nothing here fixes a page size.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getBillList(orderId, financeRecordMsgType, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CarCondition> getCarCondition(String orderId, String type, String lastTripId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getCarCondition(orderId, type, lastTripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getSchedulingCarDetail with carId only.
     */
    public Observable<CarDetail> getCarDetail(String carId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getLongSchedulingCarDetail(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ContractAttachments> getContractAttachments(String orderId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getContractAttachments(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ContractList> getContractList(String orderId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getContractList(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消原因列表
     */
    public Observable<List<CancelInfo>> getCancelInfoList(String type) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getCancelReasons(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 长租详情面板
     */
    public Observable<LongShortDetailBean> getLongShortDetail(String carId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getLongShortCarDetail(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取提取长租车辆的网点
     */
    public Observable<LongShortOutletBean> getLongShortOutlet(String cityId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getLongShortOutlets(cityId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取车辆收费标准
     */
    public Observable<LongrentChargeDetail> getLongrentCharge(String recordeType, int vendorType, int accidentGuaranteeType) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getPriceTemplate(recordeType, vendorType, accidentGuaranteeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取长租订单可续期、更换的车辆列表
     */
    public Observable<OrderCarList> getOrderCarList(String orderId, String carId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getOrderCarList(orderId, carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds the current user's id before orderId.
     */
    public Observable<LongrentOrderDetail> getLongrentOrderDetail(String orderId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getOrderDetail(UserPrefs.getUserId(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The query string is forwarded unchanged.
     */
    public Observable<CarDetailList> getCarDetailList(String queryJson) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getRenewalCarList(queryJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public @Nullable
    Observable<RenewalLogList> getRenewalLogs(@Nullable String options, int page, int size) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getRenewalRecords(options, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * options, page and size are forwarded unchanged.
     */
    public Observable<ReplaceLogList> getReplaceLogs(String options, int page, int size) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getReplaceLogs(options, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取长租入库特殊服务费提示
     */
    public Observable<ReturnCarServiceTips> getReturnCarTips() {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getReturnCarServiceTips()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取长租退款详情
     */
    public Observable<LongShortRefundDetailInfo> getRefundDetail(String orderId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getRefundDetail(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
