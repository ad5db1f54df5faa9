/*
 * Looks up the single header TextView of InviteDetailItemAdapter.HeaderViewHolder under a root
 * view. On unbind it drops that field and the target, so a second unbind throws.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class InviteDetailItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private InviteDetailItemAdapter.HeaderViewHolder target;

  @UiThread
  public InviteDetailItemAdapter$HeaderViewHolder_ViewBinding(
      InviteDetailItemAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws and names the field if invite_header is absent or is not a TextView.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.invite_header, "field 'mHeaderView'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    InviteDetailItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
  }
}
