/*
 * Generic list holder: item count and items, plus a server sync time and heading tip.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

/**
 * 列表基类
 *
 */

public class ListBean<T> {
    public int count;
    public List<T> list;
    /**服务器同步时间*/
    public long last_update_time;
    /**显示在上面的标题*/
    public String tips;
}
