/*
 * Looks up UploadCreditActivity's grid, upload view and tip view by id when constructed, searching
 * from the window's decor view when no root is given, and clears those fields in unbind. A missing
 * or mistyped view makes the lookup fail with the field's description.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class UploadCreditActivity_ViewBinding implements Unbinder {
  private UploadCreditActivity target;

  @UiThread
  public UploadCreditActivity_ViewBinding(UploadCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCreditActivity_ViewBinding(UploadCreditActivity target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.photos, "field 'mGridView'", GridView.class);
    target.mUploadInfo = Utils.findRequiredViewAsType(source, R.id.upload, "field 'mUploadInfo'", TextView.class);
    target.mUploadTips = Utils.findRequiredViewAsType(source, R.id.upload_tips, "field 'mUploadTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCreditActivity target = this.target;
    // target is cleared before the fields, so the null check marks a binding that was already
    // released, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mUploadInfo = null;
    target.mUploadTips = null;
  }
}
