// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.UiSettings): gesture switches; the stand-in only pans.
package com.baidu.mapapi.map;

public final class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
