package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ChargeRuleCouponEditViewHolder_ViewBinding extends GroupChargeEditBaseHolder_ViewBinding {
  private ChargeRuleCouponEditViewHolder target2;

  @UiThread
  public ChargeRuleCouponEditViewHolder_ViewBinding(ChargeRuleCouponEditViewHolder target,
      View source) {
    super(target, source);

    this.target2 = target;

    target.mTvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'mTvCouponDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only the first unbind gets past this check. target2 is nulled below, so a second call
    // throws.
    ChargeRuleCouponEditViewHolder target = this.target2;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target2 = null;

    // This class's field is cleared before super.unbind() clears the shared title, header and
    // switch.
    target.mTvCouponDesc = null;

    super.unbind();
  }
}
