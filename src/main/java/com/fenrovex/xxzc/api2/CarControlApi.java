package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.CarControlService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import k.d_2;
import k.l.e.a_2;
import k.t.c_2;

/**
 * Both methods take the same key and type strings and pass them through unchanged, then apply M2
 * and y4.
 */
public class CarControlApi {

    /**
     * 提交车辆操作确认
     */
    public d_2<BaseResultBean> submitCarOperation(String key, String type) {
        return RetrofitClient.getInstance().create(CarControlService.class).submitCarOperation(key, type)
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 取消车辆操作确认
     */
    public d_2<BaseResultBean> cancelCarOperation(String key, String type) {
        return RetrofitClient.getInstance().create(CarControlService.class).cancelCarOperation(key, type)
                .M2(a_2.c()).y4(c_2.f());
    }
}
