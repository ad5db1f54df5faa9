/*
 * Wraps the list of OutletInfo parking lots under parking_lot_list.
 */
package com.fenrovex.xxzc.bean.longshortrent;

import com.fenrovex.xxzc.bean.OutletInfo;

import java.util.List;

public class LongShortOutletBean {

    public List<OutletInfo> parking_lot_list;

}
