/*
 * Looks up the one text view of a privileges row by the id tv_privilege and stores it in the
 * holder's field, then clears that field on unbind. A second unbind throws because the target is
 * already null.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class PrivilegesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivilegesAdapter.ViewHolder target;

  @UiThread
  public PrivilegesAdapter$ViewHolder_ViewBinding(PrivilegesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the source view has no view with this id, so the row layout must contain it.
    target.mTvPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'mTvPrivilege'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrivilege = null;
  }
}
