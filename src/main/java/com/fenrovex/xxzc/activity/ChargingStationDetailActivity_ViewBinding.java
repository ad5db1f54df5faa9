/*
 * Wires a ChargingStationDetailActivity to two TextViews from a view tree and sends clicks on
 * either one to the activity's onClick. The constructor finds each required view, stores it in the
 * activity's field and here for later cleanup, and attaches a debouncing listener. unbind undoes
 * all of this and works only once per binding.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class ChargingStationDetailActivity_ViewBinding implements Unbinder {
  private ChargingStationDetailActivity target;

  private View chargingPileListView;

  private View chargingStationDetailView;

  @UiThread
  public ChargingStationDetailActivity_ViewBinding(ChargingStationDetailActivity target) {
    // Uses the window's decor view as the root, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingStationDetailActivity_ViewBinding(final ChargingStationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, quoting this description, when the id is absent, so a layout missing it fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.charging_station_detail, "field 'mChargingStationDetail' and method 'onClick'");
    target.mChargingStationDetail = Utils.castView(view, R.id.charging_station_detail, "field 'mChargingStationDetail'", TextView.class);
    chargingStationDetailView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.charging_pile_list, "field 'mChargingPileList' and method 'onClick'");
    target.mChargingPileList = Utils.castView(view, R.id.charging_pile_list, "field 'mChargingPileList'", TextView.class);
    chargingPileListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingStationDetailActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChargingStationDetail = null;
    target.mChargingPileList = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    chargingStationDetailView.setOnClickListener(null);
    chargingStationDetailView = null;
    chargingPileListView.setOnClickListener(null);
    chargingPileListView = null;
  }
}
