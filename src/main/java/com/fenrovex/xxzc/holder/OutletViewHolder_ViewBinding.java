/*
 * Connects an OutletViewHolder to its row layout. It assigns the two text fields by id and gives
 * the navigation container a debouncing click listener that calls the holder's onViewClicked with
 * no arguments. unbind clears the fields and that listener once, and a second call throws.
 */
package com.fenrovex.xxzc.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class OutletViewHolder_ViewBinding implements Unbinder {
  private OutletViewHolder target;

  /**
   * The navigation container has no holder field, so this reference is how unbind reaches it to
   * remove the listener.
   */
  private View naviView;

  @UiThread
  public OutletViewHolder_ViewBinding(final OutletViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvOutletsName = Utils.findRequiredViewAsType(source, R.id.tv_outlets_name, "field 'mTvOutletsName'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvDistance'", TextView.class);
    // The description names only the method, so a missing ll_navi is reported as a missing view
    // for onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_navi, "method 'onViewClicked'");
    naviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutletViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOutletsName = null;
    target.mTvDistance = null;

    naviView.setOnClickListener(null);
    naviView = null;
  }
}
