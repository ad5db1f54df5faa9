/*
 * Binds HomeMapActivity's layout views into its fields and routes clicks on twelve views to its
 * single onViewClicked handler, which must tell them apart by the view it receives. The
 * constructor looks up every view by id and fails with an exception naming the field or method if
 * a view is absent or of the wrong type. Views that get a click listener are also kept in this
 * object's own fields so that unbind can detach those listeners. unbind may run only once;
 * afterwards the activity's bound fields and these references are all null.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.view.HomeOrderView;
import com.fenrovex.xxzc.view.HomeTitleBar;

public class HomeMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private HomeMapActivity target;

  /**
   * References to the twelve clickable views, kept only so unbind can remove their listeners;
   * eight of them have no matching field on the activity.
   */
  private View viewIbMyLocation;

  private View viewIbChargingPiles;

  private View viewTvOrderNow;

  private View viewLeftTab;

  private View viewTvPreOrder;

  private View viewRightTab;

  private View viewHomeTask;

  private View viewLeftIcon;

  private View viewRightIcon;

  private View viewIbCarsList;

  private View viewTaskTip;

  private View viewRlHomeNotice;

  @UiThread
  public HomeMapActivity_ViewBinding(HomeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMapActivity_ViewBinding(final HomeMapActivity target, View source) {
    // Each lookup below throws if the id is missing or the view has another type; the quoted text
    // only names the binding in that error message.
    this.target = target;

    // Reused for each view that needs a cast and a listener, or a listener alone.
    View view;
    target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mHomeTitleBar'", HomeTitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRlMapArea = Utils.findRequiredViewAsType(source, R.id.rl_map_area, "field 'mRlMapArea'", RelativeLayout.class);
    target.mLvEnInstruction = Utils.findRequiredViewAsType(source, R.id.lv_en_instruction, "field 'mLvEnInstruction'", ListView.class);
    target.mHomeOrderView = Utils.findRequiredViewAsType(source, R.id.home_order, "field 'mHomeOrderView'", HomeOrderView.class);
    // Clickable views are first found untyped, so that one reference can be cast into the activity
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ib_my_location, "field 'mIbMyLocation' and method 'onViewClicked'");
    target.mIbMyLocation = Utils.castView(view, R.id.ib_my_location, "field 'mIbMyLocation'", ImageButton.class);
    viewIbMyLocation = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // re-enable posted to the main thread has run, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_charging_piles, "field 'mIbChargingPiles' and method 'onViewClicked'");
    target.mIbChargingPiles = Utils.castView(view, R.id.ib_charging_piles, "field 'mIbChargingPiles'", ImageButton.class);
    viewIbChargingPiles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottomTab = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tab, "field 'mLlBottomTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_now, "field 'mTvOrderNow' and method 'onViewClicked'");
    target.mTvOrderNow = Utils.castView(view, R.id.tv_order_now, "field 'mTvOrderNow'", TextView.class);
    viewTvOrderNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_order, "field 'mTvPreOrder' and method 'onViewClicked'");
    target.mTvPreOrder = Utils.castView(view, R.id.tv_pre_order, "field 'mTvPreOrder'", TextView.class);
    viewTvPreOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views get only a listener, so the activity has no field for them and no
    // cast is done.
    view = Utils.findRequiredView(source, R.id.left_tab, "method 'onViewClicked'");
    viewLeftTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tab, "method 'onViewClicked'");
    viewRightTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    viewRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_cars_list, "method 'onViewClicked'");
    viewIbCarsList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_tip, "method 'onViewClicked'");
    viewTaskTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_notice, "method 'onViewClicked'");
    viewRlHomeNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_task, "method 'onViewClicked'");
    viewHomeTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    HomeMapActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten views bound to activity fields are cleared on the activity.
    target.mHomeTitleBar = null;
    target.mMapView = null;
    target.mRlMapArea = null;
    target.mLvEnInstruction = null;
    target.mHomeOrderView = null;
    target.mIbMyLocation = null;
    target.mIbChargingPiles = null;
    target.mLlBottomTab = null;
    target.mTvOrderNow = null;
    target.mTvPreOrder = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the unbound activity.
    viewIbMyLocation.setOnClickListener(null);
    viewIbMyLocation = null;
    viewIbChargingPiles.setOnClickListener(null);
    viewIbChargingPiles = null;
    viewTvOrderNow.setOnClickListener(null);
    viewTvOrderNow = null;
    viewTvPreOrder.setOnClickListener(null);
    viewTvPreOrder = null;
    viewLeftTab.setOnClickListener(null);
    viewLeftTab = null;
    viewRightTab.setOnClickListener(null);
    viewRightTab = null;
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
    viewIbCarsList.setOnClickListener(null);
    viewIbCarsList = null;
    viewTaskTip.setOnClickListener(null);
    viewTaskTip = null;
    viewRlHomeNotice.setOnClickListener(null);
    viewRlHomeNotice = null;
    viewHomeTask.setOnClickListener(null);
    viewHomeTask = null;
  }
}
