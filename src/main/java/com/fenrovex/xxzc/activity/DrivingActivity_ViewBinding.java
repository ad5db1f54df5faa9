/*
 * Connects the driving screen's layout to its activity. The constructor finds sixteen views under
 * a root view and assigns them to the activity's fields. It also attaches a debouncing click
 * listener to eleven views that all call the same onClick(v), which must tell them apart by the
 * clicked view. The listened views are kept in this object's fields so unbind can detach every
 * listener and then clear the activity's fields. Build it after the activity's layout is set, and
 * call unbind only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class DrivingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a repeated unbind throw
   * instead of running twice.
   */
  private DrivingActivity target;

  /**
   * Each view field below keeps the exact view that was given a listener, because nine of these
   * views have no activity field and unbind needs every one of them to detach its listener.
   */
  private View viewLlFineTip;

  private View viewMoreFunction;

  private View viewLlLeft;

  private View viewLlReturnOutlets;

  private View viewIbUnlock;

  private View viewIbLock;

  private View viewIbWhistle;

  private View viewIbUnignite;

  private View viewIbIgnite;

  private View viewReturnCar;

  private View viewConditionReport;

  @UiThread
  public DrivingActivity_ViewBinding(DrivingActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; if setContentView has not run yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingActivity_ViewBinding(final DrivingActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the field in its message; a failure leaves the fields bound earlier in this
    // constructor already set.
    View view;
    target.mTvLeftValue = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'mTvLeftValue'", TextView.class);
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mTvBattery'", TextView.class);
    target.mTvReturnPointCount = Utils.findRequiredViewAsType(source, R.id.tv_return_point_count, "field 'mTvReturnPointCount'", TextView.class);
    // The toggle is bound as a field only; this binding attaches no listener to it.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", ToggleButton.class);
    // Looked up as a raw View and then cast, so one lookup serves both the field and the click
    // listener; the description string names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.ll_fine_tip, "field 'mLlFineTip' and method 'onClick'");
    target.mLlFineTip = Utils.castView(view, R.id.ll_fine_tip, "field 'mLlFineTip'", LinearLayout.class);
    viewLlFineTip = view;
    // The debouncing listener ignores further clicks until a re-enable step posted to the main
    // thread has run, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, since the activity uses one handler for all eleven
        // targets.
        target.onClick(v);
      }
    });
    target.mTvFineTip = Utils.findRequiredViewAsType(source, R.id.tv_fine_tip, "field 'mTvFineTip'", TextView.class);
    target.mTvReturnPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_point_title, "field 'mTvReturnPointTitle'", TextView.class);
    target.mTvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'mTvReturnTime'", TextView.class);
    target.mLlReturnOutletsContainer = Utils.findRequiredViewAsType(source, R.id.ll_return_outlets_container, "field 'mLlReturnOutletsContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mLlCarInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_info_container, "field 'mLlCarInfoContainer'", LinearLayout.class);
    target.mRlPanelContainer = Utils.findRequiredViewAsType(source, R.id.rl_panel_container, "field 'mRlPanelContainer'", RelativeLayout.class);
    target.mTvParkingFeeTip = Utils.findRequiredViewAsType(source, R.id.tv_parking_fee_tip, "field 'mTvParkingFeeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_functions, "field 'mMoreFunction' and method 'onClick'");
    target.mMoreFunction = Utils.castView(view, R.id.tv_more_functions, "field 'mMoreFunction'", TextView.class);
    viewMoreFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only click targets: no activity field is set, so the activity
    // reaches them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClick'");
    viewLlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_outlets, "method 'onClick'");
    viewLlReturnOutlets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_unlock, "method 'onClick'");
    viewIbUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_lock, "method 'onClick'");
    viewIbLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_whistle, "method 'onClick'");
    viewIbWhistle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_unignite, "method 'onClick'");
    viewIbUnignite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_ignite, "method 'onClick'");
    viewIbIgnite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_car, "method 'onClick'");
    viewReturnCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_report, "method 'onClick'");
    viewConditionReport = view;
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
    DrivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call hits the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so using any of them
    // after unbind throws NullPointerException.
    target.mTvLeftValue = null;
    target.mTvLeftTitle = null;
    target.mTvMileage = null;
    target.mTvBattery = null;
    target.mTvReturnPointCount = null;
    target.mSwitchButton = null;
    target.mLlFineTip = null;
    target.mTvFineTip = null;
    target.mTvReturnPointTitle = null;
    target.mTvReturnTime = null;
    target.mLlReturnOutletsContainer = null;
    target.mScrollView = null;
    target.mLlCarInfoContainer = null;
    target.mRlPanelContainer = null;
    target.mTvParkingFeeTip = null;
    target.mMoreFunction = null;

    // The anonymous listeners hold the activity as target, so detaching them matters. Left
    // attached, the views would keep the activity reachable, and a tap would call onClick on an
    // unbound activity.
    viewLlFineTip.setOnClickListener(null);
    viewLlFineTip = null;
    viewMoreFunction.setOnClickListener(null);
    viewMoreFunction = null;
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewLlReturnOutlets.setOnClickListener(null);
    viewLlReturnOutlets = null;
    viewIbUnlock.setOnClickListener(null);
    viewIbUnlock = null;
    viewIbLock.setOnClickListener(null);
    viewIbLock = null;
    viewIbWhistle.setOnClickListener(null);
    viewIbWhistle = null;
    viewIbUnignite.setOnClickListener(null);
    viewIbUnignite = null;
    viewIbIgnite.setOnClickListener(null);
    viewIbIgnite = null;
    viewReturnCar.setOnClickListener(null);
    viewReturnCar = null;
    viewConditionReport.setOnClickListener(null);
    viewConditionReport = null;
  }
}
