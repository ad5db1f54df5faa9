package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.EnterpriseApplyService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BusinessTypeBean;
import com.fenrovex.xxzc.bean.enterprise.ApplyReasonData;
import com.fenrovex.xxzc.bean.enterprise.CarApplyBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;
import k.d_2;
import k.l.e.a_2;
import k.t.c_2;

import java.util.HashMap;

/**
 * These are wrappers over EnterpriseApplyService, each applying M2 then y4.
 */
public class EnterpriseApplyApi {

    /**
     * 获取用车业务类型
     */
    public d_2<BusinessTypeBean> getBusinessTypes() {
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).getBusinessTypes()
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 获取用车申请
     */
    public d_2<CarApplyBean> getCarApply(String apply_id) {
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).getCarApply(apply_id)
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 获取申请原因列表
     */
    public d_2<ApplyReasonData> getApplyReasons() {
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).getApplyReasons()
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 提交企业用车申请
     */
    public d_2<BaseResultBean> submitCarApply(HashMap<String, String> options) {
        // Requires a HashMap rather than any Map; the entries are forwarded unchanged.
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).submitCarApply(options)
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 撤销用车申请
     */
    public d_2<BaseResultBean> cancelCarApply(String apply_id) {
        // Cancel adds the stored user id, read at call time. deleteCarApply below sends only
        // apply_id.
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).cancelCarApply(UserPrefs.getUserId(), apply_id)
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 删除用车申请
     */
    public d_2<BaseResultBean> deleteCarApply(String apply_id) {
        return RetrofitClient.getInstance().create(EnterpriseApplyService.class).deleteCarApply(apply_id)
                .M2(a_2.c()).y4(c_2.f());
    }
}
