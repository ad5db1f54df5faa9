/*
 * Assigns the title text, left icon and button container found by ID to the button's fields,
 * failing through Utils.findRequiredViewAsType if a view is missing or has another type. unbind
 * clears the three fields and the target, and a second call throws IllegalStateException.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CommonBottomButton_ViewBinding implements Unbinder {
  private CommonBottomButton target;

  @UiThread
  public CommonBottomButton_ViewBinding(CommonBottomButton target) {
    // The button is its own root, so lookups run inside it.
    this(target, target);
  }

  @UiThread
  public CommonBottomButton_ViewBinding(CommonBottomButton target, View source) {
    this.target = target;

    target.mTvBtTitle = Utils.findRequiredViewAsType(source, R.id.tv_bt_title, "field 'mTvBtTitle'", TextView.class);
    target.mIvIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvIconLeft'", ImageView.class);
    target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBottomButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBtTitle = null;
    target.mIvIconLeft = null;
    target.mLlButton = null;
  }
}
