/*
 * Connects the views of the apply-to-use-car layout to fields of an EnApplyUseCarActivity, and
 * sends clicks on seven of them to that activity's onClick. The constructor looks up each view by
 * resource id under a root view. It fails with the quoted field or method description when a
 * required view is missing or has the wrong type. The clickable views are also held in fields of
 * this class, so unbind can detach their listeners after it has nulled the activity's fields. A
 * second unbind call throws, because the first one clears target.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EnApplyUseCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private EnApplyUseCarActivity target;

  /**
   * This field and the six below keep every view that got a listener, since unbind nulls the
   * activity's own fields before it removes the listeners.
   */
  private View viewReturnOutlets;

  private View viewReservationDesc;

  private View viewForBusiness;

  private View viewForPersonal;

  private View viewTimeBegin;

  private View viewTimeEnd;

  private View viewApply;

  @UiThread
  public EnApplyUseCarActivity_ViewBinding(EnApplyUseCarActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnApplyUseCarActivity_ViewBinding(final EnApplyUseCarActivity target, View source) {
    this.target = target;

    target.mTvReturnPointCount = Utils.findRequiredViewAsType(source, R.id.tv_return_point_count, "field 'mTvReturnPointCount'", TextView.class);
    View view;
    // The description names both the field and the click method, so the error message says which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.ll_return_outlets, "field 'mLlReturnOutlets' and method 'onClick'");
    // The view was looked up untyped for the listener, so the type check for the field happens
    // here as a separate cast.
    target.mLlReturnOutlets = Utils.castView(view, R.id.ll_return_outlets, "field 'mLlReturnOutlets'", LinearLayout.class);
    viewReturnOutlets = view;
    // The listener is debounced, so a rapid double tap reaches onClick once and not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, which has to tell the views apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
    target.mIvBatterImg = Utils.findRequiredViewAsType(source, R.id.iv_battery_img, "field 'mIvBatterImg'", ImageView.class);
    target.mTvBatteryValue = Utils.findRequiredViewAsType(source, R.id.tv_battery_value, "field 'mTvBatteryValue'", TextView.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mTvTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_time_price, "field 'mTvTimePrice'", TextView.class);
    target.mTvElePrice = Utils.findRequiredViewAsType(source, R.id.tv_ele_price, "field 'mTvElePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation_desc, "field 'mTvReservationDesc' and method 'onClick'");
    target.mTvReservationDesc = Utils.castView(view, R.id.tv_reservation_desc, "field 'mTvReservationDesc'", TextView.class);
    viewReservationDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvForBusiness = Utils.findRequiredViewAsType(source, R.id.iv_for_business, "field 'mIvForBusiness'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_for_business, "field 'mLlForBusiness' and method 'onClick'");
    target.mLlForBusiness = Utils.castView(view, R.id.ll_for_business, "field 'mLlForBusiness'", LinearLayout.class);
    viewForBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvForPersonal = Utils.findRequiredViewAsType(source, R.id.iv_for_personal, "field 'mIvForPersonal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_for_personal, "field 'mLlForPersonal' and method 'onClick'");
    target.mLlForPersonal = Utils.castView(view, R.id.ll_for_personal, "field 'mLlForPersonal'", LinearLayout.class);
    viewForPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlUseType = Utils.findRequiredViewAsType(source, R.id.ll_use_type, "field 'mLlUseType'", LinearLayout.class);
    // The divider lines are bound as plain View, so the layout may use any view type for them.
    target.mLineUnderUseType = Utils.findRequiredView(source, R.id.line_under_use_type, "field 'mLineUnderUseType'");
    target.mTvTimeBegin = Utils.findRequiredViewAsType(source, R.id.tv_time_begin, "field 'mTvTimeBegin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_begin, "field 'mLlTimeBegin' and method 'onClick'");
    target.mLlTimeBegin = Utils.castView(view, R.id.ll_time_begin, "field 'mLlTimeBegin'", LinearLayout.class);
    viewTimeBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLineUnderTimeBegin = Utils.findRequiredView(source, R.id.line_under_time_begin, "field 'mLineUnderTimeBegin'");
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'mLlTimeEnd' and method 'onClick'");
    target.mLlTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'mLlTimeEnd'", LinearLayout.class);
    viewTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLineUnderTimeEnd = Utils.findRequiredView(source, R.id.line_under_time_end, "field 'mLineUnderTimeEnd'");
    target.mTflApplyReasons = Utils.findRequiredViewAsType(source, R.id.tfl_apply_reasons, "field 'mTflApplyReasons'", TagFlowLayout.class);
    target.mEtOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'mEtOtherReason'", EditText.class);
    target.mLlApplyReason = Utils.findRequiredViewAsType(source, R.id.ll_apply_reason, "field 'mLlApplyReason'", LinearLayout.class);
    // The apply button must be a CommonBottomButton in the layout, or the cast fails while
    // binding.
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'mBtApply' and method 'onClick'");
    target.mBtApply = Utils.castView(view, R.id.bt_apply, "field 'mBtApply'", CommonBottomButton.class);
    viewApply = view;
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
    EnApplyUseCarActivity target = this.target;
    // A second unbind gets here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds views from the unbound layout, and
    // any later use of them finds null.
    target.mTvReturnPointCount = null;
    target.mLlReturnOutlets = null;
    target.mIvCarImg = null;
    target.mTvCarModel = null;
    target.mTvCarType = null;
    target.mTvPlate = null;
    target.mIvBatterImg = null;
    target.mTvBatteryValue = null;
    target.mTvMileage = null;
    target.mTvTimePrice = null;
    target.mTvElePrice = null;
    target.mTvReservationDesc = null;
    target.mIvForBusiness = null;
    target.mLlForBusiness = null;
    target.mIvForPersonal = null;
    target.mLlForPersonal = null;
    target.mLlUseType = null;
    target.mLineUnderUseType = null;
    target.mTvTimeBegin = null;
    target.mLlTimeBegin = null;
    target.mLineUnderTimeBegin = null;
    target.mTvTimeEnd = null;
    target.mLlTimeEnd = null;
    target.mLineUnderTimeEnd = null;
    target.mTflApplyReasons = null;
    target.mEtOtherReason = null;
    target.mLlApplyReason = null;
    target.mBtApply = null;

    // Removing each listener breaks the listener's captured reference to the activity.
    viewReturnOutlets.setOnClickListener(null);
    viewReturnOutlets = null;
    viewReservationDesc.setOnClickListener(null);
    viewReservationDesc = null;
    viewForBusiness.setOnClickListener(null);
    viewForBusiness = null;
    viewForPersonal.setOnClickListener(null);
    viewForPersonal = null;
    viewTimeBegin.setOnClickListener(null);
    viewTimeBegin = null;
    viewTimeEnd.setOnClickListener(null);
    viewTimeEnd = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
