/*
 * Drives the task side of the app. It lists tasks by status or by position and receives a task. It
 * then works the task's order through photos, unusual-case reports, charging completion, car
 * return and cancellation, and reads task, record and order details. GETs carry query parameters
 * and POSTs send form fields, and each returns an Observable that issues the request when
 * subscribed.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.ReceiverTaskResult;
import com.fenrovex.xxzc.bean.TaskAuditState;
import com.fenrovex.xxzc.bean.TaskDetailInfo;
import com.fenrovex.xxzc.bean.TaskOrderDetail;
import com.fenrovex.xxzc.bean.task.TaskInfo;
import com.fenrovex.xxzc.bean.task.TaskOrder;
import com.fenrovex.xxzc.bean.task.TaskRecord;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getTaskOrder, getTaskOrderDetail and getTaskOrderByOrderSn all call the task_order_detail path.
 * They differ only in the type the response is mapped to and in whether order_sn is sent, so a
 * change to that endpoint's response touches all three. Photo sets in dispatchTaskPhoto and
 * applyUnusualTask go as one files string, not as a list of fields.
 */
public interface TaskApi {

    /**
     * 按状态获取指定不同的任务列表
     */
    @GET("/api/v3/user_task/get_task_list_by_status")
    Observable<ListBean<TaskInfo>> getTaskListByStatus(@Query("page_num") String pageNum,
                                                       @Query("page_size") String pageSize,
                                                       @Query("status") String status);

    /**
     * 任务订单费用
     */
    @FormUrlEncoded
    @POST("/api/v3/task_order/cost")
    Observable<BaseResultBean> getTaskOrderCost(@Field("order_sn") String orderSn);


    /**
     * 获取任务订单
     */
    @GET("/api/v3/task_order/task_order_detail")
    Observable<TaskOrder> getTaskOrder();


    /**
     * 上传任务照片
     */
    @FormUrlEncoded
    @POST("/api/v3/user_task/dispatch_task_photo")
    Observable<BaseResultBean> dispatchTaskPhoto(@Field("order_sn") String orderSn,
                                                 @Field("files") String files);

    /**
     * Fetches one record through the id query parameter. getTaskDetail also sends id but to
     * task_detail, so what the value identifies depends on the path.
     */
    @GET("/api/v3/user_task/task_record_detail")
    Observable<TaskRecord> getTaskRecordDetail(@Query("id") String id);


    /**
     * 获取任务异常详情
     */
    @GET("/api/v3/user_task/unusual_detail")
    Observable<ListBean<TaskAuditState>> getUnusualDetail(@Query("order_sn") String orderSn);


    /**
     * 完成充电任务
     */
    @FormUrlEncoded
    @POST("/api/v3/task_order/finish_charge_task")
    Observable<BaseResultBean> finishChargeTask(@Field("order_sn") String orderSn);


    /**
     * 归还任务车辆
     */
    @FormUrlEncoded
    @POST("/api/v3/task_order/return_car")
    Observable<BaseResultBean> returnTaskCar(@Field("car_unique_id") String carUniqueId);

    //任务详情
    @GET("/api/v3/user_task/task_detail")
    Observable<TaskDetailInfo> getTaskDetail(@Query("id") String id);


    /**
     * 获取订单详情
     */
    @GET("/api/v3/task_order/task_order_detail")
    Observable<TaskOrderDetail> getTaskOrderDetail();


    /**
     * 按地理位置获取当前的任务列表
     */
    @GET("/api/v3/user_task/get_task_list_by_pos")
    Observable<ListBean<TaskInfo>> getTaskListByPosition(@Query("page_num") String pageNum,
                                                         @Query("page_size") String pageSize,
                                                         @Query("lat") String lat,
                                                         @Query("lng") String lng);


    /**
     * 领取任务
     */
    @FormUrlEncoded
    @POST("/api/v3/user_task/receive_task")
    Observable<ReceiverTaskResult> receiveTask(@Field("id") String taskId,
                                               @Field("lat") String lat,
                                               @Field("lng") String lng);


    /**
     * 提交异常
     */
    @FormUrlEncoded
    @POST("/api/v3/user_task/unusual_apply")
    Observable<BaseResultBean> applyUnusualTask(@Field("order_sn") String orderSn,
                                                @Field("files") String imageUrls,
                                                @Field("description") String description,
                                                @Field("mobile") String mobile);


    /**
     * Uses the same path as getTaskOrder but adds order_sn as a query parameter and maps the
     * response to TaskOrder. Passing null sends the same bare request as getTaskOrder.
     */
    @GET("/api/v3/task_order/task_order_detail")
    Observable<TaskOrder> getTaskOrderByOrderSn(@Query("order_sn") String orderSn);


    /**
     * 取消任务订单
     */
    @FormUrlEncoded
    @POST("/api/v3/task_order/cancel_order")
    Observable<BaseResultBean> cancelTaskOrder(@Field("cancel_type") String cancelType,
                                               @Field("order_sn") String orderSn);
}
