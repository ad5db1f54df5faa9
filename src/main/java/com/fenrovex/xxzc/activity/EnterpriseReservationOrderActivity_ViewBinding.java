/*
 * Binds the reservation activity's views and click targets in the ButterKnife style. The
 * constructor looks up each required view in the source tree and assigns it to the activity's
 * package-visible fields, and unbind reverses that. Only the two choose rows get listeners here,
 * each a debouncing listener that forwards to the activity's onClick; the header's nav view is
 * wired in the activity itself. Construct it after the content view is set, and call unbind once,
 * since a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class EnterpriseReservationOrderActivity_ViewBinding implements Unbinder {
  private EnterpriseReservationOrderActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View viewChooseStart;

  private View viewChooseEnd;

  @UiThread
  public EnterpriseReservationOrderActivity_ViewBinding(
      EnterpriseReservationOrderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseReservationOrderActivity_ViewBinding(
      final EnterpriseReservationOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the string
    // names the field in that error.
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    target.mTvStartWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_start_week_time, "field 'mTvStartWeekTime'", TextView.class);
    target.mTvPleaseChooseStart = Utils.findRequiredViewAsType(source, R.id.tv_please_choose_start, "field 'mTvPleaseChooseStart'", TextView.class);
    target.mTvDuringTime = Utils.findRequiredViewAsType(source, R.id.tv_during_time, "field 'mTvDuringTime'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvEndWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_end_week_time, "field 'mTvEndWeekTime'", TextView.class);
    target.mTvPleaseChooseEnd = Utils.findRequiredViewAsType(source, R.id.tv_please_choose_end, "field 'mTvPleaseChooseEnd'", TextView.class);
    target.mLvCars = Utils.findRequiredViewAsType(source, R.id.lv_cars, "field 'mLvCars'", ListView.class);
    target.mEmptyCar = Utils.findRequiredViewAsType(source, R.id.ll_no_car_nearby, "field 'mEmptyCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_start, "method 'onClick'");
    viewChooseStart = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_end, "method 'onClick'");
    viewChooseEnd = view;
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
    EnterpriseReservationOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartDate = null;
    target.mTvStartWeekTime = null;
    target.mTvPleaseChooseStart = null;
    target.mTvDuringTime = null;
    target.mTvEndDate = null;
    target.mTvEndWeekTime = null;
    target.mTvPleaseChooseEnd = null;
    target.mLvCars = null;
    target.mEmptyCar = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewChooseStart.setOnClickListener(null);
    viewChooseStart = null;
    viewChooseEnd.setOnClickListener(null);
    viewChooseEnd = null;
  }
}
