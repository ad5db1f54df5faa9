/*
 * Binds the deposit screen's views into ViolationDepositActivity fields and sends clicks from four
 * views to the activity's single onClick handler; unbind undoes both. The one-argument constructor
 * searches under the window's decor view, so it must run after the activity has set its content
 * view. Each click-bound view is also kept in a private field of this class. That lets unbind
 * remove its listener even though the target's own fields are nulled first, and even for
 * bt_recharge, which has no target field at all.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ViolationDepositActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the binding is spent, and a second unbind throws.
   */
  private ViolationDepositActivity target;

  /**
   * Kept apart from target.mRefundContainer so unbind can still reach the view to detach its
   * listener.
   */
  private View viewRefundContainer;

  private View viewZhimaFree;

  private View viewMemberFree;

  /**
   * bt_recharge is bound only to onClick with no target field, so this is the sole reference
   * unbind can use.
   */
  private View viewRecharge;

  @UiThread
  public ViolationDepositActivity_ViewBinding(ViolationDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationDepositActivity_ViewBinding(final ViolationDepositActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source or the view has another type; the
    // quoted string only names the member in that error.
    target.mTvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'mTvDepositAmount'", TextView.class);
    target.mTvDepositDesc = Utils.findRequiredViewAsType(source, R.id.tv_deposit_desc, "field 'mTvDepositDesc'", TextView.class);
    target.mTvZhimaFreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhima_free_status, "field 'mTvZhimaFreeStatus'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_zhima_free, "field 'mLlZhimaFree' and method 'onClick'");
    target.mLlZhimaFree = Utils.castView(view, R.id.ll_zhima_free, "field 'mLlZhimaFree'", LinearLayout.class);
    viewZhimaFree = view;
    // The debouncing listener suppresses rapid repeat clicks. All four views share target.onClick,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMemberFreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_member_free_status, "field 'mTvMemberFreeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_free, "field 'mLlMemberFree' and method 'onClick'");
    target.mLlMemberFree = Utils.castView(view, R.id.ll_member_free, "field 'mLlMemberFree'", LinearLayout.class);
    viewMemberFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvZhimaFreeDesc = Utils.findRequiredViewAsType(source, R.id.tv_zhima_free_desc, "field 'mTvZhimaFreeDesc'", TextView.class);
    target.mTvMemberFreeDesc = Utils.findRequiredViewAsType(source, R.id.tv_member_free_desc, "field 'mTvMemberFreeDesc'", TextView.class);
    target.mBtRefund = Utils.findRequiredViewAsType(source, R.id.bt_refund, "field 'mBtRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_container, "field 'mRefundContainer' and method 'onClick'");
    target.mRefundContainer = view;
    viewRefundContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    // Only a click handler is wired here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.bt_recharge, "method 'onClick'");
    viewRecharge = view;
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
    ViolationDepositActivity target = this.target;
    // Guards against a second unbind, since target has already been nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDepositAmount = null;
    target.mTvDepositDesc = null;
    target.mTvZhimaFreeStatus = null;
    target.mLlZhimaFree = null;
    target.mTvMemberFreeStatus = null;
    target.mLlMemberFree = null;
    target.mTvZhimaFreeDesc = null;
    target.mTvMemberFreeDesc = null;
    target.mBtRefund = null;
    target.mRefundContainer = null;
    target.mContainer = null;

    // Listeners are detached so the views stop holding anonymous listeners that capture the
    // activity.
    viewZhimaFree.setOnClickListener(null);
    viewZhimaFree = null;
    viewMemberFree.setOnClickListener(null);
    viewMemberFree = null;
    viewRefundContainer.setOnClickListener(null);
    viewRefundContainer = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
