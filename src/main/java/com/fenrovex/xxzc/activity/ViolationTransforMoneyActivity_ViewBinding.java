/*
 * Fills the seven view fields of ViolationTransforMoneyActivity from its layout and nulls them on
 * unbind. No click listeners are set here, since the activity wires its own clicks in initViews.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.NoScrollGridView;

public class ViolationTransforMoneyActivity_ViewBinding implements Unbinder {
  private ViolationTransforMoneyActivity target;

  @UiThread
  public ViolationTransforMoneyActivity_ViewBinding(ViolationTransforMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationTransforMoneyActivity_ViewBinding(ViolationTransforMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so a layout lacking any
    // of these ids fails at bind time.
    target.mCheckState = Utils.findRequiredViewAsType(source, R.id.check_State, "field 'mCheckState'", CheckBox.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDescView'", TextView.class);
    target.mDeposit = Utils.findRequiredViewAsType(source, R.id.deposit_money, "field 'mDeposit'", TextView.class);
    target.mCouponDesc = Utils.findRequiredViewAsType(source, R.id.coupon_desc, "field 'mCouponDesc'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", NoScrollGridView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'mRecharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationTransforMoneyActivity target = this.target;
    // Unbinding may happen once; target is nulled next, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckState = null;
    target.mDescView = null;
    target.mDeposit = null;
    target.mCouponDesc = null;
    target.mGridView = null;
    target.mContainer = null;
    target.mRecharge = null;
  }
}
