/*
 * Finds the photo pager, back icon and title text in a view hierarchy and assigns them to activity
 * fields; unbind() clears the stored target, then nulls each field, so a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // Defaults the search root to the window's decor view, covering the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view's type differs; the quoted text names
    // the field in the message.
    target.mVpPhotoView = Utils.findRequiredViewAsType(source, R.id.vp_photo_view, "field 'mVpPhotoView'", ViewPager.class);
    target.mIvNavBack = Utils.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'mIvNavBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpPhotoView = null;
    target.mIvNavBack = null;
    target.mTvTitle = null;
  }
}
