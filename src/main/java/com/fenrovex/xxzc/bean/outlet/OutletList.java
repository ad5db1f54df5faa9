/*
 * One page of outlet results, with separate page numbers for shared and ordinary outlet queries.
 */
package com.fenrovex.xxzc.bean.outlet;

import java.util.List;

public class OutletList {
    public List<OutletBean> list;
    public List<OutletBean> info;
    public int share_page_num;//当前页码  分享网点查询
    public int parking_lot_page_num;//当前页码 普通网点查询
    public int page_size;//每页数量
}
