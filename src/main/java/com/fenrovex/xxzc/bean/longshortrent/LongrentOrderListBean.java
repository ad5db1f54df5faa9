/*
 * Wraps the list of long-rent order summaries under the key list.
 */
package com.fenrovex.xxzc.bean.longshortrent;

import java.util.List;

public class LongrentOrderListBean {


   public List<LongRentOrderNew> list;
}
