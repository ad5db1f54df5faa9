/*
 * Fills the activity's view fields by looking up each id under a root view and checking its type,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. unbind may run only once; a second call throws IllegalStateException.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CustomerItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CustomerCenterActivity target;

  @UiThread
  public CustomerCenterActivity_ViewBinding(CustomerCenterActivity target) {
    // Uses the decor view as root, so the layout must already be set, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerCenterActivity_ViewBinding(CustomerCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field text
    // goes into that error message.
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mCouponItem = Utils.findRequiredViewAsType(source, R.id.item_Coupon, "field 'mCouponItem'", CustomerItem.class);
    target.mDepositItem = Utils.findRequiredViewAsType(source, R.id.item_deposit, "field 'mDepositItem'", CustomerItem.class);
    target.mBalanceItem = Utils.findRequiredViewAsType(source, R.id.item_balance, "field 'mBalanceItem'", CustomerItem.class);
    target.mInviteFriends = Utils.findRequiredViewAsType(source, R.id.item_invite, "field 'mInviteFriends'", CustomerItem.class);
    target.mViolationItem = Utils.findRequiredViewAsType(source, R.id.item_violation, "field 'mViolationItem'", CustomerItem.class);
    target.mOffsersItem = Utils.findRequiredViewAsType(source, R.id.item_offers, "field 'mOffsersItem'", CustomerItem.class);
    // Looked up without a type check, since the field is a plain View.
    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.status_bar_placeholder, "field 'mStatusBarPlaceholder'");
    target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mCivAvatar = null;
    target.mTvNickname = null;
    target.mCouponItem = null;
    target.mDepositItem = null;
    target.mBalanceItem = null;
    target.mInviteFriends = null;
    target.mViolationItem = null;
    target.mOffsersItem = null;
    target.mStatusBarPlaceholder = null;
    target.mIvGrade = null;
  }
}
