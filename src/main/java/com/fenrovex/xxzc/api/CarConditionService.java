/*
 * Declares the Retrofit endpoints for the car-condition flow: fetching the condition types,
 * switching whether an order reports condition, reading an order's condition log, and uploading a
 * report. Each method returns an RxJava Observable, so nothing is sent until it is subscribed, and
 * each subscription sends its own request. The POST methods are form-encoded, so every argument
 * travels as a text field of the body. The order number order_sn is the key shared by three of the
 * four calls.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.car.CarConditionInfo;
import com.fenrovex.xxzc.newcode.carconditionlog.CarConditionLog;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * All codes are passed as strings, so a caller sends report_condition "1" rather than the int 1,
 * and upload's type and use_status take the codes listed beside them. In upload, files goes out
 * under the key files[] once per list element, so two paths give files[]=a&files[]=b and an empty
 * list adds no files field. report_type_desc is instead one comma-joined string, and longitude and
 * latitude must already be formatted as text.
 */
public interface CarConditionService {


    /*---------------新车况---------------*/

    /**
     * 获取车况类型
     */
    @GET(value = "/api/v3/car_condition/get_car_condition_type")
    Observable<CarConditionInfo> getCarConditionType();


    /**
     * 修改是否上报车况
     */

    @POST("/api/v3/car_condition/update_report_condition")
    @FormUrlEncoded
    Observable<BaseResultBean> updateReportCondition(@Field("order_sn") String order_sn,
                                                     // 订单编号
                                                     @Field("report_condition") String report_condition
                                                     // 0 不上报车况 1 上报车况
    );


    /**
     * 获取车况订单日志
     */
    @GET("/api/v3/car_condition/order_car_condition")
    Observable<CarConditionLog> getOrderCarCondition(@Query("user_id") String user_id,
                                                     //用户ID
                                                     @Query("order_sn") String order_sn,
                                                     // 订单编号
                                                     @Query("fuser_id") String fuser_id
                                                     // 目标用户
    );

    /**
     * 车况系统上报
     */

    @POST("/api/v3/car_condition/upload")
    @FormUrlEncoded
    Observable<BaseResultBean> upload(@Field("order_sn") String order_sn,                                                 // 订单编号
                                      @Field("files[]") List<String> files,                                               //图片
                                      @Field("type") String type,                                                         // 0图片上传 1操作上报 2 问题上报
                                      @Field("description") String description,                                           // 描述
                                      @Field("use_status") String use_status,                                             // 用车状态 1开始用车 2 取车 3结束用车
                                      @Field("report_type_desc") String report_type_desc,                                 // 文本列表以","分割拼接的string
                                      @Field("longitude") String longitude,                                              // 经度
                                      @Field("latitude") String latitude                                                  // 纬度
    );
}
