/*
 * Wires ReturnDepositActivityNew's fields to views under a root view and routes clicks on the
 * submit and reason views to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the root. The two clickable views are kept in their own fields so unbind
 * can remove their listeners after clearing the activity's fields. unbind works once and throws if
 * called again.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class ReturnDepositActivityNew_ViewBinding implements Unbinder {
  private ReturnDepositActivityNew target;

  /**
   * Kept only so unbind can detach this view's click listener; cleared afterwards.
   */
  private View submitView;

  private View reasonView;

  @UiThread
  public ReturnDepositActivityNew_ViewBinding(ReturnDepositActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDepositActivityNew_ViewBinding(final ReturnDepositActivityNew target, View source) {
    this.target = target;

    View view;
    target.mTvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'mTvDepositAmount'", TextView.class);
    target.mEtReturnDepositExplain = Utils.findRequiredViewAsType(source, R.id.et_return_deposit_explain, "field 'mEtReturnDepositExplain'", EditText.class);
    target.mTvTextInputNum = Utils.findRequiredViewAsType(source, R.id.tv_text_input_num, "field 'mTvTextInputNum'", TextView.class);
    target.mLlReturnReasonExplain = Utils.findRequiredViewAsType(source, R.id.ll_return_reason_explain, "field 'mLlReturnReasonExplain'", LinearLayout.class);
    // Clickable views are found as plain Views and then cast, so one reference serves both the
    // typed field and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid second
    // tap on submit may not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the submit view: typed field, kept reference and debounced click forwarding
    // to the activity's onClick.
    view = Utils.findRequiredView(source, R.id.tv_return_deposit_reason, "field 'mTvReturnDepositReason' and method 'onClick'");
    target.mTvReturnDepositReason = Utils.castView(view, R.id.tv_return_deposit_reason, "field 'mTvReturnDepositReason'", TextView.class);
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", RelativeLayout.class);
    target.mLlReasonTitle = Utils.findRequiredViewAsType(source, R.id.ll_reason_title, "field 'mLlReasonTitle'", LinearLayout.class);
    target.mRlReasons = Utils.findRequiredViewAsType(source, R.id.rl_reasons, "field 'mRlReasons'", RelativeLayout.class);
    target.mDepositTips = Utils.findRequiredViewAsType(source, R.id.deposit_tips, "field 'mDepositTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDepositActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDepositAmount = null;
    target.mEtReturnDepositExplain = null;
    target.mTvTextInputNum = null;
    target.mLlReturnReasonExplain = null;
    target.mTvSubmit = null;
    target.mTvReturnDepositReason = null;
    target.mTvDetail = null;
    target.mLlHeader = null;
    target.mLlReasonTitle = null;
    target.mRlReasons = null;
    target.mDepositTips = null;

    // Removing the listeners drops their hold on the activity, which they capture through the
    // final target parameter.
    submitView.setOnClickListener(null);
    submitView = null;
    reasonView.setOnClickListener(null);
    reasonView = null;
  }
}
