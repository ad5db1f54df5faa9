package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.CarControlService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Both methods take the car id and a second string and pass them through unchanged, then apply
 * observeOn and subscribeOn.
 */
public class CarControlApi {

    /**
     * 检测是否修改取车时间调用移车接口
     */
    public Observable<BaseResultBean> checkTaskOrderCarMove(String carUniqueId, String startTime) {
        return RetrofitClient.getInstance().create(CarControlService.class).checkTaskOrderCarMove(carUniqueId, startTime)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 用车状态红包类活动是否完成
     */
    public Observable<BaseResultBean> isCompleteRedpackageCar(String carUniqueId, String type) {
        return RetrofitClient.getInstance().create(CarControlService.class).isCompleteRedpackageCar(carUniqueId, type)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
