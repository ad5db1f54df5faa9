/*
 * Promotion to show in a dialog, plus the remaining activities held as spares.
 */
package com.fenrovex.xxzc.bean.promotion;

import java.util.List;

public class PromotionDialogInfo {
    public PromotionBaseInfo activity;  // 活动
    public List<PromotionBaseInfo> activity_list;  // 备用，剩下的活动列表
}
