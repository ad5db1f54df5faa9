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

  public Observable<BaseResultBean> cancelTask(String reason, String sig) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .cancelTaskOrder(reason, sig).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<TaskOrder> getTaskOrder(String taskOrderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskOrderByOrderSn(taskOrderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  /**
   * 第 1 页，每页 5 条
   */
  public Observable<ListBean<TaskInfo>> getTaskList(String sig, String filter) {
    return getTaskList("1", "5", sig, filter);
  }

  public Observable<TaskOrderDetail> getTaskOrderDetail() {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskOrderDetail().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ListBean<TaskAuditState>> getTaskAuditStates(String taskOrderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getUnusualDetail(taskOrderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<TaskDetailInfo> getTaskDetail(String taskOrderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskDetail(taskOrderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ListBean<TaskInfo>> getTaskList(String page, String pageSize, String sig, String filter) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskListByPosition(page, pageSize, sig, filter).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ListBean<TaskInfo>> getTaskListByStatus(String sig, String uid, String status) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskListByStatus(sig, uid, status).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<TaskOrder> getCurrentTaskOrder() {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskOrder().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<TaskRecord> getTaskRecord(String taskOrderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskRecordDetail(taskOrderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> submitTask(String taskOrderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .getTaskOrderCost(taskOrderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ReceiverTaskResult> receiveTask(String taskOrderSn, String soc, String sig) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .receiveTask(taskOrderSn, soc, sig).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> submitTaskFeedback(String sig, String taskSn, String title, String desc) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .applyUnusualTask(sig, taskSn, title, desc).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> confirmTask(String taskOrderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .finishChargeTask(taskOrderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> endTask(String taskOrderSn) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .returnTaskCar(taskOrderSn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<BaseResultBean> submitTaskUuid(String taskOrderSn, String uuid) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.TaskApi.class)
        .dispatchTaskPhoto(taskOrderSn, uuid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }
}
