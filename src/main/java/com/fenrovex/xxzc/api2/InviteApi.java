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
 * Each method forwards its arguments to a MiscApi method, in the same order, and appends
 * M2(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()), so callers only subscribe. reportCarConnect is the exception: it does
 * not forward all of its arguments.
 */
public class InviteApi {

    /**
     * 获取消息总数
     */
    public Observable<MsgCount> getMsgCount() {
        // The user id is read from UserPrefs when this method runs, not when the stream is
        // subscribed. A stream built before the stored id changes still sends the old id.
        return RetrofitClient.getInstance().create(InviteService.class).getHomepageMsgNum(UserPrefs.getUserId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

    }

    /**
     * 获取邀请明细列表
     */
    public Observable<ListBean<InviteDetailInfo>> getInviteDetailList(int page) {
        // The page size is always 10; callers choose only the page number.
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
    public Observable<NewChargeStandardBean> getNewChargeStandard(String userId) {
        return RetrofitClient.getInstance().create(InviteService.class).getCarChargeStandardForOwner(userId)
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
     * 获取用户版本检测信息
     */
    public Observable<String> getAppVersion() {
        // The platform is always the literal "Android", sent with the stored user id read at call
        // time.
        return RetrofitClient.getInstance().create(InviteService.class).getNewToken(UserPrefs.getUserId(), "Android")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交邀请信息
     */
    public Observable<BaseResultBean> submitInviteForm(Map<String, String> options) {
        return RetrofitClient.getInstance().create(InviteService.class).setCommentForOrder(options)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交邀请码
     */
    @Deprecated
    public Observable<BaseResultBean> submitInviteCode(String inviteCode, String userId, String inviteMobile) {
        return RetrofitClient.getInstance().create(InviteService.class).reportCarOperation(inviteCode, userId, inviteMobile)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 通过邀请码接受邀请
     */
    public Observable<BaseResultBean> acceptInvite(String inviteCode) {
        return RetrofitClient.getInstance().create(InviteService.class).reportBluetoothOperation(inviteCode)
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
        // orderId and carId are ignored. The request always carries "-1", "true" and "蓝牙连接", and
        // only mac comes from the caller, so changing the other arguments has no effect.
        return RetrofitClient.getInstance().create(InviteService.class).reportOperationBatch("-1", "true", "蓝牙连接", mac)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 邀请相关设置
     */
    public Observable<BaseResultBean> updateInviteSetting(Map<String, String> map) {
        return RetrofitClient.getInstance().create(InviteService.class).reportOperation(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 发送邀请短信
     */
    public Observable<BaseResultBean> sendInviteSms(String share_way, String customer_phone, String deal_sn) {
        // All three arguments are plain strings passed in the service's order, so swapping two of
        // them still compiles.
        return RetrofitClient.getInstance().create(InviteService.class).activityClick(share_way, customer_phone, deal_sn)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
