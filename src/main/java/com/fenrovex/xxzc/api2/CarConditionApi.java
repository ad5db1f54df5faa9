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
 * These are wrappers over CarConditionService that apply observeOn then subscribeOn. The
 * saveCarRecord variants differ only in their fixed useStatus and in whether reportTypeDesc and
 * coordinates are sent.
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
    public Observable<CarConditionLog> getCarConditionLogs(@Nullable String orderSn, @Nullable String fuserId) {
        // The user id is read from UserPrefs at call time and sent before the caller's orderSn and
        // fuserId.
        return RetrofitClient.getInstance().create(CarConditionService.class).getOrderCarCondition(UserPrefs.getUserId(), orderSn, fuserId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 修改是否上报车况
     */
    public Observable<BaseResultBean> updateReportCondition(String orderSn, String reportCondition) {
        return RetrofitClient.getInstance().create(CarConditionService.class).updateReportCondition(orderSn, reportCondition)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 保存车辆状况验车记录，用车状态为 2
     *
     * @param orderSn     订单编号
     * @param files       车况图片列表
     * @param type        上报类型
     * @param description 描述
     * @param longitude   经度
     * @param latitude    纬度
     */
    public Observable<BaseResultBean> saveCarRecordWithGeo(String orderSn, List<String> files, int type, String description, double longitude,
                                                           double latitude) {
        // reportTypeDesc is always null here; the coordinates come from the caller.
        return saveCarRecord(orderSn, files, type, description, 2, null, longitude, latitude);
    }

    /**
     * 保存车辆状况验车记录，用车状态为 0
     *
     * @param orderSn     订单编号
     * @param files       车况图片列表
     * @param type        上报类型
     * @param description 描述
     */
    public Observable<BaseResultBean> saveCarRecordSimple(String orderSn, List<String> files, int type, String description) {
        // Both coordinates are 0, which saveCarRecord sends as "0.0", and reportTypeDesc is null.
        return saveCarRecord(orderSn, files, type, description, 0, null, 0, 0);
    }

    /**
     * 保存车辆状况验车记录
     *
     * @param orderSn        订单编号
     * @param files          车况图片列表
     * @param type           上报类型
     * @param description    描述
     * @param useStatus      用车状态
     * @param reportTypeDesc 以","拼接的文本列表
     * @param longitude      经度
     * @param latitude       纬度
     */
    public Observable<BaseResultBean> saveCarRecord(String orderSn, List<String> files, int type, String description,
                                                    int useStatus, String reportTypeDesc, double longitude, double latitude) {
        // Numbers become strings by concatenation: type 3 gives "3", useStatus 2 gives "2",
        // longitude 121.47 gives "121.47" and 0 gives "0.0". reportTypeDesc is passed as given, null included.
        return RetrofitClient.getInstance().create(CarConditionService.class).upload(orderSn, files, type + "", description, useStatus + "",
                reportTypeDesc, longitude + "", latitude + "")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 保存车辆状况验车记录，用车状态为 1
     *
     * @param orderSn        订单编号
     * @param files          车况图片列表
     * @param type           上报类型
     * @param description    描述
     * @param reportTypeDesc 以","拼接的文本列表
     */
    public Observable<BaseResultBean> saveCarRecordWithNote(String orderSn, List<String> files, int type, String description, String reportTypeDesc) {
        // This variant carries the caller's reportTypeDesc but sends "0.0" for both coordinates.
        return saveCarRecord(orderSn, files, type, description, 1, reportTypeDesc, 0, 0);
    }
}
