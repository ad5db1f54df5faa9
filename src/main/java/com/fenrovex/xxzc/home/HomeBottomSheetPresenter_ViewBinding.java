/*
 * Binds the views of the home bottom-sheet layout into fields of a HomeBottomSheetPresenter and
 * sends clicks on four of those views to the presenter's onClick. The constructor looks up each
 * view by id under the given source view and casts it where the field needs a specific type. It
 * also keeps its own references to the clickable views so that unbind can detach their listeners
 * later. unbind nulls every bound field on the presenter and then clears the listeners. It works
 * once only, because it drops the presenter reference it checks.
 */
package com.fenrovex.xxzc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.view.ChargingBottomView;
import com.fenrovex.xxzc.view.CustomRecyclerView;

public class HomeBottomSheetPresenter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so a null value means the bindings are already
   * cleared.
   */
  private HomeBottomSheetPresenter target;

  /**
   * Clickable views are kept here so that unbind can reach them after the presenter's fields are
   * nulled. Two of them, ll_navi and reserve_use_car, are never stored on the presenter at all.
   */
  private View viewPanelState;

  private View viewSetCarTip;

  private View viewReserveUseCar;

  private View viewNavi;

  @UiThread
  public HomeBottomSheetPresenter_ViewBinding(final HomeBottomSheetPresenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so the layout must contain every
    // id used here. The quoted text only labels that failure.
    target.mNavHeader = Utils.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'");
    view = Utils.findRequiredView(source, R.id.panel_state, "field 'mPanelState' and method 'onClick'");
    // castView fails here, at bind time, if panel_state is not an ImageView, rather than at first
    // use.
    target.mPanelState = Utils.castView(view, R.id.panel_state, "field 'mPanelState'", ImageView.class);
    viewPanelState = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread's
    // next message, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share target.onClick, so that method has to tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mNoCarTips = Utils.findRequiredView(source, R.id.no_car_tips, "field 'mNoCarTips'");
    target.mTvHeaderBottom = Utils.findRequiredViewAsType(source, R.id.tv_header_bottom, "field 'mTvHeaderBottom'", TextView.class);
    target.mTvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'mTvHeaderLeft'", TextView.class);
    target.mTvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'mTvHeaderRight'", TextView.class);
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
    // ll_navi is bound only for its click, because the presenter has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_navi, "method 'onClick'");
    viewNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavHeader = null;
    target.mPanelState = null;
    target.mRecyclerView = null;
    target.mNoCarTips = null;
    target.mTvHeaderBottom = null;
    target.mTvHeaderLeft = null;
    target.mTvHeaderRight = null;
    target.mSetCarTips = null;
    target.mPickCarContainer = null;
    target.mBottomContainer = null;
    target.mLayoutBg = null;
    target.mCarInfoContainer = null;
    target.mDragLayout = null;
    target.mDragContent = null;
    target.mEnterpriseIndicator = null;
    target.mChargingView = null;

    // Each anonymous listener holds the final target. Removing the listeners lets the presenter be
    // released even if these views stay alive.
    viewPanelState.setOnClickListener(null);
    viewPanelState = null;
    viewSetCarTip.setOnClickListener(null);
    viewSetCarTip = null;
    viewNavi.setOnClickListener(null);
    viewNavi = null;
    viewReserveUseCar.setOnClickListener(null);
    viewReserveUseCar = null;
  }
}
