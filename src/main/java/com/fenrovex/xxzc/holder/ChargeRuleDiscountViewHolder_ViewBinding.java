/*
 * Generated ButterKnife binding for the discount row. The constructor looks up the title and
 * description views in the row layout and assigns them to the holder, and unbind nulls them once.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ChargeRuleDiscountViewHolder_ViewBinding implements Unbinder {
  private ChargeRuleDiscountViewHolder target;

  @UiThread
  public ChargeRuleDiscountViewHolder_ViewBinding(ChargeRuleDiscountViewHolder target,
      View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup throw, so the layout must contain
    // both ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'mTvDiscountDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeRuleDiscountViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mTvDiscountDesc = null;
  }
}
