/*
 * Wires ChooseNaviMethodActivity's three image buttons. Each id is looked up, cast to ImageView,
 * stored in its field and given a click listener that calls onViewClicked. The views are also kept
 * in private fields so that unbind can detach those listeners. unbind then nulls both the
 * activity's fields and these references.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class ChooseNaviMethodActivity_ViewBinding implements Unbinder {
  private ChooseNaviMethodActivity target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View viewNaviByCar;

  private View viewNaviByWalk;

  private View viewCancelNavi;

  @UiThread
  public ChooseNaviMethodActivity_ViewBinding(ChooseNaviMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseNaviMethodActivity_ViewBinding(final ChooseNaviMethodActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view produces an
    // error that mentions both.
    view = Utils.findRequiredView(source, R.id.iv_navi_by_car, "field 'mIvNaviByCar' and method 'onViewClicked'");
    target.mIvNaviByCar = Utils.castView(view, R.id.iv_navi_by_car, "field 'mIvNaviByCar'", ImageView.class);
    viewNaviByCar = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_by_walk, "field 'mIvNaviByWalk' and method 'onViewClicked'");
    target.mIvNaviByWalk = Utils.castView(view, R.id.iv_navi_by_walk, "field 'mIvNaviByWalk'", ImageView.class);
    viewNaviByWalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_navi, "field 'mIvCancelNavi' and method 'onViewClicked'");
    target.mIvCancelNavi = Utils.castView(view, R.id.iv_cancel_navi, "field 'mIvCancelNavi'", ImageView.class);
    viewCancelNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseNaviMethodActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNaviByCar = null;
    target.mIvNaviByWalk = null;
    target.mIvCancelNavi = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners, which capture target.
    viewNaviByCar.setOnClickListener(null);
    viewNaviByCar = null;
    viewNaviByWalk.setOnClickListener(null);
    viewNaviByWalk = null;
    viewCancelNavi.setOnClickListener(null);
    viewCancelNavi = null;
  }
}
