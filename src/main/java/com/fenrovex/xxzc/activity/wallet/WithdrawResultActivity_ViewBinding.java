/*
 * Binds the withdraw result screen's views to the activity's fields and sends cancel button clicks
 * to the activity's onClick; unbind undoes all of it. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content must already be set when it runs.
 * Every lookup is required, so a missing or wrongly typed view throws here instead of leaving a
 * null field. A binding can be cleared only once.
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
import com.fenrovex.xxzc.view.CommonBottomButton;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity activity;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View cancelButton;

  @UiThread
  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity activity) {
    // Searches the whole window hierarchy rather than one subtree.
    this(activity, activity.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    WithdrawResultActivity activity = this.activity;
    // A second unbind finds the reference already nulled and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a repeated call fails at the check above and
    // does no partial work.
    this.activity = null;

    activity.mIvStatusIcon = null;
    activity.mTvStatusDesc = null;
    activity.mTvTime = null;
    activity.mTvAmount = null;
    activity.mTvWithdrawWay = null;
    activity.mTvRealName = null;
    activity.mTvAccount = null;
    activity.mBtCancel = null;
    activity.mLlRejectReason = null;
    activity.mTvRejectReason = null;

    // Removing the listener drops the anonymous listener, and with it the activity it captured,
    // from the view.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }

  @UiThread
  public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity activity, View view) {
    this.activity = activity;

    activity.mIvStatusIcon = Utils.findRequiredViewAsType(view, R.id.iv_status_icon, "field 'mIvStatusIcon'", ImageView.class);
    activity.mTvStatusDesc = Utils.findRequiredViewAsType(view, R.id.tv_status_desc, "field 'mTvStatusDesc'", TextView.class);
    activity.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    activity.mTvAmount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    activity.mTvWithdrawWay = Utils.findRequiredViewAsType(view, R.id.tv_withdraw_way, "field 'mTvWithdrawWay'", TextView.class);
    activity.mTvRealName = Utils.findRequiredViewAsType(view, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    activity.mTvAccount = Utils.findRequiredViewAsType(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // Looked up once as a plain View because the same view both fills mBtCancel and receives the
    // click listener.
    View cancelView = Utils.findRequiredView(view, R.id.bt_cancel, "field 'mBtCancel' and method 'onClick'");
    activity.mBtCancel = Utils.castView(cancelView, R.id.bt_cancel, "field 'mBtCancel'", CommonBottomButton.class);
    cancelButton = cancelView;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap triggers the
    // activity's onClick only once.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mLlRejectReason = Utils.findRequiredViewAsType(view, R.id.ll_reject_reason, "field 'mLlRejectReason'", LinearLayout.class);
    activity.mTvRejectReason = Utils.findRequiredViewAsType(view, R.id.tv_reject_reason, "field 'mTvRejectReason'", TextView.class);
  }
}
