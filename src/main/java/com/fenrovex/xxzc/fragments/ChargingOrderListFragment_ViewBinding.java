/*
 * Looks up the order list fragment's list view and empty-info layout in the inflated view, assigns
 * them to its fields, and nulls them again on unbind.
 */
package com.fenrovex.xxzc.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.LoadMoreListView;

public class ChargingOrderListFragment_ViewBinding implements Unbinder {
  private ChargingOrderListFragment target;

  @UiThread
  public ChargingOrderListFragment_ViewBinding(
      ChargingOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must provide both views.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", LoadMoreListView.class);
    target.mEmptyInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mEmptyInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingOrderListFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyInfo = null;
  }
}
