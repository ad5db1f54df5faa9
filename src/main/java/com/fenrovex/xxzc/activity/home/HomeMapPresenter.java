/*
 * Presenter for HomeMapActivity whose behavior comes entirely from HomeBottomBase.
 */
package com.fenrovex.xxzc.activity.home;

import com.fenrovex.xxzc.homeoverlay.HomeBottomBase;

public class HomeMapPresenter extends HomeBottomBase {

    public HomeMapPresenter(HomeMapActivity activity) {
        super(activity);
    }
}
