/*
 * Holds an int count beside a list of XiangMoneyItemBean entries, each with ids, a type code, its
 * description, an amount and creation time as strings.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

/**
 * Description 乡间米流水信息
 */

public class XiangMoneyListInfo {

    public int count;
    public List<XiangMoneyItemBean> list;

    public static class XiangMoneyItemBean {
        public String id;
        public String user_id;
        public String money_type;
        //乡间米数量
        public String money_num;
        //money_type_desc  乡间米流水描述信息
        public String money_type_desc;
        //乡间米流水产生的时间
        public String create_time;
    }
}
