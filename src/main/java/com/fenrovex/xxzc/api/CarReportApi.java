/*
 * Pushes data to the server. One form POST carries a full snapshot of a vehicle's status. The
 * other records a single user behaviour with its result and creation time. Both return an
 * Observable that sends the request only when subscribed.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every reportCarData value is typed String, even numeric ones such as speed, soc, mileage and
 * voltage, so callers do all the formatting. Any null argument is dropped from the form body
 * instead of failing the call. The remaining fields are encoded as name=value pairs in the order
 * of the parameters.
 */
public interface CarReportApi {

    /**
     * 主动上报车辆数据
     */
    @FormUrlEncoded
    @POST("/api/v3/car/report_car_data")
    Observable<BaseResultBean> reportCarData(@Field("car_unique_id") String carUniqueId,
                                             @Field("equipment_id") String equipmentId,
                                             @Field("network_status") String networkStatus,
                                             @Field("charge_status") String chargeStatus,
                                             @Field("launch_status") String launchStatus,
                                             @Field("mileage_surplus") String mileageSurplus,
                                             @Field("longitude") String longitude,
                                             @Field("latitude") String latitude,
                                             @Field("speed") String speed,
                                             @Field("mileage") String mileage,
                                             @Field("soc") String soc,
                                             @Field("door_lf") String doorLF,
                                             @Field("door_rf") String doorRF,
                                             @Field("door_lb") String doorLB,
                                             @Field("door_rb") String doorRB,
                                             @Field("trunk") String trunk,
                                             @Field("voltage") String voltage,
                                             @Field("gear") String gear,
                                             @Field("time") String time,
                                             @Field("action") String action);


    /**
     * 上报用户行为
     */
    @FormUrlEncoded
    @POST("/api/v3/user/behavior_report")
    Observable<BaseResultBean> reportUserBehavior(@Field("behavior") String behavior,
                                                  @Field("result") String result,
                                                  @Field("create_time") String createTime);

}
