/*
 * Binds the two back-to-wallet views of the success screen. Each view is found by id, cast to its
 * field type, stored, and given a debounced listener that forwards to the activity's onClick.
 * unbind clears both fields, detaches both listeners and releases the target, and a second call
 * throws.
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

public class ReturnDepositSuccessActivity_ViewBinding implements Unbinder {
  private ReturnDepositSuccessActivity target;

  private View viewBackToWalletNav;

  private View viewBackToWallet;

  @UiThread
  public ReturnDepositSuccessActivity_ViewBinding(ReturnDepositSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDepositSuccessActivity_ViewBinding(final ReturnDepositSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_to_wallet_nav, "field 'mIvBackToWalletNav' and method 'onClick'");
    // castView fails if the view with this id is not an ImageView, so a layout change of type
    // surfaces at bind time.
    target.mIvBackToWalletNav = Utils.castView(view, R.id.iv_back_to_wallet_nav, "field 'mIvBackToWalletNav'", ImageView.class);
    viewBackToWalletNav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The local view variable is reused, and the first view is already saved in
    // viewBackToWalletNav.
    view = Utils.findRequiredView(source, R.id.tv_back_to_wallet, "field 'mTvBackToWallet' and method 'onClick'");
    target.mTvBackToWallet = Utils.castView(view, R.id.tv_back_to_wallet, "field 'mTvBackToWallet'", TextView.class);
    viewBackToWallet = view;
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
    ReturnDepositSuccessActivity target = this.target;
    // The target being null marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackToWalletNav = null;
    target.mTvBackToWallet = null;

    // Each stored view loses its listener so it no longer holds the activity.
    viewBackToWalletNav.setOnClickListener(null);
    viewBackToWalletNav = null;
    viewBackToWallet.setOnClickListener(null);
    viewBackToWallet = null;
  }
}
