/*
 * Declares the Retrofit endpoints behind the car map and lists: nearby and grouped cars, joined
 * cities, city car use from the current spot, parking lots and their cars, long- and short-rent
 * cars, car details, and a lot's return limits with a reminder. Fixed coordinates and distances
 * travel as strings. Java parameter names do not always match the keys: startUseCar sends
 * current_lng as lng, getLongShortCarList sends city_id as city, and addCarRemind sends lot_id as
 * parking_lot_id. Every method returns an RxJava Observable whose request runs when subscribed.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.FastCarBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.Outlets;
import com.fenrovex.xxzc.bean.car.NearShareCarInfo;
import com.fenrovex.xxzc.bean.car.ParkingCarInfo;
import com.fenrovex.xxzc.bean.carInfo.CarDetailInfo;
import com.fenrovex.xxzc.bean.carlist.JoinCityInfo;
import com.fenrovex.xxzc.bean.carlist.ParkingPoint;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCar;
import com.fenrovex.xxzc.bean.outlet.OutletBean;
import com.fenrovex.xxzc.bean.outlet.OutletList;
import com.fenrovex.xxzc.bean.outlet.ReturnLimitBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 车辆列表 API
 */

public interface OutletService {

    /**
     * 获取附近已加入的车辆信息
     *
     * @param car_unique_id
     * @param my_lat
     * @param my_lng
     * @param maxDistance
     * @return
     */
    @GET("/api/v3/car_list/get_nearby_share_car")
    Observable<ListBean<NearShareCarInfo>> getNearbyShareCar(@Query("car_unique_id") String car_unique_id,
                                                             @Query("my_lat") String my_lat,
                                                             @Query("my_lng") String my_lng,
                                                             @Query("max_distance") String maxDistance);

    /**
     * 获取已加入城市信息
     *
     * @return
     */
    @GET("/api/v3/common/get_business_city")
    Observable<ListBean<JoinCityInfo>> getBusinessCity();

    /**
     * 获取车辆分组信息
     *
     * @param lat
     * @param lng
     * @param distance 分组距离
     * @return
     */
    @GET("/api/v3/car_list/get_group_car_list_map")
    Observable<ListBean<BaseGroupPoint>> getGroupCarListMap(@Query("lat") String lat,
                                                            @Query("lng") String lng,
                                                            @Query("distance") String distance);


    /**
     * 城市用车接口-根据当前位置，返回
     *
     * @param current_lng
     * @param current_lat
     * @param is_enterprise
     * @return
     */
    @GET("/api/v3/car_list/start_use_car")
    Observable<FastCarBean> startUseCar(@Query("lng") String current_lng,
                                        @Query("lat") String current_lat,
                                        @Query("is_enterprise") String is_enterprise);

    /**
     * 获取车辆列表以及营业区点
     */
    @GET("/api/v3/car_list/car_list_map")
    Observable<ListBean<ParkingPoint>> getCarListMap(@QueryMap Map<String, String> params);


    //根据车辆获得取车点
    @GET("/api/v3/parking_lot/get_parking_lot_by_car_unique_id")
    Observable<Outlets> getParkingLotByCarUniqueId(@Query("car_unique_id") String car_unique_id,
                                                   @Query("except_current_parking_lot") String except_current_parking_lot);

    /**
     * 获取可选的长短短车辆列表
     *
     * @param city_id 城市 id
     * @return
     */
    @GET("/api/v3/long_short_order/get_long_short_car_list")
    Observable<ListBean<LongShortCar>> getLongShortCarList(@Query("city") String city_id);


    /**
     * 获取车辆详细信息
     *
     * @param car_unique_id
     * @return
     */
    @GET("/api/v3/car/car_detail_info")
    Observable<CarDetailInfo> getCarDetailInfo(@Query("car_unique_id") String car_unique_id,
                                               @Query("need_charge_standard") int need_charge_standard);

    /**
     * Unlike the other map-based calls, this map holds Object values, which Retrofit turns into
     * text with toString, so an Integer 1 is sent as "1" and a Boolean true as "true". Retrofit
     * refuses a null key or value in a query map, so absent filters must be left out of the map
     * rather than set to null.
     */
    @GET("/api/v3/car_list/get_can_rent_car_list")
    Observable<OutletList> getCanRentCarList(@QueryMap Map<String, Object> params);

    /**
     * getParkingLotCars and getParkingLotCarInfo send a caller-built query map to the same path
     * and differ only in the declared response, OutletBean or ParkingCarInfo. The method chosen
     * therefore decides how that lot's car data is decoded.
     */
    @GET("/api/v3/car_list/get_parking_lot_cars")
    Observable<OutletBean> getParkingLotCars(@QueryMap Map<String, String> params);

    // 获取网点止限
    @GET("/api/v3/parking_lot/get_parking_lot_limit_data")
    Observable<ReturnLimitBean> getParkingLotLimitData(@Query("parking_lot_id") String parking_lot_id);

    // 获取网点是否有车辆止限
    @GET("/api/v3/parking_lot/get_car_current_parking_lot_limit_data")
    Observable<BaseResultBean> getCarCurrentParkingLotLimitData(@Query("car_unique_id") String car_unique_id);

    // 止限提醒
    @POST("/api/v3/parking_lot/add_car_remind")
    @FormUrlEncoded
    Observable<BaseResultBean> addCarRemind(@Field("parking_lot_id") String lot_id);

    // 站点
    @GET("/api/v3/car_list/get_parking_lot_cars")
    Observable<ParkingCarInfo> getParkingLotCarInfo(@QueryMap Map<String, String> params);

}
