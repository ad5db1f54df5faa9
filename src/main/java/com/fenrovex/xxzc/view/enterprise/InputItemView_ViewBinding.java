/*
 * Connects InputItemView's fields to views looked up by id under a source view, and routes clicks
 * on the code button to the target's onClick through a debouncing listener. unbind nulls every
 * field and detaches that listener; it may run only once per binding.
 */
package com.fenrovex.xxzc.view.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class InputItemView_ViewBinding implements Unbinder {
  private InputItemView target;

  private View clickView;

  @UiThread
  public InputItemView_ViewBinding(InputItemView target) {
    // The target itself serves as the root that the view ids are searched under.
    this(target, target);
  }

  @UiThread
  public InputItemView_ViewBinding(final InputItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // message names the field.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_get_very_code, "field 'mBtGetVeryCode' and method 'onClick'");
    target.mBtGetVeryCode = Utils.castView(view, R.id.bt_get_very_code, "field 'mBtGetVeryCode'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    clickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Only bt_get_very_code gets a listener
    // here; et_content's listener is set by InputItemView itself in mode 4.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtOtherType = Utils.findRequiredViewAsType(source, R.id.et_other_type, "field 'mEtOtherType'", EditText.class);
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mFlInputArea = Utils.findRequiredViewAsType(source, R.id.fl_input_area, "field 'mFlInputArea'", FrameLayout.class);
    target.mTvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'mTvInputCount'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InputItemView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mBtGetVeryCode = null;
    target.mEtOtherType = null;
    target.mTvCountdown = null;
    target.mIvArrow = null;
    target.mFlInputArea = null;
    target.mTvInputCount = null;
    target.mDivider = null;

    // Detaching the listener stops the button from holding a reference to the unbound target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
