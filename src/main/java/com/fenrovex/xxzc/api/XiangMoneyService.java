/*
 * Declares one Retrofit GET call that fetches a page of member records, returned as a ListBean,
 * using page size, page number and a count flag.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.XiangMoneyInfo;

public interface XiangMoneyService {
    /**
     * All three query values are strings and are sent exactly as given. A null value leaves that
     * parameter out of the URL.
     */
    @retrofit2.http.GET("/api/v3/member/get_xiang_money_list")
    rx.Observable<ListBean<XiangMoneyInfo>> getXiangMoneyList(@retrofit2.http.Query("page_size") String pageSize,
                                                                       @retrofit2.http.Query("page_num") String pageNum,
                                                                       @retrofit2.http.Query("need_count") String needCount);

}
