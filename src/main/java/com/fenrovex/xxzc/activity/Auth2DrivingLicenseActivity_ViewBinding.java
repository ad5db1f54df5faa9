/*
 * Binds the licence image, camera button, next button and header view of
 * Auth2DrivingLicenseActivity. Clicks on the camera and next views are routed to the activity's
 * onClick through debouncing listeners. Those two views are kept so unbind can remove their
 * listeners after clearing the bound fields.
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
import com.fenrovex.xxzc.view.AuthenticationHeaderView;
import com.fenrovex.xxzc.view.CommonBottomButton;

public class Auth2DrivingLicenseActivity_ViewBinding implements Unbinder {
  private Auth2DrivingLicenseActivity target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View cameraView;
  private View nextView;

  @UiThread
  public Auth2DrivingLicenseActivity_ViewBinding(Auth2DrivingLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Auth2DrivingLicenseActivity_ViewBinding(final Auth2DrivingLicenseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.iv_driving_license, "field 'mIvDrivingLicense'", ImageView.class);
    // findRequiredView followed by castView lets one view fill the field and also receive a
    // listener. The message names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera' and method 'onClick'");
    target.mIvCamera = Utils.castView(view, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    cameraView = view;
    // DebouncingOnClickListener passes clicks on to doClick, which forwards the clicked view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onClick'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", CommonBottomButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", AuthenticationHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Auth2DrivingLicenseActivity target = this.target;
    // Throws on a second unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDrivingLicense = null;
    target.mIvCamera = null;
    target.mBtNext = null;
    target.mHeaderView = null;

    // Removing the listeners drops the references to target held by the anonymous listener
    // classes.
    cameraView.setOnClickListener(null);
    cameraView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
