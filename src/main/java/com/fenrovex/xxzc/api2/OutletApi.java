/*
 * Requests about parking lots and cars: rentable cars around a map point, a lot's cars and limits,
 * car details, business cities, return points, group pickup points, nearby shared cars, long-term
 * rental cars and car reminders. Each method builds the service through RetrofitClient and returns
 * its Observable. The scheduler steps differ per method, so for the methods without observeOn,
 * nothing here moves results to the Android main thread. The class has no fields, so the calls
 * share no state.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.OutletService;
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
import com.fenrovex.xxzc.net2.RetrofitClient;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

/**
 * These are wrappers over OutletService. Most apply observeOn then subscribeOn. getOutletListByMap
 * applies neither, and getCarDetail and getOutlets apply only subscribeOn, so callers of those
 * three add whatever else they need.
 */
public class OutletApi {

    /**
     * 止限提醒
     */
    public Observable<BaseResultBean> addCarRemind(String parkingLotId) {
        // Only the parking lot id is sent.
        return RetrofitClient.getInstance().create(OutletService.class).addCarRemind(parkingLotId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取一键取车车辆列表
     */
    public Observable<FastCarBean> getFastCarList(String lng, String lat, String isEnterprise) {
        // Longitude comes before latitude here, while getGroupPointList puts latitude first. All
        // are strings, so passing ("31.2", "121.5") compiles but swaps the coordinates.
        return RetrofitClient.getInstance().create(OutletService.class).startUseCar(lng, lat, isEnterprise)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 根据地图中心点获取车辆列表，不指定调度线程
     */
    public Observable<OutletList> getOutletListByMap(Map<String, Object> map) {
        // The service stream is returned as is, with neither observeOn nor subscribeOn applied; any
        // such step is up to the caller.
        return RetrofitClient.getInstance().create(OutletService.class).getCanRentCarList(map);
    }

    /**
     * 根据地图中心点获取车辆列表
     */
    public Observable<ParkingCarInfo> getParkingCarInfo(Map<String, String> map) {
        // Takes a Map of String values, whereas getOutletListByMap takes Map<String, Object>.
        // Callers build each map for its own endpoint.
        return RetrofitClient.getInstance().create(OutletService.class).getParkingLotCarInfo(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取车辆详情
     */
    public Observable<CarDetailInfo> getCarDetail(String carId, int source) {
        // Only subscribeOn is applied here, not observeOn.
        return RetrofitClient.getInstance().create(OutletService.class).getCarDetailInfo(carId, source)
                .subscribeOn(Schedulers.io());
    }


    /**
     * 获取入驻城市列表
     */
    public Observable<ListBean<JoinCityInfo>> getJoinCityList() {
        // Sends no arguments.
        return RetrofitClient.getInstance().create(OutletService.class).getBusinessCity()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取还车网点列表
     */
    public Observable<ListBean<ParkingPoint>> getParkingPointList(Map<String, String> options) {
        // The options map is forwarded unchanged to getCarListMap.
        return RetrofitClient.getInstance().create(OutletService.class).getCarListMap(options)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取网点是否有车辆止限
     */
    public Observable<BaseResultBean> getCarCurrentParkingLotLimitData(String carUniqueId) {
        // Asks by carUniqueId, whereas getReturnLimit asks by outletId.
        return RetrofitClient.getInstance().create(OutletService.class).getCarCurrentParkingLotLimitData(carUniqueId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取一键取车组列表
     */
    public Observable<ListBean<BaseGroupPoint>> getGroupPointList(String lat, String lng, String distance) {
        // Latitude, longitude and distance are strings, latitude first, and are passed without
        // parsing.
        return RetrofitClient.getInstance().create(OutletService.class).getGroupCarListMap(lat, lng, distance)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取附近的分享车辆
     */
    public Observable<ListBean<NearShareCarInfo>> getNearShareCars(String carUniqueId, Map<String, Double> location) {
        // Coordinates are read from the "myLat" and "myLng" keys and turned into text, so 31.23
        // becomes "31.23", while a missing key gives null and is sent as "null". A null map throws
        // NullPointerException before any request is made. The last argument is fixed at "200".
        return RetrofitClient.getInstance().create(OutletService.class).getNearbyShareCar(carUniqueId, location.get("myLat") + "",
                location.get("myLng") + "", "200")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取网点详情
     */
    public Observable<OutletBean> getOutletInfo(Map<String, String> options) {
        // The options map is forwarded to getParkingLotCars, and the reply is an OutletBean
        // describing the lot.
        return RetrofitClient.getInstance().create(OutletService.class).getParkingLotCars(options)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取长租车辆列表
     */
    public Observable<ListBean<LongShortCar>> getLongShortCars(String cityId) {
        // Long-term rental cars are listed per city through cityId.
        return RetrofitClient.getInstance().create(OutletService.class).getLongShortCarList(cityId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 预约还车时返回提示描述
     */
    public Observable<ReturnLimitBean> getReturnLimit(String outletId) {
        // Asks by outletId for the limit text shown when booking a return, and the reply is a
        // ReturnLimitBean.
        return RetrofitClient.getInstance().create(OutletService.class).getParkingLotLimitData(outletId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取网点
     */
    public Observable<Outlets> getOutlets(String carUniqueId, String exceptCurrentParkingLot) {
        // Only subscribeOn is applied here, not observeOn.
        return RetrofitClient.getInstance().create(OutletService.class).getParkingLotByCarUniqueId(carUniqueId, exceptCurrentParkingLot)
                .subscribeOn(Schedulers.io());
    }
}
