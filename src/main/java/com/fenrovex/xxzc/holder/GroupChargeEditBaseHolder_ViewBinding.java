/*
 * Generated ButterKnife binding for the shared header views. The constructor assigns the header
 * layout, title and toggle, and unbind nulls them and marks the binding cleared so a second unbind
 * throws.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class GroupChargeEditBaseHolder_ViewBinding implements Unbinder {
  private GroupChargeEditBaseHolder target;

  /**
   * Subclass bindings call this constructor first, so these fields are set before any subclass
   * field lookup.
   */
  @UiThread
  public GroupChargeEditBaseHolder_ViewBinding(GroupChargeEditBaseHolder target,
      View source) {
    this.target = target;

    target.mLlPackHeader = Utils.findRequiredViewAsType(source, R.id.ll_pack_header, "field 'mLlPackHeader'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChargeEditBaseHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the three base fields are cleared here, and subclass bindings clear their own fields
    // before calling this.
    target.mLlPackHeader = null;
    target.mTvTitle = null;
    target.mSwitchButton = null;
  }
}
