/*
 * Binds the recycler view and the empty-state layout of EnterPriseCarListActivity by id. There are
 * no click bindings, so unbind only checks that it has not already run and then clears the two
 * fields.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class EnterPriseCarListActivity_ViewBinding implements Unbinder {
  private EnterPriseCarListActivity target;

  @UiThread
  public EnterPriseCarListActivity_ViewBinding(EnterPriseCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterPriseCarListActivity_ViewBinding(EnterPriseCarListActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException naming the field, so the layout
    // must contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyCar = Utils.findRequiredViewAsType(source, R.id.ll_no_car_nearby, "field 'mEmptyCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPriseCarListActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyCar = null;
  }
}
