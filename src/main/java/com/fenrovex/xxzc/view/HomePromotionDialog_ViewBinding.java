/*
 * Finds the dialog's banner view by id, stores it in mBanner and clears it again on unbind.
 */
package com.fenrovex.xxzc.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.youth.banner.Banner;

public class HomePromotionDialog_ViewBinding implements Unbinder {
    private HomePromotionDialog target;

    @UiThread
    public HomePromotionDialog_ViewBinding(HomePromotionDialog target) {
        // Without an explicit source, the dialog window's decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePromotionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }

    @UiThread
    public HomePromotionDialog_ViewBinding(HomePromotionDialog target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }
}
