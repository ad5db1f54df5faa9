/*
 * Binds BalanceActivity's eight view fields to views found by id under a source view. It attaches
 * DebouncingOnClickListeners to four views (see all, processing funds, recharge and withdraw), and
 * each forwards the click to target.onViewClicked, where the id picks the screen to open. Recharge
 * and withdraw are only click targets and have no field in the activity. Each clickable view is
 * kept in its own field so unbind can later detach its listener. unbind nulls every bound field,
 * clears the four listeners, and throws if it is called a second time.
 */
package com.fenrovex.xxzc.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.coupon.RatioRelativeLayout;

import me.grantland.widget.AutofitTextView;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View viewSeeAll;

  private View viewProcessingFunds;

  private View viewRecharge;

  private View viewWithdraw;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'mTvBalanceValue'", AutofitTextView.class);
    // This view is both a field and a click target, so it is fetched once with findRequiredView
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.bt_see_all, "field 'mBtSeeAll' and method 'onViewClicked'");
    target.mBtSeeAll = Utils.castView(view, R.id.bt_see_all, "field 'mBtSeeAll'", TextView.class);
    // Kept so unbind can remove this listener.
    viewSeeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
    target.mLlLogContainer = Utils.findRequiredViewAsType(source, R.id.ll_log_container, "field 'mLlLogContainer'", LinearLayout.class);
    target.mRlCardContainer = Utils.findRequiredViewAsType(source, R.id.rl_card_container, "field 'mRlCardContainer'", RatioRelativeLayout.class);
    target.mIvCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'mIvCardBg'", ImageView.class);
    // The processing notice is clickable as a whole layout. Its click opens FundProcessingActivity
    // even though it is only visible when the count is positive.
    view = Utils.findRequiredView(source, R.id.ll_processing_funds, "field 'mLlProcessingFunds' and method 'onViewClicked'");
    target.mLlProcessingFunds = Utils.castView(view, R.id.ll_processing_funds, "field 'mLlProcessingFunds'", LinearLayout.class);
    viewProcessingFunds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvProcessingMsg = Utils.findRequiredViewAsType(source, R.id.tv_processing_msg, "field 'mTvProcessingMsg'", TextView.class);
    // There is no field for the recharge button; it is found only to attach the listener, and it
    // still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_recharge, "method 'onViewClicked'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalanceValue = null;
    target.mBtSeeAll = null;
    target.mLlNoInfo = null;
    target.mLlLogContainer = null;
    target.mRlCardContainer = null;
    target.mIvCardBg = null;
    target.mLlProcessingFunds = null;
    target.mTvProcessingMsg = null;

    // Each stored click view has its listener removed before its reference is dropped.
    viewSeeAll.setOnClickListener(null);
    viewSeeAll = null;
    viewProcessingFunds.setOnClickListener(null);
    viewProcessingFunds = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
