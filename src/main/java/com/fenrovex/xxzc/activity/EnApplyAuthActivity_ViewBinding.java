/*
 * Binds the views of EnApplyAuthActivity's layout into its fields with ButterKnife and sends taps
 * on three text views to the activity's single onClick. The constructor looks up each id under the
 * source view and assigns it to the activity. It keeps the three clickable views in private fields
 * so that unbind can later detach their listeners. unbind runs once, after construction, and nulls
 * every bound field so the activity no longer holds the views.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

/**
 * The target is held from construction until unbind, and a null target marks a cleared binding.
 */
public class EnApplyAuthActivity_ViewBinding implements Unbinder {
  private EnApplyAuthActivity target;

  /**
   * This view is kept only so unbind can remove its click listener. The activity field holds the
   * same instance cast to TextView.
   */
  private View clickRefreshView;

  private View recreateOrderView;

  private View cancelOrderView;

  @UiThread
  public EnApplyAuthActivity_ViewBinding(EnApplyAuthActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the content set by
    // setContentView. Binding before setContentView makes every required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnApplyAuthActivity_ViewBinding(final EnApplyAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the quoted text, if
    // the id is absent or the view is not of the given class. A layout change therefore shows up
    // at bind time rather than as a later null.
    target.mIvEnAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_en_auth_status, "field 'mIvEnAuthStatus'", ImageView.class);
    target.mTvAuthMsg = Utils.findRequiredViewAsType(source, R.id.tv_auth_msg, "field 'mTvAuthMsg'", TextView.class);
    target.mTvEnOrderSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_en_order_serial_num, "field 'mTvEnOrderSerialNum'", TextView.class);
    target.mTvEnEndTime = Utils.findRequiredViewAsType(source, R.id.tv_en_end_time, "field 'mTvEnEndTime'", TextView.class);
    target.mTvEnApplyType = Utils.findRequiredViewAsType(source, R.id.tv_en_apply_type, "field 'mTvEnApplyType'", TextView.class);
    target.mTvEnApplyDesc = Utils.findRequiredViewAsType(source, R.id.tv_en_apply_desc, "field 'mTvEnApplyDesc'", TextView.class);
    // The view is found once as a plain View and then cast for the field, so one instance serves
    // as both the field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_click_refresh, "field 'mTvClickRefresh' and method 'onClick'");
    target.mTvClickRefresh = Utils.castView(view, R.id.tv_click_refresh, "field 'mTvClickRefresh'", TextView.class);
    clickRefreshView = view;
    // The debounced listener drops repeat taps until the main thread has handled the first one. It
    // then passes the clicked view to the activity's shared onClick, which tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLicensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'mTvLicensePlate'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mTvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'mTvRefuseReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recreate_order, "field 'mTvRecreateOrder' and method 'onClick'");
    target.mTvRecreateOrder = Utils.castView(view, R.id.tv_recreate_order, "field 'mTvRecreateOrder'", TextView.class);
    recreateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder' and method 'onClick'");
    target.mTvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAuthTips = Utils.findRequiredViewAsType(source, R.id.auth_tip, "field 'mAuthTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnApplyAuthActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEnAuthStatus = null;
    target.mTvAuthMsg = null;
    target.mTvEnOrderSerialNum = null;
    target.mTvEnEndTime = null;
    target.mTvEnApplyType = null;
    target.mTvEnApplyDesc = null;
    target.mTvClickRefresh = null;
    target.mTvLicensePlate = null;
    target.mStartTime = null;
    target.mTvRefuseReason = null;
    target.mTvRecreateOrder = null;
    target.mTvCancelOrder = null;
    target.mAuthTips = null;

    // Removing each listener breaks the reference from the view back to the activity, which the
    // anonymous listener captured.
    clickRefreshView.setOnClickListener(null);
    clickRefreshView = null;
    recreateOrderView.setOnClickListener(null);
    recreateOrderView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}
