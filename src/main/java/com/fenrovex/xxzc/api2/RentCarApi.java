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

  public  Observable<BaseResultBean> submitCarOrder(String orderSn) {
    return RetrofitClient.getInstance().create(CarApi.class).pickUpCarAhead(UserPrefs.getUserId(), orderSn).
        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> submitCarParams(Map<String,String> params) {
    return RetrofitClient.getInstance().create(CarApi.class).submitOrderPay(params)
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ReturnCheckBean> checkReturnCar(String orderSn, String isManual, String extra) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .checkReturnCar(orderSn, isManual, extra).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<NewChargeStandardBean> getChargeStandard(String carUniqueId, String redPacketCar) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .getCarChargeStandard(carUniqueId, redPacketCar).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<CarRealInfo> getCarRealInfo(String orderSn) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .getCarRealInfo(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<DynamicOrderDetail> getDynamicOrderDetail(String orderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .getRentOrderDynamicDetail(orderSn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  @Deprecated
  public Observable<GroupOrderDetail> getGroupOrderDetail(int pageNum, String filter, String sig) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .getMyCarOrderList(50, pageNum, filter, sig, 1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<PaySuccessInfo> getPaySuccessInfo(String orderSn) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .getPaySuccessInfo(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<List<TripInfo>> getTripList(String uid, String sig) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .getUserOrderList(uid, sig, "10").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<StaticOrderDetail> getStaticOrderDetail(String orderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .getRentOrderStaticDetail(orderSn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<BaseResultBean> updateCarParams(Map<String, String> params) {
    return RetrofitClient.getInstance().create(CarApi.class).cancelOrderManuallyByFields(params)
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> submitReturnCar(String orderSn, String province, String isManual, String isAll,
      int cabinetCount, int keyCount) {
    return RetrofitClient.getInstance().create(CarApi.class)
        .doPickUpCar(orderSn, province, isManual, isAll, cabinetCount, keyCount).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }
  public  Observable<BaseResultBean> submitClientInfo(String orderSn, String uid) {
    return RetrofitClient.getInstance().create(CarApi.class).returnCarByRenter("Android",orderSn, uid).
        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }
}
