/*
 * Generated ButterKnife binding for the coupon row. The base binding constructor runs first and
 * fills the shared header fields, then this one looks up the coupon description view.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ChargeRuleCouponEditViewHolder_ViewBinding extends GroupChargeEditBaseHolder_ViewBinding {
  private ChargeRuleCouponEditViewHolder target;

  @UiThread
  public ChargeRuleCouponEditViewHolder_ViewBinding(ChargeRuleCouponEditViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'mTvCouponDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only the first unbind gets past this check. target is nulled below, so a second call
    // throws.
    ChargeRuleCouponEditViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvCouponDesc = null;

    // The base unbind runs last, after this level's field is cleared, and it clears the header
    // fields and its own target.
    super.unbind();
  }
}
