/*
 * Wraps one XiangMoneyService endpoint as an Observable that is subscribed on the io scheduler and
 * observed on the Android main thread.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.XiangMoneyService;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.XiangMoneyInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;

/**
 * Uses XiangMoneyService rather than UserApi.
 */
public class XiangMoneyApi {

    /**
     * All three values are text; pageSize comes before pageNum, the reverse of getWithdrawLogs.
     */
    public rx.Observable<ListBean<XiangMoneyInfo>> getXiangMoneyList(String pageSize, String pageNum, String needCount) {
        return RetrofitClient.getInstance().create(XiangMoneyService.class)
                .getXiangMoneyList(pageSize, pageNum, needCount)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }
}
