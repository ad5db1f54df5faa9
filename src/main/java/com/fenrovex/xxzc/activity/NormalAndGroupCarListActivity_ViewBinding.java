/*
 * Connects the three views of NormalAndGroupCarListActivity to its fields by resource id, and
 * clears them again on unbind.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NormalAndGroupCarListActivity_ViewBinding implements Unbinder {
  private NormalAndGroupCarListActivity mTarget;

  @UiThread
  public NormalAndGroupCarListActivity_ViewBinding(NormalAndGroupCarListActivity target) {
    // Looks up views in the activity's decor view, which holds the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalAndGroupCarListActivity_ViewBinding(NormalAndGroupCarListActivity target,
      View source) {
    mTarget = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.mRvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRvCarList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_car_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlNoCarNearBy = Utils.findRequiredViewAsType(source, R.id.ll_no_car_nearby, "", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalAndGroupCarListActivity target = mTarget;
    // A second unbind fails, because mTarget is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    // Nulling the fields lets the activity stop holding references to its views.
    target.mRvCarList = null;
    target.mRefreshLayout = null;
    target.mLlNoCarNearBy = null;
  }
}
