/*
 * Connects views found under a source view to fields of a HomeBottomSheetPresenter, and sends
 * clicks on four of those views to its single onClick method. The constructor does all lookups and
 * listener setup at once. It keeps the presenter and the four clickable views in its own fields so
 * that unbind can later null the presenter's view fields and detach each listener. unbind may run
 * only once after construction.
 */
package com.fenrovex.xxzc.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ChargingBottomView;

public class HomeBottomSheetPresenter_ViewBinding implements Unbinder {
  /**
   * Holds the presenter until unbind; a null value means the bindings were already cleared.
   */
  private HomeBottomSheetPresenter target;

  /**
   * The four clickable views are kept here apart from the presenter's fields, so unbind can still
   * reach them to remove listeners after those fields are nulled.
   */
  private View viewPanelState;

  private View viewSetCarTip;

  private View viewTvNav;

  private View viewReserveUseCar;

  @UiThread
  public HomeBottomSheetPresenter_ViewBinding(final HomeBottomSheetPresenter target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a LinearLayout; the quoted text names the
    // field in that error.
    target.mOutletHeader = Utils.findRequiredViewAsType(source, R.id.ll_header_all, "field 'mOutletHeader'", LinearLayout.class);
    // The view is looked up once and used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.panel_state, "field 'mPanelState' and method 'onClick'");
    target.mPanelState = Utils.castView(view, R.id.panel_state, "field 'mPanelState'", ImageView.class);
    viewPanelState = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the presenter must tell the views apart by
        // the id of v.
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoCarTips = Utils.findRequiredView(source, R.id.no_car_tips, "field 'mNoCarTips'");
    target.mTvOutletLocation = Utils.findRequiredViewAsType(source, R.id.tv_outlet_location, "field 'mTvOutletLocation'", TextView.class);
    target.mTvOutletName = Utils.findRequiredViewAsType(source, R.id.tv_outlet_name, "field 'mTvOutletName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_car_tip, "field 'mSetCarTips' and method 'onClick'");
    target.mSetCarTips = Utils.castView(view, R.id.set_car_tip, "field 'mSetCarTips'", TextView.class);
    viewSetCarTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPickCarContainer = Utils.findRequiredView(source, R.id.pick_car_layout, "field 'mPickCarContainer'");
    target.mBottomContainer = Utils.findRequiredView(source, R.id.bottom_sheet_container, "field 'mBottomContainer'");
    target.mLayoutBg = Utils.findRequiredView(source, R.id.layout_bg, "field 'mLayoutBg'");
    target.mCarInfoContainer = Utils.findRequiredView(source, R.id.car_info_container, "field 'mCarInfoContainer'");
    target.mDragLayout = Utils.findRequiredView(source, R.id.drag_layout, "field 'mDragLayout'");
    target.mDragContent = Utils.findRequiredView(source, R.id.drag_content, "field 'mDragContent'");
    target.mEnterpriseIndicator = Utils.findRequiredView(source, R.id.enterprise_indicator, "field 'mEnterpriseIndicator'");
    target.mChargingView = Utils.findRequiredViewAsType(source, R.id.charging_view, "field 'mChargingView'", ChargingBottomView.class);
    view = Utils.findRequiredView(source, R.id.tv_nav, "field 'mTvNav' and method 'onClick'");
    target.mTvNav = Utils.castView(view, R.id.tv_nav, "field 'mTvNav'", TextView.class);
    viewTvNav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view only gets a click handler and is assigned to no presenter field, so
    // viewReserveUseCar is its only reference here.
    view = Utils.findRequiredView(source, R.id.reserve_use_car, "method 'onClick'");
    viewReserveUseCar = view;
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
    HomeBottomSheetPresenter target = this.target;
    // A second call throws, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the presenter's references to the views, so it no longer holds
    // the layout after unbinding.
    target.mOutletHeader = null;
    target.mPanelState = null;
    target.mRecyclerView = null;
    target.mNoCarTips = null;
    target.mTvOutletLocation = null;
    target.mTvOutletName = null;
    target.mSetCarTips = null;
    target.mPickCarContainer = null;
    target.mBottomContainer = null;
    target.mLayoutBg = null;
    target.mCarInfoContainer = null;
    target.mDragLayout = null;
    target.mDragContent = null;
    target.mEnterpriseIndicator = null;
    target.mChargingView = null;
    target.mTvNav = null;

    // Removing each listener breaks the view's link back to the presenter through the anonymous
    // listener class.
    viewPanelState.setOnClickListener(null);
    viewPanelState = null;
    viewSetCarTip.setOnClickListener(null);
    viewSetCarTip = null;
    viewTvNav.setOnClickListener(null);
    viewTvNav = null;
    viewReserveUseCar.setOnClickListener(null);
    viewReserveUseCar = null;
  }
}
