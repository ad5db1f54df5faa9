/*
 * Connects the dialog's fields to views found by id and routes both buttons' clicks to
 * onViewClicked through debouncing listeners, which drop rapid repeat clicks. unbind nulls every
 * bound field and detaches both listeners, and it may run only once.
 */
package com.fenrovex.xxzc.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class UseCarApplyInfoDialog_ViewBinding implements Unbinder {
  private UseCarApplyInfoDialog target;

  private View dismissView;

  private View contactUserView;

  @UiThread
  public UseCarApplyInfoDialog_ViewBinding(UseCarApplyInfoDialog target) {
    // The one-argument form searches the dialog window's decor view, so the window must already
    // hold its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarApplyInfoDialog_ViewBinding(final UseCarApplyInfoDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or has the wrong type; the
    // quoted text names the field in that error.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPreOrderTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_pre_order_time_period, "field 'mTvPreOrderTimePeriod'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'mTvDismiss' and method 'onViewClicked'");
    target.mTvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'mTvDismiss'", TextView.class);
    // Kept so unbind can later detach this view's listener.
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_user, "field 'mTvContactUser' and method 'onViewClicked'");
    target.mTvContactUser = Utils.castView(view, R.id.tv_contact_user, "field 'mTvContactUser'", TextView.class);
    contactUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarApplyInfoDialog target = this.target;
    // target is nulled on the first unbind, so a second call reaches this throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvPreOrderTimePeriod = null;
    target.mLine2 = null;
    target.mTvDismiss = null;
    target.mTvContactUser = null;
    target.mProgressBar = null;
    target.mContent = null;

    // Detaching the listeners stops the views from holding the dialog through their click
    // callbacks.
    dismissView.setOnClickListener(null);
    dismissView = null;
    contactUserView.setOnClickListener(null);
    contactUserView = null;
  }
}
