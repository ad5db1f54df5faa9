/*
 * Wires the station info fragment to its layout. It looks up eleven views into the fragment's
 * fields and attaches debounced click listeners to the picture, the distance text and the scan
 * view, all forwarding to onViewClicked. The three clickable views are also kept in this object so
 * unbind can detach their listeners. unbind clears the fragment's fields first, then removes the
 * listeners, and may run only once.
 */
package com.fenrovex.xxzc.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ChargingStationInfoFragment_ViewBinding implements Unbinder {
  private ChargingStationInfoFragment target;

  /**
   * Each clickable view is held here until unbind removes its listener.
   */
  private View viewPilePic;

  /**
   * The fragment has no field for the scan view, so this is its only reference here.
   */
  private View viewScan;

  private View viewPileDistance;

  @UiThread
  public ChargingStationInfoFragment_ViewBinding(
      final ChargingStationInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets a single lookup serve both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_pile_pic, "field 'mIvPilePic' and method 'onViewClicked'");
    target.mIvPilePic = Utils.castView(view, R.id.iv_pile_pic, "field 'mIvPilePic'", ImageView.class);
    viewPilePic = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's debounce
    // resets, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPileName = Utils.findRequiredViewAsType(source, R.id.tv_pile_name, "field 'mTvPileName'", TextView.class);
    target.mTvFastNum = Utils.findRequiredViewAsType(source, R.id.tv_fast_num, "field 'mTvFastNum'", TextView.class);
    target.mTvSlowNum = Utils.findRequiredViewAsType(source, R.id.tv_slow_num, "field 'mTvSlowNum'", TextView.class);
    target.mTvPileLocation = Utils.findRequiredViewAsType(source, R.id.tv_pile_location, "field 'mTvPileLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pile_distance, "field 'mTvPileDistance' and method 'onViewClicked'");
    target.mTvPileDistance = Utils.castView(view, R.id.tv_pile_distance, "field 'mTvPileDistance'", TextView.class);
    viewPileDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvParkingCharge = Utils.findRequiredViewAsType(source, R.id.tv_parking_charge, "field 'mTvParkingCharge'", TextView.class);
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    target.mTvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'mTvBusinessHours'", TextView.class);
    target.mTvServiceLine = Utils.findRequiredViewAsType(source, R.id.tv_service_line, "field 'mTvServiceLine'", TextView.class);
    // The scan view is looked up only to attach its listener and is stored only in viewScan.
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingStationInfoFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPilePic = null;
    target.mTvPileName = null;
    target.mTvFastNum = null;
    target.mTvSlowNum = null;
    target.mTvPileLocation = null;
    target.mTvPileDistance = null;
    target.mTvPrice = null;
    target.mTvParkingCharge = null;
    target.mTvOperator = null;
    target.mTvBusinessHours = null;
    target.mTvServiceLine = null;

    // The forwarding listeners capture target, so they must be removed; left attached, they would
    // keep the fragment reachable from these views.
    viewPilePic.setOnClickListener(null);
    viewPilePic = null;
    viewPileDistance.setOnClickListener(null);
    viewPileDistance = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
