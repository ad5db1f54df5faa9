/*
 * Requests for the charging feature: charging order lists and details, pile and station lookups,
 * operators, unpaid orders, and starting, stopping and paying for a charge. Each method gets a
 * ChargingService from RetrofitClient at call time and passes its arguments on unchanged, except
 * the order list, which adds a fixed page size. It returns the service's Observable with
 * subscription on the io scheduler and results delivered on the Android main thread. The class has
 * no fields, so calls share no state, and nothing here enforces an order such as starting a charge
 * before stopping it.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.ChargingService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.SinglePileBean;
import com.fenrovex.xxzc.bean.StationInfo;
import com.fenrovex.xxzc.bean.charging.ChargingNotPayInfo;
import com.fenrovex.xxzc.bean.charging.ChargingOrder;
import com.fenrovex.xxzc.bean.charging.ChargingOrderInfo;
import com.fenrovex.xxzc.bean.charging.ChargingPileInfo;
import com.fenrovex.xxzc.bean.charging.ChargingPileItem;
import com.fenrovex.xxzc.bean.charging.ChargingPileOperatorInfo;
import com.fenrovex.xxzc.bean.charging.ChargingSuccessInfo;
import com.fenrovex.xxzc.bean.charging.OrderInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * These are wrappers over ChargingService, each applying observeOn then subscribeOn.
 */
public class ChargingApi {

    /**
     * 获取充电订单列表
     */
    public Observable<ListBean<ChargingOrder>> getChargingOrderList(int page) {
        // The page size is fixed at 10 and only the page number comes from the caller, so a
        // request for page 3 always asks for a page of 10; a different size needs a direct
        // ChargingService call.
        return RetrofitClient.getInstance().create(ChargingService.class).getUserChargeOrder(page, 10)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取单个充电订单详情
     */
    public Observable<OrderInfo> getChargingOrder(String detailId) {
        // The lookup key is detailId, which is separate from the orderId taken by stopCharging,
        // getChargingOrderInfo and payChargeOrder below.
        return RetrofitClient.getInstance().create(ChargingService.class).getChargeOrder(detailId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Finds a pile by the same operator and connector pair that startCharging sends.
     * getChargingPileDetail returns the same ChargingPileInfo type, but from a QR code string.
     */
    public Observable<ChargingPileInfo> getChargingPileInfo(String operatorId, String connectorId) {
        // Both are strings, so a swap still compiles.
        return RetrofitClient.getInstance().create(ChargingService.class).queryEquipBusinessPolicy(operatorId, connectorId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Returns one station's connectors for the given operator, wrapped in a ListBean of
     * ChargingPileItem.
     */
    public Observable<ListBean<ChargingPileItem>> getChargingPileList(String operatorId, String stationId) {
        // Operator first, as in getChargingPileInfo.
        return RetrofitClient.getInstance().create(ChargingService.class).getConnectorsByStation(operatorId, stationId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取充电桩运营商列表
     */
    public Observable<List<ChargingPileOperatorInfo>> getChargingOperators() {
        // Sends no arguments, and the result is a plain List rather than a ListBean.
        return RetrofitClient.getInstance().create(ChargingService.class).getChargeOperators()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * round, the search radius, is a double and is forwarded unchanged with the coordinates.
     */
    public Observable<ListBean<StationInfo>> getNearbyStations(
            double lat, double lng, double round){
        // Latitude comes before longitude and both are doubles, so passing lat 31.2 and lng 121.5
        // as (121.5, 31.2) compiles but queries a different place.
        return RetrofitClient.getInstance().create(ChargingService.class)
                .getStationsList(lat,lng,round)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     *获取单个桩信息
     */
    public Observable<SinglePileBean> getSinglePile(String charging_pile_id){
        // Forwards charging_pile_id to ChargingService.getStationInfo. The result is a
        // SinglePileBean, not the ChargingPileInfo that the other pile lookups return.
        return RetrofitClient.getInstance().create(ChargingService.class)
                .getStationInfo(charging_pile_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取待支付充电订单
     */
    public Observable<List<ChargingNotPayInfo>> getNotPayOrders() {
        // No user or filter argument is sent from here, and the result is a plain List.
        return RetrofitClient.getInstance().create(ChargingService.class).getUnpaidChargeOrders()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取充电桩详情
     */
    public Observable<ChargingPileInfo> getChargingPileDetail(String qrCodeString) {
        // Returns the same ChargingPileInfo type as getChargingPileInfo, but looks it up by the
        // scanned QR code string instead of by operator and connector.
        return RetrofitClient.getInstance().create(ChargingService.class).qrCodeStringParsing(qrCodeString)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 停止充电
     */
    public Observable<BaseResultBean> stopCharging(String orderId) {
        // The result is only a BaseResultBean. The charge's updated state has to be read with
        // getChargingOrderInfo using the same orderId.
        return RetrofitClient.getInstance().create(ChargingService.class).queryStopCharge(orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取充电订单信息
     */
    public Observable<ChargingOrderInfo> getChargingOrderInfo(String orderId) {
        // Each subscription makes one status request, so following a running charge means calling
        // this again.
        return RetrofitClient.getInstance().create(ChargingService.class).queryEquipChargeStatus(orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 充电桩开始充电
     */
    public Observable<ChargingSuccessInfo> startCharging(String operatorId, String connectorId) {
        // Takes the same operator and connector ids as getChargingPileInfo, in the same order. The
        // reply is a ChargingSuccessInfo.
        return RetrofitClient.getInstance().create(ChargingService.class).queryStartCharge(operatorId, connectorId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 订单支付
     */
    public Observable<BaseResultBean> payChargeOrder(String orderId) {
        // Pays by orderId, the same key used for stopping a charge and reading its status.
        return RetrofitClient.getInstance().create(ChargingService.class).payChargeOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

}
