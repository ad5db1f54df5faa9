/*
 * Connects the title, description, checkbox icon and divider of a refund-type row to the holder's
 * fields by looking each one up by id in the row view. unbind clears all four fields and nulls the
 * target, so a repeated call throws IllegalStateException.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class RefundTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundTypeAdapter.ViewHolder target;

  @UiThread
  public RefundTypeAdapter$ViewHolder_ViewBinding(RefundTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'mIvCheckbox'", ImageView.class);
    // The divider is kept as a plain View because only its visibility changes.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind hit the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mIvCheckbox = null;
    target.mDivider = null;
  }
}
