/*
 * Sends user behavior records and vehicle status snapshots to the car report service. Each request
 * runs on an IO thread, and its result is delivered on the Android main thread.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.common.lib.bluetooth.command.ReportBltCarInfo;
import com.fenrovex.xxzc.api.CarReportApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.RetrofitClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FormApi {

  public Observable<BaseResultBean> report(String behavior, String result, String createTime) {
    return RetrofitClient.getInstance().create(CarReportApi.class)
        .reportUserBehavior(behavior, result, createTime).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  /**
   * args 依次为 car_unique_id、equipment_id、action
   */
  public Observable<BaseResultBean> reportCarInfo(ReportBltCarInfo info, String... args) {
    // args is indexed directly, so passing fewer than three values throws
    // ArrayIndexOutOfBoundsException as soon as this method runs, before any Observable is built.
    // The info fields fill the middle of the call in a fixed order, and args[2] comes last.
    return RetrofitClient.getInstance().create(CarReportApi.class)
        .reportCarData(args[0], args[1], info.networkStatus, info.chargeStatus, info.launchStatus, info.mileageSurplus,
            info.longitude, info.latitude, info.speed, info.mileage, info.soc, info.doorLeftFront, info.doorRightFront,
            info.doorLeftBack, info.doorRightBack, info.trunk, info.voltage, info.gear, info.time, args[2])
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }
}
