/*
 * Requests for message counts, invitations, charge standards, user-centre notices, token renewal,
 * order comments and car operation reports. The class holds no state; each method gets an
 * InviteService from RetrofitClient when it runs. Besides reportCarConnect, three methods add
 * values of their own: getMsgCount and getNewToken send the stored user id, getNewToken also sends
 * "Android", and getInviteDetailList fixes the page size at 10.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.InviteService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.InviteDetailInfo;
import com.fenrovex.xxzc.bean.InviteInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.NewChargeStandardBean;
import com.fenrovex.xxzc.bean.UserCenterNotice;
import com.fenrovex.xxzc.bean.chat.MsgCount;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

/**
 * Each method forwards its arguments to an InviteService method, in the same order, and appends
 * observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()), so callers only subscribe. reportCarConnect is the exception: it does
 * not forward all of its arguments.
 */
public class InviteApi {

    /**
     * 获取消息总数
     */
    public Observable<MsgCount> getMsgCount() {
        // The user id is read when this method runs, not when the Observable is subscribed. An
        // Observable built before the stored id changes still sends the old id.
        return RetrofitClient.getInstance().create(InviteService.class).getHomepageMsgNum(UserPrefs.getUserId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

    }

    /**
     * 获取邀请明细列表
     */
    public Observable<ListBean<InviteDetailInfo>> getInviteDetailList(int page) {
        // The page size is fixed at 10, as in ChargingApi.getChargingOrderList. Page 2 therefore
        // always asks for a page of 10.
        return RetrofitClient.getInstance().create(InviteService.class).getInviteShareInfoDetail(page, 10)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取邀请信息
     */
    public Observable<InviteInfo> getInviteInfo() {
        return RetrofitClient.getInstance().create(InviteService.class).getInviteShareInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取新的计费标准
     */
    public Observable<NewChargeStandardBean> getNewChargeStandard(String carUniqueId) {
        // The car is identified by carUniqueId, and the reply is a NewChargeStandardBean.
        return RetrofitClient.getInstance().create(InviteService.class).getCarChargeStandardForOwner(carUniqueId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取个人中心的公告
     */
    public Observable<UserCenterNotice> getUserCenterNotice() {
        return RetrofitClient.getInstance().create(InviteService.class).getUserCenterNotice()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取新的Token
     */
    public Observable<String> getNewToken() {
        // Sends the stored user id, read at call time, together with the fixed platform string
        // "Android". The reply is a bare String rather than a bean.
        return RetrofitClient.getInstance().create(InviteService.class).getNewToken(UserPrefs.getUserId(), "Android")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交订单评价
     */
    public Observable<BaseResultBean> setCommentForOrder(Map<String, String> params) {
        // The comment map is forwarded as the caller built it; no keys are added here.
        return RetrofitClient.getInstance().create(InviteService.class).setCommentForOrder(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 上报车辆操作
     */
    @Deprecated
    public Observable<BaseResultBean> reportCarOperation(String carUniqueId, String result, String operation) {
        // The three strings go in the order car id, result, operation. All are strings, so a swap
        // still compiles. reportOperation and reportBluetoothOperation below are not marked
        // deprecated.
        return RetrofitClient.getInstance().create(InviteService.class).reportCarOperation(carUniqueId, result, operation)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 车辆操作上报
     */
    public Observable<BaseResultBean> reportBluetoothOperation(String operations) {
        // All operations travel in one string built by the caller; nothing here splits or checks
        // it.
        return RetrofitClient.getInstance().create(InviteService.class).reportBluetoothOperation(operations)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 上报车辆蓝牙连接，只使用 mac 参数
     *
     * @param orderId 订单Id
     * @param carId   车辆id
     * @param mac     车辆Mac地址
     */
    @Deprecated
    public Observable<BaseResultBean> reportCarConnect(String orderId, String carId, String mac) {
        // Every call sends the fixed values "-1", "true" and "蓝牙连接" ahead of the mac. Two calls
        // with the same mac therefore send identical requests, whatever orderId and carId they
        // were given.
        return RetrofitClient.getInstance().create(InviteService.class).reportOperationBatch("-1", "true", "蓝牙连接", mac)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 添加车辆操作
     */
    public Observable<BaseResultBean> reportOperation(Map<String, String> map) {
        // The caller's map is the whole request body; no fields are added here.
        return RetrofitClient.getInstance().create(InviteService.class).reportOperation(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 活动点击上报
     */
    public Observable<BaseResultBean> activityClick(String activityId, String lat, String lng) {
        // lat and lng are strings passed as given, latitude first. ChargingApi.getNearbyStations
        // takes the same pair as doubles.
        return RetrofitClient.getInstance().create(InviteService.class).activityClick(activityId, lat, lng)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
