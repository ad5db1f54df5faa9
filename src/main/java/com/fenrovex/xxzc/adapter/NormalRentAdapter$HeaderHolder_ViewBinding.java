/*
 * Wires the header holder's banner and indicator-row fields to views looked up by id in the header
 * item view, and clears them again in unbind so the holder no longer refers to those views.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.youth.banner.Banner;

public class NormalRentAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private NormalRentAdapter.HeaderHolder target;

  @UiThread
  public NormalRentAdapter$HeaderHolder_ViewBinding(NormalRentAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mPoints'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRentAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mPoints = null;
  }
}
