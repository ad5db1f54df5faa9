/*
 * Looks up UploadRentAfterPicture's description field, tip view and NoScrollGridView by id,
 * searching from the window's decor view when no root is passed, and clears them in unbind. No
 * click listeners are bound here; the activity wires its upload view itself in initData.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.NoScrollGridView;

public class UploadRentAfterPicture_ViewBinding implements Unbinder {
  private UploadRentAfterPicture target;

  @UiThread
  public UploadRentAfterPicture_ViewBinding(UploadRentAfterPicture target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadRentAfterPicture_ViewBinding(UploadRentAfterPicture target, View source) {
    this.target = target;

    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mUploadTips = Utils.findRequiredViewAsType(source, R.id.upload_tips, "field 'mUploadTips'", TextView.class);
    target.mPhotoViews = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'mPhotoViews'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadRentAfterPicture target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDesc = null;
    target.mUploadTips = null;
    target.mPhotoViews = null;
  }
}
