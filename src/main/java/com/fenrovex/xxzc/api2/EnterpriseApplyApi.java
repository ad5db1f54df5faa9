/*
 * Requests for enterprise car-use applications: business types, apply reasons, a car's
 * applications, submitting a cooperation application, and hiding orders from lists. Each method
 * builds the service through RetrofitClient and returns its Observable, subscribed on io with
 * results delivered on the Android main thread. Only updateApprovalDisplay adds a value of its
 * own, the stored user id. There are no fields, so the calls do not depend on one another.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.EnterpriseApplyService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BusinessTypeBean;
import com.fenrovex.xxzc.bean.NeedUpdateDisplayStatusBean;
import com.fenrovex.xxzc.bean.enterprise.ApplyReasonData;
import com.fenrovex.xxzc.bean.enterprise.CarApplyBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;

/**
 * These are wrappers over EnterpriseApplyService, each applying observeOn then subscribeOn.
 */
public class EnterpriseApplyApi {

    /**
     * 获取用车业务类型
     */
    public Observable<BusinessTypeBean> getBusinessTypes() {
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).getCoopApplyBusinessType()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取用车申请
     */
    public Observable<CarApplyBean> getCarApply(String carUniqueId) {
        // Looks up applications by car, using carUniqueId rather than an order number.
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).getCarAllApply(carUniqueId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取申请原因列表
     */
    public Observable<ApplyReasonData> getApplyReasons() {
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).getEnterpriseRentCarOrderCause()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交企业合作申请
     */
    public Observable<BaseResultBean> createCoopApply(HashMap<String, String> options) {
        // The caller builds the whole request from this map; no keys are added or checked here.
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).createCoopApply(options)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 从首页申请记录列表中删除
     */
    public Observable<BaseResultBean> updateApprovalDisplay(String orderSn) {
        // Adds the stored user id, read at call time. updateNeedDisplayStatus below sends only
        // orderSn.
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).updateApprovalDisplay(UserPrefs.getUserId(), orderSn)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 从有还单列表中删除
     */
    public Observable<BaseResultBean> updateNeedDisplayStatus(String orderSn) {
        // Unlike updateApprovalDisplay, no user id is added. updateNeedDisplayStatusWithNotice
        // sends the same orderSn alone but returns a NeedUpdateDisplayStatusBean instead of a
        // BaseResultBean.
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).updateNeedDisplayStatus(orderSn)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 不再显示已取消的订单, with the cancel's title and text
     */
    public Observable<NeedUpdateDisplayStatusBean> updateNeedDisplayStatusWithNotice(String orderSn) {
        // Use this variant when the caller needs the returned bean's content, not just a
        // BaseResultBean.
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).updateNeedDisplayStatusWithNotice(orderSn)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
