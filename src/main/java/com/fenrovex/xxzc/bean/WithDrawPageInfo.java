/*
 * Holds withdrawal page data: balance, deposit and amount as Strings, groups of reasons, highlight
 * strings and withdrawal types. The outer class and both nested classes are Serializable.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WithDrawPageInfo implements Serializable {

    public String balance;
    public String deposit;
    public String amount;
    public String detail;
    public List<ReasonBean> reason;
    //选中文字html展示
    public List<String> highlight_strings;
    public List<RefundType> withdrawal_type;

    public static class ReasonBean implements Serializable {

        public String name;
        public List<String> children;

        //当前的选择
        public List<ReasonInfo> reasonInfos = new ArrayList<>();
    }


    public static class ReasonInfo implements Serializable {
        public boolean isChecked;
        public String reason;
    }

   
}
