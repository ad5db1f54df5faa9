/*
 * Connects the rent-success screen's layout to its activity: the constructor finds each required
 * view by id, stores it in the activity's fields and attaches click listeners, and unbind reverses
 * all of it. Every click listener here forwards to the single target.onClick, so that method must
 * tell the views apart by id. Views that need a click listener are also kept in this object's
 * fields, because unbind has to reach them to detach the listeners. Unbind clears the activity's
 * fields, then detaches the listeners; it may run only once per binding.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ImageTextView;

public class RentSuccessAndOpenActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private RentSuccessAndOpenActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field for this view is
   * nulled separately.
   */
  private View itReturnOutletsView;

  private View llPickInAdvanceView;

  private View rlOpenView;

  private View tvCancelOrderView;

  private View navFindCarView;

  private View itWhistleView;

  private View itConditionReportView;

  @UiThread
  public RentSuccessAndOpenActivity_ViewBinding(RentSuccessAndOpenActivity target) {
    // Binding against the window's decor view lets every id in the activity's content be found
    // from one root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentSuccessAndOpenActivity_ViewBinding(final RentSuccessAndOpenActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout change fails here at bind time rather than later with a null field.
    target.mTvCountdownTime = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time, "field 'mTvCountdownTime'", TextView.class);
    target.mLlPickTimeLeft = Utils.findRequiredViewAsType(source, R.id.ll_pick_time_left, "field 'mLlPickTimeLeft'", LinearLayout.class);
    target.mTvPickCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_car_address, "field 'mTvPickCarAddress'", TextView.class);
    target.mTvWarningMsg = Utils.findRequiredViewAsType(source, R.id.tv_warning_msg, "field 'mTvWarningMsg'", TextView.class);
    target.mTvCarLicense = Utils.findRequiredViewAsType(source, R.id.tv_car_license, "field 'mTvCarLicense'", TextView.class);
    target.mTvBrandModel = Utils.findRequiredViewAsType(source, R.id.tv_brand_model, "field 'mTvBrandModel'", TextView.class);
    // One lookup serves two purposes: the view is cast into the activity field and also kept
    // locally so a listener can be attached and later removed.
    view = Utils.findRequiredView(source, R.id.it_return_outlets, "field 'mItReturnOutlets' and method 'onClick'");
    target.mItReturnOutlets = Utils.castView(view, R.id.it_return_outlets, "field 'mItReturnOutlets'", ImageTextView.class);
    itReturnOutletsView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_in_advance, "field 'mLlPickInAdvance' and method 'onClick'");
    target.mLlPickInAdvance = Utils.castView(view, R.id.ll_pick_in_advance, "field 'mLlPickInAdvance'", LinearLayout.class);
    llPickInAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAdVanceArea = Utils.findRequiredViewAsType(source, R.id.ll_advance_area, "field 'mLlAdVanceArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_open_get_car, "field 'mRlOpen' and method 'onClick'");
    target.mRlOpen = Utils.castView(view, R.id.rl_open_get_car, "field 'mRlOpen'", RelativeLayout.class);
    rlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlOpenContainer = Utils.findRequiredViewAsType(source, R.id.rl_open_container, "field 'mRlOpenContainer'", RelativeLayout.class);
    target.mLlCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'mLlCarInfo'", LinearLayout.class);
    target.mTvOpenTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_title, "field 'mTvOpenTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view type may carry this id.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    // This view needs only the click listener, so the activity gets no field for it, but the
    // binding still keeps a reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_find_car, "method 'onClick'");
    navFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_whistle, "method 'onClick'");
    itWhistleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_condition_report, "method 'onClick'");
    itConditionReportView = view;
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
    RentSuccessAndOpenActivity target = this.target;
    // A second unbind, or one after the bindings are cleared, fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountdownTime = null;
    target.mLlPickTimeLeft = null;
    target.mTvPickCarAddress = null;
    target.mTvWarningMsg = null;
    target.mTvCarLicense = null;
    target.mTvBrandModel = null;
    target.mItReturnOutlets = null;
    target.mLlPickInAdvance = null;
    target.mLlAdVanceArea = null;
    target.mRlOpen = null;
    target.mRlOpenContainer = null;
    target.mLlCarInfo = null;
    target.mTvOpenTitle = null;
    target.mContainer = null;

    // The anonymous listeners hold the activity, so detaching them drops the views' last path back
    // to it; the view references are nulled afterwards.
    itReturnOutletsView.setOnClickListener(null);
    itReturnOutletsView = null;
    llPickInAdvanceView.setOnClickListener(null);
    llPickInAdvanceView = null;
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    navFindCarView.setOnClickListener(null);
    navFindCarView = null;
    itWhistleView.setOnClickListener(null);
    itWhistleView = null;
    itConditionReportView.setOnClickListener(null);
    itConditionReportView = null;
  }
}
