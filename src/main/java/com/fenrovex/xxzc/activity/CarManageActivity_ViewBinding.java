/*
 * Wires CarManageActivity's list and empty-state fields to the views with matching ids in its
 * layout, and clears them again on unbind.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class CarManageActivity_ViewBinding implements Unbinder {
  private CarManageActivity target;

  @UiThread
  public CarManageActivity_ViewBinding(CarManageActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManageActivity_ViewBinding(CarManageActivity target, View source) {
    this.target = target;

    target.mLvCarList = Utils.findRequiredViewAsType(source, R.id.lv_car_list, "field 'mLvCarList'", ListView.class);
    // The empty-state view is looked up as a plain View, so any view type works for that id.
    target.mNoInfo = Utils.findRequiredView(source, R.id.no_info, "field 'mNoInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManageActivity target = this.target;
    // Throws if unbind is called more than once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvCarList = null;
    target.mNoInfo = null;
  }
}
