/*
 * Wraps a promotion's share data under the JSON key share_info.
 */
package com.fenrovex.xxzc.bean.promotion;

import com.fenrovex.xxzc.bean.ShareInfo;

public class PromotionShareInfo {
    public ShareInfo share_info;
}
