/*
 * Binds the icon ImageView and the message TextView into CustomToast's fields, looked up by id
 * under the given root, and clears them on unbind; a second unbind throws. The one-argument form
 * uses the dialog window's decor view as the root. Since CustomToast binds after setContentView in
 * onCreate, both ids must exist in that layout.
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

public class CustomToast_ViewBinding implements Unbinder {
  private CustomToast target;

  @UiThread
  public CustomToast_ViewBinding(CustomToast target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomToast_ViewBinding(CustomToast target, View source) {
    this.target = target;

    target.mToastImg = Utils.findRequiredViewAsType(source, R.id.iv_toast_img, "field 'mToastImg'", ImageView.class);
    target.mToastMsg = Utils.findRequiredViewAsType(source, R.id.tv_toast_msg, "field 'mToastMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomToast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToastImg = null;
    target.mToastMsg = null;
  }
}
