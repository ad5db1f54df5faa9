/*
 * Plain data holder pairing an integer count with credit detail entries.
 */
package com.fenrovex.xxzc.bean.membershipLevel;

import java.util.List;

public class CreditDetailListBean {
    public int count;
    public List<CreditDetailInfoBean> list;
}
