/*
 * Wraps a list of PromotionBaseInfo entries in one public field.
 */
package com.fenrovex.xxzc.bean.promotion;

import java.util.List;

public class PromotionListInfo {
    public List<PromotionBaseInfo> list;
}
