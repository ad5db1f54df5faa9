/*
 * Sends membership requests: reading the levels, the user's membership info, usage length,
 * free-deposit info, credit details and the contribution list, and applying for a deposit waiver
 * through two separate interface methods. Each method calls one interface method and returns its
 * Observable with schedulers attached. The class keeps no state between calls.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.bean.AliPayInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.DevoteListBean;
import com.fenrovex.xxzc.bean.FreeDepositInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.membershipLevel.CreditDetailInfoBean;
import com.fenrovex.xxzc.bean.membershipLevel.MembershipLevelInfoBean;
import com.fenrovex.xxzc.bean.membershipLevel.UseCarLengthInfoBean;
import com.fenrovex.xxzc.bean.membershipLevel.UserMembershipInfoBean;
import com.fenrovex.xxzc.net2.RetrofitClient;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wrappers over the Retrofit interface com.fenrovex.xxzc.api.MembershipApi. Each call runs on the io
 * scheduler and delivers on the Android main thread. None of them adds a user id.
 */
public class MembershipApi {

    /**
     * Passes the literal 1 to applyFreeDepositByAlipay and receives AliPayInfo. applyFreeDeposit,
     * by contrast, returns a plain BaseResultBean.
     */
    public Observable<AliPayInfo> applyFreeDepositByAlipay() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.MembershipApi.class)
                .applyFreeDepositByAlipay(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Paging here, as in getDevoteList, is by page number and page size. Both values are strings
     * forwarded as given.
     */
    public Observable<ListBean<CreditDetailInfoBean>> getCreditDetails(String pageNum, String pageSize) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.MembershipApi.class)
                .getCreditDetails(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * page and per_page are strings sent to getContributionList as given, so an empty or
     * non-numeric value is not caught here.
     */
    public Observable<DevoteListBean> getDevoteList(String page, String per_page) {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.MembershipApi.class)
                .getContributionList(page, per_page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    // 获取会员等级信息
    public Observable<List<MembershipLevelInfoBean>> getMembershipLevels() {
        // Takes no arguments, and the response is a bare List of level beans rather than a result
        // bean.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.MembershipApi.class)
                .getMembershipLevels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls getUseCarTimeLength with no arguments.
     */
    public Observable<UseCarLengthInfoBean> getUseCarLength() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.MembershipApi.class)
                .getUseCarTimeLength()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments and only reads. The two apply methods in this class are the ones that
     * submit.
     */
    public Observable<FreeDepositInfo> getFreeDepositInfo() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.MembershipApi.class)
                .getFreeDepositInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls getMembershipInfo, and no user id is passed as an argument.
     */
    public Observable<UserMembershipInfoBean> getUserMembershipInfo() {
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.MembershipApi.class)
                .getMembershipInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    // 申请信用免押
    public Observable<BaseResultBean> applyFreeDeposit() {
        // Calls applyFreeDeposit with the literal 2, not the Alipay variant used by
        // applyFreeDepositByAlipay.
        return RetrofitClient.getInstance()
                .create(com.fenrovex.xxzc.api.MembershipApi.class)
                .applyFreeDeposit(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
