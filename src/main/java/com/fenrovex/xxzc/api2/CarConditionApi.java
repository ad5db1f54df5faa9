package com.fenrovex.xxzc.api2;

import androidx.annotation.Nullable;

import com.fenrovex.xxzc.api.CarConditionService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.car.CarConditionInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.newcode.carconditionlog.CarConditionLog;
import com.fenrovex.xxzc.util.UserPrefs;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * These are wrappers over CarConditionService that apply M2 then y4. The saveCarRecord variants
 * differ only in their fixed checkType and in whether logId and coordinates are sent.
 */
public class CarConditionApi {

    /**
     * 获取车况配置信息
     */
    public Observable<CarConditionInfo> getCarConditionInfo() {
        return RetrofitClient.getInstance().create(CarConditionService.class).getCarConditionType()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取车辆问题点记录列表
     */
    public Observable<CarConditionLog> getCarConditionLogs(@Nullable String carNo, @Nullable String orderId) {
        // The user id is read from UserPrefs at call time and sent before the caller's carNo and
        // orderId.
        return RetrofitClient.getInstance().create(CarConditionService.class).getOrderCarCondition(UserPrefs.getUserId(), carNo, orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交车辆问题反馈
     */
    public Observable<BaseResultBean> submitCarCondition(String orderId, String items) {
        return RetrofitClient.getInstance().create(CarConditionService.class).updateReportCondition(orderId, items)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 保存车辆状况验车记录，检查类型为 2
     *
     * @param carId     车辆id
     * @param images    车况图片列表
     * @param orderType 订单类型
     * @param orderId   订单id
     * @param lat       纬度
     * @param lng       经度
     */
    public Observable<BaseResultBean> saveCarRecordWithGeo(String carId, List<String> images, int orderType, String orderId, double lat,
                                                           double lng) {
        // logId is always null here; the coordinates come from the caller.
        return saveCarRecord(carId, images, orderType, orderId, 2, null, lat, lng);
    }

    /**
     * 保存车辆状况验车记录，检查类型为 0
     *
     * @param carId     车辆id
     * @param images    车况图片列表
     * @param orderType 订单类型
     * @param orderId   订单id
     */
    public Observable<BaseResultBean> saveCarRecordSimple(String carId, List<String> images, int orderType, String orderId) {
        // Both coordinates are 0, which saveCarRecord sends as "0.0", and logId is null.
        return saveCarRecord(carId, images, orderType, orderId, 0, null, 0, 0);
    }

    /**
     * 保存车辆状况验车记录
     *
     * @param carId     车辆id
     * @param images    车况图片列表
     * @param orderType 订单类型
     * @param orderId   订单id
     * @param checkType 检查类型
     * @param logId     记录Id
     * @param lat       纬度
     * @param lng       经度
     */
    public Observable<BaseResultBean> saveCarRecord(String carId, List<String> images, int orderType, String orderId,
                                                    int checkType, String logId, double lat, double lng) {
        // Numbers become strings by concatenation: orderType 3 gives "3", checkType 2 gives "2",
        // lat 31.23 gives "31.23" and 0 gives "0.0". logId is passed as given, null included.
        return RetrofitClient.getInstance().create(CarConditionService.class).upload(carId, images, orderType + "", orderId, checkType + "",
                logId, lat + "", lng + "")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 保存车辆状况验车记录，检查类型为 1
     *
     * @param carId     车辆id
     * @param images    车况图片列表
     * @param orderType 订单类型
     * @param orderId   订单id
     * @param logId     记录Id
     */
    public Observable<BaseResultBean> saveCarRecordWithNote(String carId, List<String> images, int orderType, String orderId, String logId) {
        // This variant carries the caller's logId but sends "0.0" for both coordinates.
        return saveCarRecord(carId, images, orderType, orderId, 1, logId, 0, 0);
    }
}
