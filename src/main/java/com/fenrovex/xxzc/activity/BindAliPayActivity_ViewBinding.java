/*
 * Fills BindAliPayActivity's four view fields from a view tree and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks each id
 * up in the given source and fails if a view is missing or of the wrong type. unbind nulls the
 * fields and the stored target, so a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class BindAliPayActivity_ViewBinding implements Unbinder {
  private BindAliPayActivity target;

  @UiThread
  public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliPayActivity_ViewBinding(BindAliPayActivity target, View source) {
    this.target = target;

    target.mTvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'mTvPayeeName'", TextView.class);
    target.mEtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'mEtAlipayAccount'", EditText.class);
    target.mWithDrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desc, "field 'mWithDrawDesc'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAliPayActivity target = this.target;
    // Throws on a repeated call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayeeName = null;
    target.mEtAlipayAccount = null;
    target.mWithDrawDesc = null;
    target.mContainer = null;
  }
}
