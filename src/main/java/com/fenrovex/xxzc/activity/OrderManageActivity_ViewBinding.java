/*
 * Assigns OrderManageActivity's four view fields from a source view and routes taps on the date
 * and car filter views to its onClick. It uses ButterKnife's DebouncingOnClickListener, which
 * drops rapid repeat taps. unbind clears the fields and detaches both listeners, and it may run
 * only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.SillyListView;

public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  /**
   * Kept so unbind can detach the click listener from the date filter view.
   */
  private View dateFilterView;

  private View carFilterView;

  @androidx.annotation.UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public OrderManageActivity_ViewBinding(final OrderManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required view must exist with the expected type; otherwise the Utils lookup fails,
    // naming the field in its message.
    target.mLvOrdersList = Utils.findRequiredViewAsType(source, R.id.lv_orders_list, "field 'mLvOrdersList'", SillyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_filter, "field 'mTvDateFilter' and method 'onClick'");
    target.mTvDateFilter = Utils.castView(view, R.id.tv_date_filter, "field 'mTvDateFilter'", TextView.class);
    dateFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_car_filter, "field 'mTvCarFilter' and method 'onClick'");
    target.mTvCarFilter = Utils.castView(view, R.id.tv_car_filter, "field 'mTvCarFilter'", TextView.class);
    carFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageActivity target = this.target;
    // A second call throws, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvOrdersList = null;
    target.mTvDateFilter = null;
    target.mLlNoInfo = null;
    target.mTvCarFilter = null;

    dateFilterView.setOnClickListener(null);
    dateFilterView = null;
    carFilterView.setOnClickListener(null);
    carFilterView = null;
  }
}
