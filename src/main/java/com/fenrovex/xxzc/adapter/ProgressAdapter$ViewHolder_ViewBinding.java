/*
 * Finds the seven views of a progress row and stores them in the holder's fields: the title,
 * description and time texts, two timeline segments, the status icon and the bottom divider.
 * unbind nulls all seven fields and refuses a second call.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProgressAdapter.ViewHolder target;

  @UiThread
  public ProgressAdapter$ViewHolder_ViewBinding(ProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The segments and divider are bound as plain Views, since the adapter only sets their
    // background and visibility.
    target.mVLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'mVLine1'");
    target.mVLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'mVLine2'");
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a double release fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvTime = null;
    target.mVLine1 = null;
    target.mVLine2 = null;
    target.mIvStatus = null;
    target.mBottomLine = null;
  }
}
