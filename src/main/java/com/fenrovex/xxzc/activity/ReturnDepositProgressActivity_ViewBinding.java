/*
 * Wires the deposit-return progress screen's views into the activity's fields and sends taps on
 * the cancel view to the activity's onClick. The constructor looks up every view by id under one
 * source view, and that source defaults to the window's decor view. It keeps the target and the
 * cancel view. unbind later uses both to clear the fields and detach the listener, and it may run
 * only once per binding.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

import moe.feng.common.stepperview.VerticalStepperItemView;

public class ReturnDepositProgressActivity_ViewBinding implements Unbinder {
  private ReturnDepositProgressActivity target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View viewCancelReturn;

  @UiThread
  public ReturnDepositProgressActivity_ViewBinding(ReturnDepositProgressActivity target) {
    // The decor view holds the whole window, so this constructor only works after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDepositProgressActivity_ViewBinding(final ReturnDepositProgressActivity target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mStepOneView = Utils.findRequiredViewAsType(source, R.id.step_one, "field 'mStepOneView'", VerticalStepperItemView.class);
    target.mStepTwoView = Utils.findRequiredViewAsType(source, R.id.step_two, "field 'mStepTwoView'", VerticalStepperItemView.class);
    target.mStepThreeView = Utils.findRequiredViewAsType(source, R.id.step_three, "field 'mStepThreeView'", VerticalStepperItemView.class);
    target.mReturnMoney = Utils.findRequiredViewAsType(source, R.id.return_money, "field 'mReturnMoney'", TextView.class);
    target.mReturnDetail = Utils.findRequiredViewAsType(source, R.id.return_detail, "field 'mReturnDetail'", TextView.class);
    // The description names the onClick method, which appears in the error raised if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.cancel_return, "method 'onClick'");
    viewCancelReturn = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDepositProgressActivity target = this.target;
    // A second unbind call fails here instead of silently clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mState = null;
    target.mStepOneView = null;
    target.mStepTwoView = null;
    target.mStepThreeView = null;
    target.mReturnMoney = null;
    target.mReturnDetail = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    viewCancelReturn.setOnClickListener(null);
    viewCancelReturn = null;
  }
}
