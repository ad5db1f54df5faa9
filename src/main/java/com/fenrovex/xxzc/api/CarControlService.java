/*
 * Two GET checks about a car, each keyed by car_unique_id and answered with a BaseResultBean.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * start_time and type are passed through as strings, so the caller chooses their format. Both
 * answers decode into the same BaseResultBean type, so the outcome is read from that bean's
 * fields.
 */
public interface CarControlService {

    // 检测是否修改取车时间调用移车接口
    @GET("/api/v3/car_data/check_task_order_car_move")
    Observable<BaseResultBean> checkTaskOrderCarMove(@Query("car_unique_id") String car_unique_id,
                                      @Query("start_time") String start_time);


    /**
     * 用车状态红包类活动是否完成
     *
     * @param car_unique_id 车辆id
     * @param type          任务类型
     * @return
     */
    @GET("/api/v3/car/is_complete_redpackage_car")
    Observable<BaseResultBean> isCompleteRedpackageCar(@Query("car_unique_id") String car_unique_id,
                                         @Query("type") String type);


}
