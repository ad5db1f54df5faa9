/*
 * Turns the long and short rental screens' needs into LongRentApi requests: paying bills by
 * wallet, Alipay or WeChat, previewing and confirming renewals, pricing, creating orders, and
 * reading bills, contracts, car details, renewal and replacement logs, cancel reasons and refunds.
 * Each method gets the client from RetrofitClient.getInstance(), calls one interface method with
 * its arguments in the interface's order, and attaches schedulers. The class has no fields, so
 * calls share no state apart from what RetrofitClient and UserPrefs keep. The renewal preview and
 * the renewal confirmation take the same three values, orderSn, renewalMonth and carManageIds, in
 * the same order.
 */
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
 * observe on the Android main thread. Only confirmContract and getLongrentOrderDetail add
 * the current user's id from UserPrefs. Every other call sends only its own arguments.
 */
public class LongShortApi {

    /**
     * 使用钱包支付长租费用
     */
    public Observable<BaseResultBean> payWithWalletBalance(String contractSn, List<String> billCollection,
                                                           String payAmount, String carManageId) {
        // All three payment calls share one argument order: contract number, bill list, pay
        // amount, car manage id, channel literal, then "31". This path sends the channel
        // "WalletBalance". The bill list is forwarded as it is, including when empty.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .payLongOrder(contractSn,
                        billCollection,
                        payAmount,
                        carManageId,
                        "WalletBalance",
                        "31")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建支付宝第三方支付
     */
    public Observable<AliPayInfo> createAlipayPayment(String contractSn,
                                                      List<String> billCollection,
                                                      String payAmount,
                                                      String carManageId) {
        // Same argument order as payWithWalletBalance, with the channel literal "AlipayAPP" and
        // the same trailing "31". The interface method is getAliPayParams, and the response is
        // typed AliPayInfo rather than BaseResultBean.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getAliPayParams(contractSn,
                        billCollection,
                        payAmount,
                        carManageId,
                        "AlipayAPP",
                        "31")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 使用微信支付长租费用
     */
    public Observable<WeChatPayInfo> payWithWeixin(String contractSn,
                                                   List<String> billCollection,
                                                   String payAmount,
                                                   String carManageId) {
        // Third payment path, with the channel "WeixinAPP". Otherwise it sends the same arguments
        // as the wallet and Alipay calls, and getWeChatPayParams answers with WeChatPayInfo.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getWeChatPayParams(contractSn,
                        billCollection,
                        payAmount,
                        carManageId,
                        "WeixinAPP",
                        "31")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预览续期
     */
    public Observable<PreRenewal> getPreRenewal(String orderSn, String renewalMonth, String carManageIds) {
        // renewalMonth is forwarded as given, with no parsing or range check here.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .preRenewal(orderSn, renewalMonth, carManageIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取支付宝支付结果
     */
    public Observable<PayResult> getAlipayPayResult(String longRentOrderId) {
        // Only longRentOrderId is sent. Unlike the three payment calls, no channel literal or bill
        // list goes with it.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getRentPayResult(longRentOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    /**
     * 更新订单是否需要显示取消弹窗
     */
    public Observable<BaseResultBean> updateCancelNeedShow(String orderSn) {
        // Only orderSn is sent, and the request carries no value for the flag itself.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .updateCancelNeedShow(orderSn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 计算长租价格
     */
    public Observable<LongShortCalculatedCostBean> calculateLongShortCost(String carTypeId, String scheduledMonths) {
        // Uses only carTypeId and scheduledMonths. calculateLongShortCostDetail adds the rent type
        // and the pick-up and return times, and calls a different interface method.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .calculateLongRentPrice(carTypeId, scheduledMonths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 长租详情页面计算金额
     */
    public Observable<LongShortCalculatedCostBean> calculateLongShortCostDetail(String rentcarType, String carTypeId,
                                                                                String pickUpTime, String returnTime) {
        // The four strings go out in the order rentcarType, carTypeId, pickUpTime, returnTime with
        // no parsing. A malformed time, or a returnTime earlier than pickUpTime, reaches the
        // interface as given.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .calculateLongShortPrice(rentcarType, carTypeId, pickUpTime, returnTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 长租APP 确认合同编号
     */
    public Observable<BaseResultBean> confirmContract(String contractSn, String orderSn) {
        // The current user's id goes between contractSn and orderSn.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .confirmContract(contractSn, UserPrefs.getUserId(), orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 确认续期订单
     */
    public Observable<BaseResultBean> confirmRenewal(@Nullable String orderSn, @Nullable String renewalMonth,
                                                     @Nullable String carManageIds) {
        // Takes the same three values in the same order as getPreRenewal, so the arguments used
        // for a preview can be passed here unchanged. Each is marked @Nullable and is forwarded
        // without a null check.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .confirmRenewal(orderSn, renewalMonth, carManageIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 长租下单
     */
    public Observable<CreateLongShortResult> createLongOrder(HashMap<String, String> queries) {
        // The map goes whole to createLongOrder. This method neither adds keys, such as the user
        // id, nor checks them, so the caller must supply every field the interface expects.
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
    public Observable<CreateLongShortResult> createLongShortOrderLegacy(String url, Map<String, String> queryMap) {
        // Marked @Deprecated. createLongOrder takes the same request as a single
        // query map.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .createOrderWithUrl(url, queryMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 生成长短租租车订单
     */
    public Observable<CreateLongShortResult> createLongShortOrder(HashMap<String, String> queries) {
        // The map is forwarded unchanged.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .createLongShortOrder(queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取账单明细
     */
    public Observable<BillItem> getBillItem(String contractSn, String carManageId, String billingCycle) {
        // The three identifiers go out in the order contractSn, carManageId, billingCycle.
        // billingCycle is a string and is not parsed here.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getBillDetail(contractSn, carManageId, billingCycle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取账单列表
     */
    public Observable<BillList> getBillList(String orderSn, String contractSn, int page, int size) {
        // page and size are forwarded as ints without clamping, so a page of 0 or a negative size
        // is sent as it is. Both orderSn and contractSn go with every page request.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getBillList(orderSn, contractSn, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * conditionPath is the first argument to getCarCondition, ahead of id and contractSn. It is
     * not built or checked here, so the caller supplies the whole value.
     */
    public Observable<CarCondition> getCarCondition(String conditionPath, String id, String contractSn) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getCarCondition(conditionPath, id, contractSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getLongSchedulingCarDetail with carManageId only.
     */
    public Observable<CarDetail> getCarDetail(String carManageId) {
        // Keyed by carManageId. getLongShortDetail is keyed by carId instead and calls a different
        // interface method.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getLongSchedulingCarDetail(carManageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keyed by orderId alone. Unlike the bill calls, no contract number is sent.
     */
    public Observable<ContractAttachments> getContractAttachments(String orderId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getContractAttachments(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keyed by orderId only, like getContractAttachments, but the two responses come from separate
     * interface methods.
     */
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
        // type is forwarded unchanged, and the response is a bare List<CancelInfo> rather than a
        // result bean.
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
        // Sends only carId. The rent type and the pick-up and return times needed for pricing go
        // through calculateLongShortCostDetail instead.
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
        // Unlike the other calls in this class, no observeOn is applied here, so this method does
        // not move results to the Android main thread. A subscriber that updates views has to add
        // observeOn itself.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getLongShortOutlets(cityId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取车辆收费标准
     */
    public Observable<LongrentChargeDetail> getLongrentCharge(String carModelId, int carNum, int rentalMonth) {
        // carNum and rentalMonth are ints sent as given with no range check, so zero or negative
        // values pass through.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getPriceTemplate(carModelId, carNum, rentalMonth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取长租订单可续期、更换的车辆列表
     */
    public Observable<OrderCarList> getOrderCarList(String orderSn, String contractSn) {
        // orderSn and contractSn are sent together, in that order.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getOrderCarList(orderSn, contractSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The current user's id goes ahead of orderId. UserPrefs.getUserId() is read when this method
     * runs, not at subscription, so an Observable built before the user changes keeps the earlier
     * id.
     */
    public Observable<LongrentOrderDetail> getLongrentOrderDetail(String orderId) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getOrderDetail(UserPrefs.getUserId(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * orderSn is forwarded unchanged.
     */
    public Observable<CarDetailList> getCarDetailList(String orderSn) {
        // Calls the interface's getRenewalCarList. getOrderCarList reaches a different method and
        // adds contractSn.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getRenewalCarList(orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public @Nullable
    Observable<RenewalLogList> getRenewalLogs(@Nullable String carManageId, int page, int size) {
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getRenewalRecords(carManageId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * carManageId, page and size are forwarded unchanged.
     */
    public Observable<ReplaceLogList> getReplaceLogs(String carManageId, int page, int size) {
        // Same shape as getRenewalLogs, with carManageId followed by page and size, but sent to
        // getReplaceLogs.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getReplaceLogs(carManageId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取长租入库特殊服务费提示
     */
    public Observable<ReturnCarServiceTips> getReturnCarTips() {
        // Takes no arguments and sends no user or order id, so every caller gets the same request.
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
        // Only orderId is sent. observeOn comes before subscribeOn here; in RxJava 1 the request
        // still runs on io and results are delivered on the main thread.
        return RetrofitClient.getInstance()
                .create(LongRentApi.class)
                .getRefundDetail(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
