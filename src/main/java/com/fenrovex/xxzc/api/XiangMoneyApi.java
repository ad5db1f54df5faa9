package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.XiangMoneyInfo;

/**
 * Paged list whose paging values travel as strings. The parameter order is size, then number, the
 * reverse of the violation record list.
 */
public interface XiangMoneyApi {
    @j.r.f_2("/api/v3/member/get_xiang_money_list")
    k.d_2<ListBean<XiangMoneyInfo>> getXiangMoneyList(@j.r.t("page_size") String pageSize,
                                                                       @j.r.t("page_num") String pageNum,
                                                                       @j.r.t("need_count") String needCount);

}
