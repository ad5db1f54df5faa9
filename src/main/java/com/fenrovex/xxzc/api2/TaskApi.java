/*
 * Wraps the task service for listing, receiving, running and closing tasks and their orders. Each
 * method asks the shared RetrofitClient for the task service interface, forwards its arguments,
 * and returns an Observable subscribed on IO and observed on the main thread. The two-argument
 * getTaskList delegates to the four-argument overload, so both share one request path.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.ReceiverTaskResult;
import com.fenrovex.xxzc.bean.TaskAuditState;
import com.fenrovex.xxzc.bean.TaskDetailInfo;
import com.fenrovex.xxzc.bean.TaskOrderDetail;
import com.fenrovex.xxzc.bean.task.TaskInfo;
import com.fenrovex.xxzc.bean.task.TaskOrder;
import com.fenrovex.xxzc.bean.task.TaskRecord;
import com.fenrovex.xxzc.net2.RetrofitClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskApi {

  public Observable<BaseResultBean> cancelTaskOrder(String cancelType, String orderSn) {
    // cancelType comes before orderSn here, the reverse of applyUnusualTask and dispatchTaskPhoto,
    // which start with the order number.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .cancelTaskOrder(cancelType, orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<TaskOrder> getTaskOrder(String taskOrderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskOrderByOrderSn(taskOrderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  /**
   * 第 1 页，每页 5 条
   */
  public Observable<ListBean<TaskInfo>> getTaskList(String lat, String lng) {
    // Because this delegates, the scheduler operators are applied once, by the overload it calls,
    // and not twice.
    return getTaskList("1", "5", lat, lng);
  }

  public Observable<TaskOrderDetail> getTaskOrderDetail() {
    // No order number is sent, unlike getTaskOrder, which looks an order up by taskOrderSn.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskOrderDetail().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ListBean<TaskAuditState>> getTaskAuditStates(String taskOrderSn) {
    // The audit states come from getUnusualDetail on the task service, keyed by taskOrderSn.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getUnusualDetail(taskOrderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<TaskDetailInfo> getTaskDetail(String id) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskDetail(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ListBean<TaskInfo>> getTaskList(String page, String pageSize, String lat, String lng) {
    // page, pageSize, lat and lng are all strings forwarded in order, and no paging arithmetic
    // happens here.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskListByPosition(page, pageSize, lat, lng).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ListBean<TaskInfo>> getTaskListByStatus(String pageNum, String pageSize, String status) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskListByStatus(pageNum, pageSize, status).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<TaskOrder> getCurrentTaskOrder() {
    // Fetches the current task order with no key, whereas getTaskOrder looks one up by
    // taskOrderSn.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskOrder().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<TaskRecord> getTaskRecord(String id) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskRecordDetail(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> getTaskOrderCost(String orderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskOrderCost(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ReceiverTaskResult> receiveTask(String taskId, String lat, String lng) {
    // The location strings are sent with taskId, and the typed ReceiverTaskResult is returned
    // rather than BaseResultBean.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .receiveTask(taskId, lat, lng).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> applyUnusualTask(String orderSn, String imageUrls, String description, String mobile) {
    // imageUrls here and files in dispatchTaskPhoto are single strings, unlike the List that
    // OrderApi.submitParkingFee sends.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .applyUnusualTask(orderSn, imageUrls, description, mobile).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> finishChargeTask(String orderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .finishChargeTask(orderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> endTask(String carUniqueId) {
    // endTask maps to returnTaskCar and is keyed by carUniqueId rather than by an order number.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .returnTaskCar(carUniqueId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> dispatchTaskPhoto(String orderSn, String files) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .dispatchTaskPhoto(orderSn, files).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }
}
