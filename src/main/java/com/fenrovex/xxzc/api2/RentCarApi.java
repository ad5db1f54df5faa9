/*
 * Wraps the calls of a car rental: early pickup, pickup, return checks, return, charge standards,
 * live car data, payment, cancellation and trip history. Each method builds its request from the
 * shared RetrofitClient. Most use the CarApi interface, but the dynamic and static order details
 * go through the order service. Each returns an Observable that subscribes on IO and observes on
 * the main thread.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.CarApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.CarRealInfo;
import com.fenrovex.xxzc.bean.NewChargeStandardBean;
import com.fenrovex.xxzc.bean.TripInfo;
import com.fenrovex.xxzc.bean.group.GroupOrderDetail;
import com.fenrovex.xxzc.bean.order.DynamicOrderDetail;
import com.fenrovex.xxzc.bean.order.StaticOrderDetail;
import com.fenrovex.xxzc.bean.rentcarorder.PaySuccessInfo;
import com.fenrovex.xxzc.bean.rentcarorder.ReturnCheckBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentCarApi {

  public  Observable<BaseResultBean> pickUpCarAhead(String carUniqueId) {
    // The current user id comes from UserPrefs at the moment this method runs, not when the
    // Observable is subscribed.
    return RetrofitClient.getInstance().create(CarApi.class).pickUpCarAhead(UserPrefs.getUserId(), carUniqueId).
        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> submitOrderPay(Map<String,String> params) {
    // params is forwarded as given; unlike OrderApi.preOrder, null values are not rewritten first.
    return RetrofitClient.getInstance().create(CarApi.class).submitOrderPay(params)
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ReturnCheckBean> checkReturnCar(String carUniqueId, String userId, String orderSn) {
    // Unlike pickUpCarAhead, userId is supplied by the caller rather than read from UserPrefs.
    return RetrofitClient.getInstance().create(CarApi.class)
        .checkReturnCar(carUniqueId, userId, orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<NewChargeStandardBean> getChargeStandard(String carUniqueId, String redPacketCar) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .getCarChargeStandard(carUniqueId, redPacketCar).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<CarRealInfo> getCarRealInfo(String carUniqueId) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .getCarRealInfo(carUniqueId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<DynamicOrderDetail> getDynamicOrderDetail(String orderSn) {
    // This call and getStaticOrderDetail use the order service interface, not CarApi. Placing
    // subscribeOn before observeOn gives the same threads as the reverse order used elsewhere.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .getRentOrderDynamicDetail(orderSn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  @Deprecated
  public Observable<GroupOrderDetail> getGroupOrderDetail(int pageNum, String timeStart, String timeEnd) {
    // The page size of 50 and the trailing 1 are fixed, so only the page and the time range vary.
    return RetrofitClient.getInstance().create(CarApi.class)
        .getMyCarOrderList(50, pageNum, timeStart, timeEnd, 1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<PaySuccessInfo> getPaySuccessInfo(String orderSn) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .getPaySuccessInfo(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<List<TripInfo>> getTripList(String isEnterprise, String pageNum) {
    // The page size is fixed at "10", while isEnterprise and pageNum are strings forwarded
    // unchanged.
    return RetrofitClient.getInstance().create(CarApi.class)
        .getUserOrderList(isEnterprise, pageNum, "10").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<StaticOrderDetail> getStaticOrderDetail(String orderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .getRentOrderStaticDetail(orderSn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<BaseResultBean> cancelOrderManuallyByFields(Map<String, String> params) {
    return RetrofitClient.getInstance().create(CarApi.class).cancelOrderManuallyByFields(params)
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> doPickUpCar(String carUniqueId, String lat, String lng, String pickUpCarType,
      int isConfirmPickUpCar, int reportConditionStatus) {
    // The two int flags are passed through without range checks, alongside the location strings.
    return RetrofitClient.getInstance().create(CarApi.class)
        .doPickUpCar(carUniqueId, lat, lng, pickUpCarType, isConfirmPickUpCar, reportConditionStatus).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }
  public  Observable<BaseResultBean> returnCarByRenter(String carUniqueId, String orderSn) {
    // The literal "Android" is always sent as the first argument, ahead of the car id and the
    // order number.
    return RetrofitClient.getInstance().create(CarApi.class).returnCarByRenter("Android",carUniqueId, orderSn).
        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }
}
