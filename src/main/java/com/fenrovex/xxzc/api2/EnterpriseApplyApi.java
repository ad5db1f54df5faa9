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
 * These are wrappers over EnterpriseApplyService, each applying M2 then y4.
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
    public Observable<CarApplyBean> getCarApply(String apply_id) {
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).getCarAllApply(apply_id)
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
     * 提交企业用车申请
     */
    public Observable<BaseResultBean> submitCarApply(HashMap<String, String> options) {
        // Requires a HashMap rather than any Map; the entries are forwarded unchanged.
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).createCoopApply(options)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 撤销用车申请
     */
    public Observable<BaseResultBean> cancelCarApply(String apply_id) {
        // Cancel adds the stored user id, read at call time. deleteCarApply below sends only
        // apply_id.
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).updateApprovalDisplay(UserPrefs.getUserId(), apply_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 删除用车申请
     */
    public Observable<BaseResultBean> deleteCarApply(String apply_id) {
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).updateNeedDisplayStatus(apply_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 不再显示已取消的订单, with the cancel's title and text
     */
    public Observable<NeedUpdateDisplayStatusBean> updateNeedDisplayStatus(String orderSn) {
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).updateNeedDisplayStatusWithNotice(orderSn)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
