/*
 * Looks up the Lottie view by id, stores it in CoinLottieDialog's field, and clears that field on
 * unbind; a second unbind throws. The one-argument constructor searches the dialog window's decor
 * view, so the content view must already be set.
 */
package com.fenrovex.xxzc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrovex.xxzc.R;

public class CoinLottieDialog_ViewBinding implements Unbinder {
  private CoinLottieDialog target;

  @UiThread
  public CoinLottieDialog_ViewBinding(CoinLottieDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinLottieDialog_ViewBinding(CoinLottieDialog target, View source) {
    this.target = target;

    target.mLavXiangMoney = Utils.findRequiredViewAsType(source, R.id.lav_xiang_money, "field 'mLavXiangMoney'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinLottieDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLavXiangMoney = null;
  }
}
