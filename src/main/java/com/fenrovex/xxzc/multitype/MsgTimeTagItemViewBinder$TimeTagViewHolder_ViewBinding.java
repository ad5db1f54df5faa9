/*
 * Connects TimeTagViewHolder's mTvTimeTag field to the tv_time_tag view under a given root, and
 * clears it again on unbind under ButterKnife's Unbinder contract.
 */
package com.fenrovex.xxzc.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class MsgTimeTagItemViewBinder$TimeTagViewHolder_ViewBinding implements Unbinder {
  private MsgTimeTagItemViewBinder.TimeTagViewHolder target;

  @UiThread
  public MsgTimeTagItemViewBinder$TimeTagViewHolder_ViewBinding(
      MsgTimeTagItemViewBinder.TimeTagViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing from the source or is not a TextView.
    target.mTvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'mTvTimeTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgTimeTagItemViewBinder.TimeTagViewHolder target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTimeTag = null;
  }
}
