/*
 * Enterprise account requests: reading the enterprise info, applying for enterprise
 * authentication, cancelling a pending application and leaving the enterprise. Each method builds
 * the service through RetrofitClient and returns its Observable, subscribed on io with results
 * delivered on the Android main thread.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.EnterpriseService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.EnterpriseInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * These are wrappers over EnterpriseService, each applying observeOn then subscribeOn.
 */
public class EnterpriseApi {

    /**
     * 取消审核
     */
    public Observable<BaseResultBean> clearEnterpriseStatus() {
        // The only argument is the fixed string "notUse". signOutEnterprise sends "notuse" in
        // lower case.
        return RetrofitClient.getInstance().create(EnterpriseService.class).cancelEnterpriseAuthApply("notUse")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取企业信息
     */
    public Observable<EnterpriseInfo> getEnterpriseInfo() {
        return RetrofitClient.getInstance().create(EnterpriseService.class).getAuthEnterprise()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 企业用户认证
     */
    public Observable<BaseResultBean> enterpriseAuthApply(String enterpriseNumber) {
        // The enterprise number is sent as given, with no trimming or format check here.
        return RetrofitClient.getInstance().create(EnterpriseService.class).enterpriseAuthApply(enterpriseNumber)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 退出企业认证
     */
    public Observable<BaseResultBean> signOutEnterprise() {
        return RetrofitClient.getInstance().create(EnterpriseService.class).signOutEnterprise("notuse")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
