/*
 * Wraps the order service for short and long rent orders, cancellation, parking fees, notices, red
 * packets and transaction history. Each method asks the shared RetrofitClient for the service
 * interface, forwards its arguments, and returns an Observable that subscribes on the IO scheduler
 * and observes on the Android main thread. The order of those two operators differs between
 * methods, but the effect is the same because subscribeOn acts on the whole upstream chain.
 * Several calls add the current user id from UserPrefs, which is read when the method is called.
 * preOrder and createOrder first rewrite the caller's parameter map in place.
 */
package com.fenrovex.xxzc.api2;

import android.text.TextUtils;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.ParkingDetailInfo;
import com.fenrovex.xxzc.bean.RedBagShare;
import com.fenrovex.xxzc.bean.Transaction;
import com.fenrovex.xxzc.bean.longshortrent.LongrentOrderListBean;
import com.fenrovex.xxzc.bean.order.CancelDataBean;
import com.fenrovex.xxzc.bean.order.CreateOrderResultBean;
import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.order.LongRentOrder;
import com.fenrovex.xxzc.bean.order.OrderCostDetailBean;
import com.fenrovex.xxzc.bean.order.PreOrderResultBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderApi {

  public Observable<BaseResultBean> cancelOrderManually(String orderSn, String type, String note) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).cancelOrderManually(orderSn, type, note).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> cancelLongOrder(String orderSn, String reason) {
    // The user id is read from UserPrefs when this method runs and is sent between the order
    // number and the reason.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).cancelLongOrder(orderSn, UserPrefs.getUserId(), reason)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<BaseResultBean> autoCancelLongOrder(String orderSn) {
    // Takes only the order number, and no user id is attached, unlike cancelLongOrder.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).autoCancelLongOrder(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<LongRentOrder> getLongRentOrder(String orderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).getLongShortOrderDetail(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<OrderCostDetailBean> getOrderCostDetail(String orderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).getOrderCostDetail(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<PreOrderResultBean> preOrder(Map<String, String> params) {
    // 将空值替换为空字符串
    Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
    // put only overwrites keys already present, so no entry is added or removed during the loop. A
    // null or empty value becomes "", so {city=null, note=x} ends as {city=, note=x}, and the
    // caller's own map is changed.
    while (iterator.hasNext()) {
      Entry<String, String> next = iterator.next();
      String key = next.getKey();
      if (TextUtils.isEmpty(next.getValue())) {
        params.put(key, "");
      }
    }

    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).preCreateOrder(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  /**
   * Repeats preOrder's rewrite of null or empty values to "" on the caller's map before sending,
   * and url is forwarded unchanged.
   */
  public Observable<CreateOrderResultBean> createOrder(String url, Map<String, String> params) {
    // 将空值替换为空字符串
    Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
    while (iterator.hasNext()) {
      Entry<String, String> next = iterator.next();
      String key = next.getKey();
      if (TextUtils.isEmpty(next.getValue())) {
        params.put(key, "");
      }
    }

    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).createOrderByUrl(url, params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> markRedPacketPopped(String orderSn) {
    // The current user id is prepended from UserPrefs, so callers supply only the order number.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .markRedPacketPopped(UserPrefs.getUserId(), orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> submitParkingFee(String orderSn, String cost, List<String> urls) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .submitParkingFee(orderSn, cost, urls).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> submitParkingFeeBefore(String orderSn, String type) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .submitParkingFeeBefore(orderSn, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ParkingDetailInfo> getParkingDetail(String orderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .getParkingFeeDetail(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<CancelDataBean> getCancelData() {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .getCancelOrderManualDetail().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  /** 首页公告*/
  public Observable<IndexNoticeBean> getIndexNotice() {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .getIndexNotice().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  /**
   * Uses the same IndexNoticeBean type as the home notice, so both notices share one response
   * shape.
   */
  public Observable<IndexNoticeBean> getRefundNotice() {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .getRefundNotice().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<LongrentOrderListBean> getLongOrderList(int pageNum) {
    // pageNum is forwarded as an int, unlike the string page numbers that getTransactionList
    // takes.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).getLongOrderList(UserPrefs.getUserId(), pageNum)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 交易明细：cate and month filter the records, null for all
   */
  public Observable<ListBean<Transaction>> getTransactionList(String pageNum, String pageSize, String cate, String month) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).getTransactionDetailList(pageNum, pageSize, cate, month)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());
  }

  /**
   * 余额流水
   */
  public Observable<ListBean<Transaction>> moneyDetail(String sig, String uid, String pageSize, String pageNo) {
    // Reuses the transaction list call with cate and month set to null, so no filter is applied.
    // pageNo is passed first to match getTransactionDetailList's page-then-size order, even though
    // this method takes pageSize before pageNo.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class).getTransactionDetailList(pageNo, pageSize, null, null)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());
  }

  public Observable<RedBagShare> getRedBagShare(String orderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .getRedPacketShareInfo(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  /**
   * Cancellation here needs only the order number and the note, unlike cancelLongOrder, which also
   * sends the user id.
   */
  public Observable<BaseResultBean> userCancelLongShortOrder(String orderSn, String cancelNote) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
        .userCancelLongShortOrder(orderSn, cancelNote).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }
}
