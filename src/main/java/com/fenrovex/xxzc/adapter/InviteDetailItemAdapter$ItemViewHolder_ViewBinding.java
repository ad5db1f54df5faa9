/*
 * Connects InviteDetailItemAdapter.ItemViewHolder's name, time, auth-state and deposit-state
 * TextViews to a row's views when the holder is built, and clears them on unbind. unbind nulls
 * target before the fields, so calling it again throws.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class InviteDetailItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private InviteDetailItemAdapter.ItemViewHolder target;

  @UiThread
  public InviteDetailItemAdapter$ItemViewHolder_ViewBinding(InviteDetailItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // If the layout lacks any of these ids, the lookup fails at the first missing one and names
    // its field.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeView'", TextView.class);
    target.mAuthState = Utils.findRequiredViewAsType(source, R.id.auth_state, "field 'mAuthState'", TextView.class);
    target.mDepositState = Utils.findRequiredViewAsType(source, R.id.deposit_state, "field 'mDepositState'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    InviteDetailItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mTimeView = null;
    target.mAuthState = null;
    target.mDepositState = null;
  }
}
