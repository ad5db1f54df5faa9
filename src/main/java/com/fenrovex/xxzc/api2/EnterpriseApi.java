package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.EnterpriseService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.EnterpriseInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;
import k.d_2;
import k.l.e.a_2;
import k.t.c_2;

/**
 * These are wrappers over EnterpriseService, each applying M2 then y4.
 */
public class EnterpriseApi {

    /**
     * 取消审核
     */
    public d_2<BaseResultBean> clearEnterpriseStatus() {
        // The only argument is the fixed literal "notUse"; callers supply nothing.
        return RetrofitClient.getInstance().create(EnterpriseService.class).clearEnterpriseStatus("notUse")
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 获取企业信息
     */
    public d_2<EnterpriseInfo> getEnterpriseInfo() {
        return RetrofitClient.getInstance().create(EnterpriseService.class).getEnterpriseInfo()
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 修改企业信息
     */
    public d_2<BaseResultBean> updateEnterpriseInfo(String options) {
        return RetrofitClient.getInstance().create(EnterpriseService.class).updateEnterpriseInfo(options)
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 重置企业信息
     */
    public d_2<BaseResultBean> resetEnterprise() {
        // The fixed literal here is "notuse", lower case unlike the one in clearEnterpriseStatus.
        // Each is sent exactly as written.
        return RetrofitClient.getInstance().create(EnterpriseService.class).resetEnterprise("notuse")
                .M2(a_2.c()).y4(c_2.f());
    }
}
