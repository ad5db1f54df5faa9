/*
 * Finds the user name, reserved time and call text views of a reservation row by id and assigns
 * them to the holder. unbind releases all three and marks the binding cleared, so calling it twice
 * throws.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ReservationInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReservationInfoAdapter.ViewHolder target;

  @UiThread
  public ReservationInfoAdapter$ViewHolder_ViewBinding(ReservationInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvReservedTime = Utils.findRequiredViewAsType(source, R.id.tv_reserved_time, "field 'mTvReservedTime'", TextView.class);
    // The call view is looked up like the other two fields; the adapter attaches its click handler
    // to it.
    target.mTvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'mTvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvReservedTime = null;
    target.mTvCall = null;
  }
}
