/*
 * Fills and clears ToastDialog's @BindView fields. Construction looks up each view by id and
 * assigns it to the dialog's package-visible field, and unbind sets those fields back to null.
 */
package com.fenrovex.xxzc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class ToastDialog_ViewBinding implements Unbinder {
  private ToastDialog target;

  @UiThread
  public ToastDialog_ViewBinding(ToastDialog target) {
    // When no source view is given, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToastDialog_ViewBinding(ToastDialog target, View source) {
    this.target = target;

    // If a view is missing or has a different type, the lookup throws instead of leaving the field
    // null.
    target.mIvToastImg = Utils.findRequiredViewAsType(source, R.id.iv_toast_img, "field 'mIvToastImg'", ImageView.class);
    target.mTvToastMsg = Utils.findRequiredViewAsType(source, R.id.tv_toast_msg, "field 'mTvToastMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToastDialog target = this.target;
    // Unbinding twice is an error. The target reference is dropped first, so the binding no longer
    // holds the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToastImg = null;
    target.mTvToastMsg = null;
  }
}
