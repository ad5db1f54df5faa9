/*
 * Generated ButterKnife binding for the package row. The base binding runs first for the shared
 * header views, then this constructor assigns the four package text views, and unbind clears them
 * before deferring to the base.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ChargeRulePackageViewHolder_ViewBinding extends GroupChargeEditBaseHolder_ViewBinding {
  private ChargeRulePackageViewHolder target;

  @UiThread
  public ChargeRulePackageViewHolder_ViewBinding(ChargeRulePackageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or is not a TextView, so binding fails during
    // construction instead of leaving a null field.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvExclusiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_desc, "field 'mTvExclusiveDesc'", TextView.class);
    target.mTvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mTvUseTime'", TextView.class);
    target.mTvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'mTvReserveTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeRulePackageViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This class's target field is kept apart from the base class's. Each level therefore tracks its own
    // cleared state and throws on its own double unbind.
    this.target = null;

    target.mTvPrice = null;
    target.mTvExclusiveDesc = null;
    target.mTvUseTime = null;
    target.mTvReserveTime = null;

    // Calling the base last lets it clear the header fields and its own separate target.
    super.unbind();
  }
}
