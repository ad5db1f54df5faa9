/*
 * Base class for the home screen's bottom panels. It keeps the hosting map activity with its base
 * and application contexts, and one subscription group for network requests. It also offers a
 * login check and a click handler that does nothing by default.
 */
package com.fenrovex.xxzc.homeoverlay;

import android.content.Context;
import android.view.View;

import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.net2.SubscriptionManager;

import com.fenrovex.xxzc.util.PreferenceUtil;

public class HomeBottomBase implements View.OnClickListener {

    public static final String BOTTOM_TAG = "HOMEBOTTOM";
    public static final byte TAB_TYPE_1 = 1;
    public static final byte TAB_TYPE_2 = 2;
    public static final byte TAB_TYPE_3 = 3;
    public static final byte TAB_TYPE_4 = 4;

    protected Context appContext;
    protected Context baseContext;
    protected HomeMapActivity activity;
    /**
     * Subclasses add their requests here so clearRequests can cancel them together.
     */
    protected SubscriptionManager requests = new SubscriptionManager();

    public HomeBottomBase(HomeMapActivity activity) {
        this.activity = activity;
        baseContext = activity.getBaseContext();
        appContext = activity.getApplicationContext();
    }

    /**
     * Logged in means the stored userId differs from "0"; a missing value defaults to "0", so no
     * stored id counts as logged out.
     */
    protected boolean isLoggedIn() {
        return !"0".equals(PreferenceUtil.get(appContext, "userId", "0"));
    }

    public void clearRequests() {
        requests.unsubscribe();
    }

    @Override
    public void onClick(View v) {

    }
}
