package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.EnterpriseService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.EnterpriseInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * These are wrappers over EnterpriseService, each applying M2 then y4.
 */
public class EnterpriseApi {

    /**
     * 取消审核
     */
    public Observable<BaseResultBean> clearEnterpriseStatus() {
        // The only argument is the fixed literal "notUse"; callers supply nothing.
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
     * 修改企业信息
     */
    public Observable<BaseResultBean> updateEnterpriseInfo(String options) {
        return RetrofitClient.getInstance().create(EnterpriseService.class).enterpriseAuthApply(options)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 重置企业信息
     */
    public Observable<BaseResultBean> resetEnterprise() {
        // The fixed literal here is "notuse", lower case unlike the one in clearEnterpriseStatus.
        // Each is sent exactly as written.
        return RetrofitClient.getInstance().create(EnterpriseService.class).signOutEnterprise("notuse")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
