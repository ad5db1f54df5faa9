package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.XiangMoneyService;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.XiangMoneyInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;

/**
 * Uses XiangMoneyService rather than HangarApi.
 */
public class XiangMoneyApi {

    /**
     * All three arguments are passed as text, unchanged.
     */
    public k.d_2<ListBean<XiangMoneyInfo>> getXiangMoneyList(String sortType, String pageNum, String pageSize) {
        return RetrofitClient.getInstance().create(XiangMoneyService.class)
                .getXiangMoneyList(sortType, pageNum, pageSize)
                .M2(k.l.e.a_2.c())
                .y4(k.t.c_2.f());
    }
}
