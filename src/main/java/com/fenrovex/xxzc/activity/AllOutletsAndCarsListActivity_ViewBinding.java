/*
 * Binds the two views of AllOutletsAndCarsListActivity. The constructor looks up each id in the
 * source view and fails if the view is missing or of the wrong type. unbind clears the fields
 * once.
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

public class AllOutletsAndCarsListActivity_ViewBinding implements Unbinder {
  private AllOutletsAndCarsListActivity target;

  @UiThread
  public AllOutletsAndCarsListActivity_ViewBinding(AllOutletsAndCarsListActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOutletsAndCarsListActivity_ViewBinding(AllOutletsAndCarsListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyCar = Utils.findRequiredViewAsType(source, R.id.empty_car, "field 'mEmptyCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOutletsAndCarsListActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyCar = null;
  }
}
