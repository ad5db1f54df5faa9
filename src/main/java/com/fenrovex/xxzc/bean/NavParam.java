/*
 * Groups a navigation provider and mode, each an int limited by a NavHelper annotation, with a
 * Wgs84Location.
 */
package com.fenrovex.xxzc.bean;

import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.util.NavHelper;

public class NavParam {
    @NavHelper.NavProvider public int navProvider;
    @NavHelper.NavMode public int navMode;
    public Wgs84Location wgs84Location;
}
