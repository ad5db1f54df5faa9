/*
 * Looks up the coupon fragment's list view, refresh layout and empty view in the inflated layout
 * and assigns them to its fields. unbind nulls those fields and detaches this object from the
 * fragment.
 */
package com.fenrovex.xxzc.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    target.mLvCoupons = Utils.findRequiredViewAsType(source, R.id.lv_coupons, "field 'mLvCoupons'", ListView.class);
    // The view with this id must be a SmartRefreshLayout; a missing id or a different type throws,
    // and the message names the field.
    target.mSrlCouponRefresh = Utils.findRequiredViewAsType(source, R.id.srl_coupon_refresh, "field 'mSrlCouponRefresh'", SmartRefreshLayout.class);
    target.mLlNoCoupons = Utils.findRequiredViewAsType(source, R.id.ll_no_coupons, "field 'mLlNoCoupons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvCoupons = null;
    target.mSrlCouponRefresh = null;
    target.mLlNoCoupons = null;
  }
}
