/*
 * Finds five child views of a HomeOrderView by resource id, stores them in its fields, and clears
 * those fields on unbind, which may run only once.
 */
package com.fenrovex.xxzc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class HomeOrderView_ViewBinding implements Unbinder {
  private HomeOrderView target;

  @UiThread
  public HomeOrderView_ViewBinding(HomeOrderView target) {
    // Searches the target's own view tree, so the target must already contain these ids.
    this(target, target);
  }

  @UiThread
  public HomeOrderView_ViewBinding(HomeOrderView target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, with the quoted field name in the message; the typed
    // lookups below also fail on a view of another class.
    target.mOrderNotice = Utils.findRequiredView(source, R.id.rl_home_notice, "field 'mOrderNotice'");
    target.mTaskTips = Utils.findRequiredView(source, R.id.task_tip, "field 'mTaskTips'");
    target.mHomeTask = Utils.findRequiredViewAsType(source, R.id.home_task, "field 'mHomeTask'", ImageButton.class);
    target.mTaskList = Utils.findRequiredViewAsType(source, R.id.ib_cars_list, "field 'mTaskList'", ImageButton.class);
    target.mOrderNoticeTip = Utils.findRequiredViewAsType(source, R.id.tv_has_order_notice, "field 'mOrderNoticeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOrderView target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected.
    target.mOrderNotice = null;
    target.mTaskTips = null;
    target.mHomeTask = null;
    target.mTaskList = null;
    target.mOrderNoticeTip = null;
  }
}
