package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.bean.AddReturnPointBean;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.CreateGroupBean;
import com.fenrovex.xxzc.bean.GroupIncomeBean;
import com.fenrovex.xxzc.bean.GroupShareInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.OwnerCarList;
import com.fenrovex.xxzc.bean.carInfo.ReturnAddressInfo;
import com.fenrovex.xxzc.bean.group.GroupCarList;
import com.fenrovex.xxzc.bean.group.GroupMemberList;
import com.fenrovex.xxzc.bean.group.GroupOnGoingOrder;
import com.fenrovex.xxzc.bean.group.GroupOrderDetail;
import com.fenrovex.xxzc.bean.group.IncomeToBalanceAmount;
import com.fenrovex.xxzc.bean.group.IncomeToBalanceInfo;
import com.fenrovex.xxzc.bean.group.OwnerGroupList;
import com.fenrovex.xxzc.bean.group.PossessCarData;
import com.fenrovex.xxzc.bean.group.PossessCarIncomes;
import com.fenrovex.xxzc.bean.group.UserGroupList;
import com.fenrovex.xxzc.bean.group.WithDrawalRecordInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wrappers over the Retrofit interface com.fenrovex.xxzc.api.GroupApi. Most calls set
 * subscribeOn(Schedulers.io()) and observeOn(AndroidSchedulers.mainThread()). In RxJava 1 the
 * position of subscribeOn in the chain does not matter, so both orders below run the request on
 * the io scheduler and deliver results on the Android main thread. Subscribers may update views
 * but must not block. UserPrefs.getUserId() is read when a method is called, not at subscription,
 * so an Observable built before a login change still carries the old id.
 */
public class GroupApi {

    /**
     * 车厂身份验证方式切换
     */
    public Observable<BaseResultBean> switchAuthType(String groupNum, int authType) {
        // The current user's id from UserPrefs is sent first and the groupNum argument second, then
        // authType unchanged. Swapping them sends the ids in the wrong slots.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .switchAuthType(UserPrefs.getUserId(), groupNum, authType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 车厂绑定分享
     */
    public Observable<BaseResultBean> updateCarGroupSetting(String carId, String shareType, List<String> returnAddressIds,
                                                            String useStart, String useEnd) {
        // Unlike most calls here, no user id is sent. returnAddressIds goes
        // out as one list in a single request.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .updateCarGroupSetting(carId, shareType, returnAddressIds, useStart, useEnd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 免押开关
     */
    public Observable<BaseResultBean> switchDepositStatus(String groupNum, int depositStatus) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .switchDepositStatus(groupNum, depositStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the current user's id with groupNum and groupName, in that order.
     */
    public Observable<BaseResultBean> updateGroup(String groupNum, String groupName) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .updateGroup(UserPrefs.getUserId(), groupNum, groupName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 上架车主车厂车辆
     */
    public Observable<BaseResultBean> updateShareCarPackage(String carId, int canUse, String canUseType, String packageId) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .updateShareCarPackage(carId, canUse, canUseType, packageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The map is forwarded unchanged. Keys and value formats are not checked here, so a missing
     * key surfaces only in the response.
     */
    public Observable<BaseResultBean> updateReturnAddress(Map<String, String> query) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .updateReturnAddress(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 更新车辆定时定点
     */
    public Observable<BaseResultBean> updateCarReturnPoint(List<String> returnPointIds, String carId) {
        // The whole returnPointIds list goes in one request, followed by carId and the current user's
        // id. An empty list is passed on as it is.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .updateCarReturnPoint(returnPointIds, carId, UserPrefs.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page is sent as text, so page 2 becomes "2". Page size is fixed at "20", so each page holds
     * at most 20 records. The third literal is sent with every request.
     */
    public Observable<ListBean<WithDrawalRecordInfo>> getWithdrawalRecords(int page) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getWithdrawalRecords(page + "", "20", "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    /**
     * No amount is sent; the only argument is the current user's id.
     */
    public Observable<BaseResultBean> applyGroupIncomeWithdraw() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .applyIncomeToBalance(UserPrefs.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改车辆共享时间
     */
    public Observable<BaseResultBean> updateCarShareTime(String carId, String useStart, String useEnd) {
        // The current user's id sits between carId and useStart.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .updateCarShareTime(carId, UserPrefs.getUserId(), useStart, useEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the current user's id and groupNum, in that order.
     */
    public Observable<BaseResultBean> leaveGroup(String groupNum) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .leaveGroup(UserPrefs.getUserId(), groupNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the current user's id and pointId, in that order.
     */
    public Observable<BaseResultBean> removeReturnAddress(String pointId) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .removeReturnAddress(UserPrefs.getUserId(), pointId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * groupNum is forwarded as given, after the current user's id and carId.
     */
    public Observable<BaseResultBean> updateShareTypeGroup(String carId, String groupNum) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .updateShareTypeGroup(UserPrefs.getUserId(), carId, groupNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    // 车主组群列表
    public Observable<OwnerGroupList> getOwnerGroupList() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getOwnerGroupList(UserPrefs.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    // 余额提现申请提交
    public Observable<BaseResultBean> applyWithdrawal() {
        // The literal "notUse" is the only argument; no user or car id is passed.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .applyWithdrawal("notUse")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    // 获取可分配退车点列表
    public Observable<List<ReturnAddressInfo>> getReturnAddressList(String carId) {
        // Emits the whole list at once, not item by item.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getReturnAddressList(UserPrefs.getUserId(), carId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<GroupMemberList> getGroupMemberList(Map<String, String> query) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getGroupMembers(query);
    }

    /**
     * The interface takes pageSize before pageNum, the reverse of this method's order. Keep both in step
     * when editing either signature.
     */
    public Observable<IncomeToBalanceInfo> getIncomeToBalanceInfo(int pageNum, int pageSize) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getIncomeToBalanceList(UserPrefs.getUserId(), pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PossessCarIncomes> getPossessCarIncomes() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getPossessCarIncomes(UserPrefs.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PossessCarData> getPossessCarData() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getAllCarList(UserPrefs.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求所有加入社群列表
     */
    public Observable<UserGroupList> getUserGroupList(String getType) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getUserGroupList(UserPrefs.getUserId(), getType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Page size is fixed at 50 here, unlike getGroupCarPage. timeStart and timeEnd are forwarded
     * as strings without parsing.
     */
    public Observable<GroupOrderDetail> getGroupOrderDetail(int type, String licensePlates, String timeStart, String timeEnd, int page) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getShareOrderList(UserPrefs.getUserId(), type, licensePlates, timeStart, timeEnd, page, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GroupOnGoingOrder> getGroupOngoingOrder(String groupNum, String orderSn) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getOwnerGroupOngoingOrder(UserPrefs.getUserId(), groupNum, orderSn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<OwnerCarList> getOwnerCarList() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getOwnerCarList("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取车主组车辆信息
     */
    public Observable<GroupCarList> getGroupCarList(String groupNum) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getGroupCarList(UserPrefs.getUserId(), groupNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No user id is sent; only groupNum.
     */
    public Observable<GroupShareInfo> getGroupShareInfo(String groupNum) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getGroupShareInfo(groupNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The map is forwarded unchanged, and no user id is added to it.
     */
    public Observable<GroupCarList> getGroupCarsByFilter(Map<String, String> filterJson) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getMyCarList(filterJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The caller picks the page size, unlike getGroupOrderDetail's fixed 50.
     */
    public Observable<GroupCarList> getGroupCarPage(int page, int pageSize) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getMyCarListByPage(UserPrefs.getUserId(), pageSize, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 车厂入驻
     */
    public Observable<BaseResultBean> applyGroup(String groupNum) {
        // Only groupNum is sent. deleteGroup below also sends the current user's id.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .applyGroup(groupNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The current user's id goes first, then name, authType and depositStatus unchanged.
     */
    public Observable<CreateGroupBean> createGroup(String name, int authType, int depositStatus) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .createGroup(UserPrefs.getUserId(), name, authType, depositStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<GroupIncomeBean> getGroupIncome() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getIncomeDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns AddReturnPointBean, not BaseResultBean, so callers can read the created point from
     * the result.
     */
    public Observable<AddReturnPointBean> addReturnPoint(Map<String, String> body) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .createReturnAddress(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<IncomeToBalanceAmount> getIncomeToBalanceAmount() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .getRefundAmount(UserPrefs.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * url is the first argument to postToUrl, ahead of the body map, which is forwarded
     * unchanged.
     */
    public Observable<BaseResultBean> postToUrl(String url, Map<String, String> body) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .postToUrl(url, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 解散车厂
     */
    public Observable<BaseResultBean> deleteGroup(String groupNum) {
        // Sends the current user's id with groupNum.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.GroupApi.class)
                .deleteGroup(UserPrefs.getUserId(), groupNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

}
