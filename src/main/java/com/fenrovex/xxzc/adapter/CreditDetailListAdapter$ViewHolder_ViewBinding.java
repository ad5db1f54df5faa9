/*
 * Binds and releases the three text views of a credit detail row. The constructor looks up each
 * view by id in the inflated row and stores it on the holder. unbind clears those fields so the
 * holder no longer references the views. It must follow binding and may run only once.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CreditDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditDetailListAdapter.ViewHolder target;

  @UiThread
  public CreditDetailListAdapter$ViewHolder_ViewBinding(CreditDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvLeftTopTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_left_top_title, "field 'mTvLeftTopTitle'", TextView.class);
    target.mTvLeftBottomTime =
        Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_time, "field 'mTvLeftBottomTime'", TextView.class);
    target.mTvRightValue =
        Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'mTvRightValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditDetailListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTopTitle = null;
    target.mTvLeftBottomTime = null;
    target.mTvRightValue = null;
  }
}
