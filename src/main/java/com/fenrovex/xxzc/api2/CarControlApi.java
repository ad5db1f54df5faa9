package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.CarControlService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Both methods take the same key and type strings and pass them through unchanged, then apply M2
 * and y4.
 */
public class CarControlApi {

    /**
     * 提交车辆操作确认
     */
    public Observable<BaseResultBean> submitCarOperation(String key, String type) {
        return RetrofitClient.getInstance().create(CarControlService.class).checkTaskOrderCarMove(key, type)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 取消车辆操作确认
     */
    public Observable<BaseResultBean> cancelCarOperation(String key, String type) {
        return RetrofitClient.getInstance().create(CarControlService.class).isCompleteRedpackageCar(key, type)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
