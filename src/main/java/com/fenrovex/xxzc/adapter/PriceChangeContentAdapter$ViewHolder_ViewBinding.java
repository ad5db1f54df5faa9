/*
 * Binds the price row holder's title, right-side content and below content text views to their ids
 * in the row, and nulls the three fields on unbind.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class PriceChangeContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceChangeContentAdapter.ViewHolder target;

  @UiThread
  public PriceChangeContentAdapter$ViewHolder_ViewBinding(PriceChangeContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvContentRight = Utils.findRequiredViewAsType(source, R.id.tv_content_right, "field 'tvContentRight'", TextView.class);
    target.tvContentBelow = Utils.findRequiredViewAsType(source, R.id.tv_content_below, "field 'tvContentBelow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceChangeContentAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceTitle = null;
    target.tvContentRight = null;
    target.tvContentBelow = null;
  }
}
