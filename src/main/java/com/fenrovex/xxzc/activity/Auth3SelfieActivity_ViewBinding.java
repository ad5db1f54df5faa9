/*
 * Binds Auth3SelfieActivity's selfie and signature image views, its confirm button and its step
 * view. Clicks on bt_confirm_upload, self_pic and person_sign are routed to the activity's
 * onClick, and unbind reverses all of it.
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
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.fenrovex.xxzc.view.stepview.StepView;

public class Auth3SelfieActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, so a second unbind call can detect that the bindings were
   * already cleared.
   */
  private Auth3SelfieActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBtConfirmUpload;

  private View viewSelfPic;

  private View viewPersonSign;

  @UiThread
  public Auth3SelfieActivity_ViewBinding(Auth3SelfieActivity target) {
    // The window's decor view serves as the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Auth3SelfieActivity_ViewBinding(final Auth3SelfieActivity target, View source) {
    this.target = target;

    View view;
    target.mIvSelfie = Utils.findRequiredViewAsType(source, R.id.iv_selfie, "field 'mIvSelfie'", ImageView.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", ImageView.class);
    // bt_confirm_upload is both a field and a click target. It is looked up once as a plain View,
    // cast to CommonBottomButton for mBtConfirmUpload, and then given its listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm_upload, "field 'mBtConfirmUpload' and method 'onClick'");
    target.mBtConfirmUpload = Utils.castView(view, R.id.bt_confirm_upload, "field 'mBtConfirmUpload'", CommonBottomButton.class);
    viewBtConfirmUpload = view;
    // Each listener forwards to target.onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'mStepView'", StepView.class);
    view = Utils.findRequiredView(source, R.id.self_pic, "method 'onClick'");
    viewSelfPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The signature area is bound only as a click target and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.person_sign, "method 'onClick'");
    viewPersonSign = view;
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
    Auth3SelfieActivity target = this.target;
    // Calling unbind twice throws rather than clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelfie = null;
    target.mSign = null;
    target.mBtConfirmUpload = null;
    target.mStepView = null;

    // The listeners capture target, so they are detached before the view references are dropped.
    viewBtConfirmUpload.setOnClickListener(null);
    viewBtConfirmUpload = null;
    viewSelfPic.setOnClickListener(null);
    viewSelfPic = null;
    viewPersonSign.setOnClickListener(null);
    viewPersonSign = null;
  }
}
