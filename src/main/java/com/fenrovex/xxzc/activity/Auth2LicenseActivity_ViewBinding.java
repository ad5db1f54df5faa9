/*
 * Binds Auth2LicenseActivity's two licence image views and its step view. Clicks on driving_front,
 * bt_next and driving_back are routed to the activity's onClick, and unbind reverses all of it.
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
import com.fenrovex.xxzc.view.stepview.StepView;

public class Auth2LicenseActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind and so doubles as the marker that the bindings were already
   * cleared.
   */
  private Auth2LicenseActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewDrivingFront;

  private View viewBtNext;

  private View viewDrivingBack;

  @UiThread
  public Auth2LicenseActivity_ViewBinding(Auth2LicenseActivity target) {
    // With no explicit root, the window's decor view is the tree that gets searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Auth2LicenseActivity_ViewBinding(final Auth2LicenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    // The quoted string names the field in that failure message.
    target.mDrivingFront = Utils.findRequiredViewAsType(source, R.id.driving_license_front, "field 'mDrivingFront'", ImageView.class);
    target.mDrivingBack = Utils.findRequiredViewAsType(source, R.id.driving_license_back, "field 'mDrivingBack'", ImageView.class);
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'mStepView'", StepView.class);
    view = Utils.findRequiredView(source, R.id.driving_front, "method 'onClick'");
    viewDrivingFront = view;
    // Each DebouncingOnClickListener forwards the click to target.onClick, which then switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_back, "method 'onClick'");
    viewDrivingBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Auth2LicenseActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrivingFront = null;
    target.mDrivingBack = null;
    target.mStepView = null;

    // The listeners are cleared because each anonymous listener captures target, so the views
    // would otherwise keep the activity reachable.
    viewDrivingFront.setOnClickListener(null);
    viewDrivingFront = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewDrivingBack.setOnClickListener(null);
    viewDrivingBack = null;
  }
}
