/*
 * Binds MyWalletActivity's three text fields and attaches click listeners to four rows: balance
 * description, coupon, deposit and recharge. Each listener calls the activity's onClick with the
 * tapped view, whose id selects the action. Views holding listeners are kept in fields so unbind
 * can detach them. unbind also nulls the text fields and throws if the bindings were already
 * cleared, and the one-argument constructor resolves everything within the activity window's decor
 * view.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * These four fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View viewBalanceDesc;

  private View viewBalanceRecharge;

  private View viewDeposit;

  private View viewCoupon;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mCouponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'mCouponNum'", TextView.class);
    target.mTvDepositStatus = Utils.findRequiredViewAsType(source, R.id.tv_deposit_status, "field 'mTvDepositStatus'", TextView.class);
    // The description string is used in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_balance_desc, "method 'onClick'");
    viewBalanceDesc = view;
    // The debouncing listener collapses rapid repeated taps before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deposit, "method 'onClick'");
    viewDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_recharge, "method 'onClick'");
    viewBalanceRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mCouponNum = null;
    target.mTvDepositStatus = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    viewBalanceDesc.setOnClickListener(null);
    viewBalanceDesc = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewDeposit.setOnClickListener(null);
    viewDeposit = null;
    viewBalanceRecharge.setOnClickListener(null);
    viewBalanceRecharge = null;
  }
}
