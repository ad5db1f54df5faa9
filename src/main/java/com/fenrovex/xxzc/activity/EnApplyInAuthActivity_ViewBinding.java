/*
 * Connects an EnApplyInAuthActivity's view fields to views looked up by id, and sends clicks on
 * the bottom button to the activity's onClick through a debouncing listener. The constructor fills
 * the fields and installs the listener, and unbind later nulls each field it set and removes the
 * listener. Between the two calls the binding holds the activity and the button view, and unbind
 * can succeed only once per binding.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public class EnApplyInAuthActivity_ViewBinding implements Unbinder {
  private EnApplyInAuthActivity activity;

  private View view;

  @androidx.annotation.UiThread
  public EnApplyInAuthActivity_ViewBinding(EnApplyInAuthActivity activity) {
    // Searching from the window's decor view lets any view in the activity's whole window be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public EnApplyInAuthActivity_ViewBinding(final EnApplyInAuthActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain every one of these views.
    activity.mIvAuthIcon = Utils.findRequiredViewAsType(source, R.id.iv_auth_icon, "field 'mIvAuthIcon'", ImageView.class);
    activity.mTvAuthTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_title, "field 'mTvAuthTitle'", TextView.class);
    activity.mTvAuthMsg = Utils.findRequiredViewAsType(source, R.id.tv_auth_msg, "field 'mTvAuthMsg'", TextView.class);
    activity.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    activity.mTvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
    activity.mTvCarModelType = Utils.findRequiredViewAsType(source, R.id.tv_car_model_type, "field 'mTvCarModelType'", TextView.class);
    activity.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mTvOrderSn'", TextView.class);
    activity.mTvUseCarType = Utils.findRequiredViewAsType(source, R.id.tv_use_car_type, "field 'mTvUseCarType'", TextView.class);
    activity.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    activity.mTvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'mTvReturnTime'", TextView.class);
    activity.mTvUseReason = Utils.findRequiredViewAsType(source, R.id.tv_use_reason, "field 'mTvUseReason'", TextView.class);
    // The button is kept in a field so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_button, "field 'mBtButton' and method 'onClick'");
    activity.mBtButton = Utils.castView(view, R.id.bt_button, "field 'mBtButton'", CommonBottomButton.class);
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnApplyInAuthActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity first makes a second unbind call throw at the check above instead of
    // clearing the fields again.
    activity = null;

    target.mIvAuthIcon = null;
    target.mTvAuthTitle = null;
    target.mTvAuthMsg = null;
    target.mIvCarImg = null;
    target.mTvPlate = null;
    target.mTvCarModelType = null;
    target.mTvOrderSn = null;
    target.mTvUseCarType = null;
    target.mTvStartTime = null;
    target.mTvReturnTime = null;
    target.mTvUseReason = null;
    target.mBtButton = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // button no longer keeps it reachable.
    view.setOnClickListener(null);
    view = null;
  }
}
