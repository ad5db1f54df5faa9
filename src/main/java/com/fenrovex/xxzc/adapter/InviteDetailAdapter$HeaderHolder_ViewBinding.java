/*
 * Connects InviteDetailAdapter.HeaderHolder's four TextView fields to the share button, the two
 * reward amounts and the description view of a header row. The constructor resolves each id under
 * the given root and casts it. unbind clears every field and the target, so the holder no longer
 * references the row's views.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class InviteDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private InviteDetailAdapter.HeaderHolder target;

  @UiThread
  public InviteDetailAdapter$HeaderHolder_ViewBinding(InviteDetailAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view found is not a TextView.
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mInviteCouponNum = Utils.findRequiredViewAsType(source, R.id.invite_coupon_amount, "field 'mInviteCouponNum'", TextView.class);
    target.mRegisterAmount = Utils.findRequiredViewAsType(source, R.id.register_amount, "field 'mRegisterAmount'", TextView.class);
    target.mInviteDesc = Utils.findRequiredViewAsType(source, R.id.invite_desc, "field 'mInviteDesc'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    InviteDetailAdapter.HeaderHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShare = null;
    target.mInviteCouponNum = null;
    target.mRegisterAmount = null;
    target.mInviteDesc = null;
  }
}
