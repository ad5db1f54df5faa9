/*
 * Injects PayDepositActivity's two views by id from the activity's decor view, failing if either
 * is absent. No click listeners are attached here, because the activity registers its own. unbind
 * nulls both fields, and a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class PayDepositActivity_ViewBinding implements Unbinder {
  private PayDepositActivity target;

  @UiThread
  public PayDepositActivity_ViewBinding(PayDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDepositActivity_ViewBinding(PayDepositActivity target, View source) {
    this.target = target;

    target.mBtPayLater = Utils.findRequiredViewAsType(source, R.id.bt_pay_later, "field 'mBtPayLater'", TextView.class);
    target.mTvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'mTvDepositAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDepositActivity target = this.target;
    // target is nulled on the first unbind, so calling again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtPayLater = null;
    target.mTvDepositAmount = null;
  }
}
