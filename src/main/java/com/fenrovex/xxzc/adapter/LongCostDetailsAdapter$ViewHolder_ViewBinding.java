/*
 * Connects LongCostDetailsAdapter.ViewHolder's title, cost and tip TextViews to a cost row's views
 * when the holder is created, and clears them on unbind. Each lookup casts the view it finds to
 * TextView and throws if that view is missing or has another type.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class LongCostDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LongCostDetailsAdapter.ViewHolder target;

  @UiThread
  public LongCostDetailsAdapter$ViewHolder_ViewBinding(LongCostDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvRentCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_rent_cost_title, "field 'mTvRentCostTitle'", TextView.class);
    target.mTvRentCost = Utils.findRequiredViewAsType(source, R.id.tv_rent_cost, "field 'mTvRentCost'", TextView.class);
    target.mTvCostTip = Utils.findRequiredViewAsType(source, R.id.tv_cost_tip, "field 'mTvCostTip'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    LongCostDetailsAdapter.ViewHolder target = this.target;
    // Reached on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRentCostTitle = null;
    target.mTvRentCost = null;
    target.mTvCostTip = null;
  }
}
