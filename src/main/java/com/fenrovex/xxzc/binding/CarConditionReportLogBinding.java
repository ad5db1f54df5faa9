/*
 * Gives typed handles to the views of the car condition report log layout, whose root is a
 * NestedScrollView. Both inflate overloads load the layout and hand the root to bind. bind looks
 * up ten required child views by id: the before, middle and after RecyclerView lists, a tip text
 * for each list, the ll_type row, the car model text and two AlignTextView fields. It throws as
 * soon as one id is not found, so a returned binding has every field filled. The private
 * constructor only stores what bind found, and getRoot returns the scroll container for placing on
 * screen.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.AlignTextView;

public final class CarConditionReportLogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView carConditionListAfter;

  @NonNull
  public final RecyclerView carConditionListBefore;

  @NonNull
  public final RecyclerView carConditionListMiddle;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView noAfterPicTip;

  @NonNull
  public final TextView noBeforePicTip;

  @NonNull
  public final TextView noMiddlePicTip;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final AlignTextView tvOrderSn;

  @NonNull
  public final AlignTextView tvPlate;

  private CarConditionReportLogBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView carConditionListAfter, @NonNull RecyclerView carConditionListBefore,
      @NonNull RecyclerView carConditionListMiddle, @NonNull LinearLayout llType,
      @NonNull TextView noAfterPicTip, @NonNull TextView noBeforePicTip,
      @NonNull TextView noMiddlePicTip, @NonNull TextView tvCarModel,
      @NonNull AlignTextView tvOrderSn, @NonNull AlignTextView tvPlate) {
    this.rootView = rootView;
    this.carConditionListAfter = carConditionListAfter;
    this.carConditionListBefore = carConditionListBefore;
    this.carConditionListMiddle = carConditionListMiddle;
    this.llType = llType;
    this.noAfterPicTip = noAfterPicTip;
    this.noBeforePicTip = noBeforePicTip;
    this.noMiddlePicTip = noMiddlePicTip;
    this.tvCarModel = tvCarModel;
    this.tvOrderSn = tvOrderSn;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to build
   * LayoutParams from and the view is not attached; the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static CarConditionReportLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarConditionReportLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. The parent is used only to build
    // LayoutParams, and addView below does the attaching. With true, inflate would return the
    // parent instead of the layout's own top view, and bind would then cast the parent.
    View root = inflater.inflate(R.layout.activity_car_condition_report_log, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided its root is a NestedScrollView and all ten
   * ids are present in rootView or its descendants.
   */
  @NonNull
  public static CarConditionReportLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block. That skips the constructor and reaches the
    // throw below with id still holding the view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing view is
      // ever reported. For example, if ll_type and tv_plate are both absent, the break happens at
      // ll_type and the message names only that entry.
      id = R.id.car_condition_list_after;
      RecyclerView carConditionListAfter = rootView.findViewById(id);
      if (carConditionListAfter == null) {
        break missingId;
      }

      id = R.id.car_condition_list_before;
      RecyclerView carConditionListBefore = rootView.findViewById(id);
      if (carConditionListBefore == null) {
        break missingId;
      }

      id = R.id.car_condition_list_middle;
      RecyclerView carConditionListMiddle = rootView.findViewById(id);
      if (carConditionListMiddle == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.no_after_pic_tip;
      TextView noAfterPicTip = rootView.findViewById(id);
      if (noAfterPicTip == null) {
        break missingId;
      }

      id = R.id.no_before_pic_tip;
      TextView noBeforePicTip = rootView.findViewById(id);
      if (noBeforePicTip == null) {
        break missingId;
      }

      id = R.id.no_middle_pic_tip;
      TextView noMiddlePicTip = rootView.findViewById(id);
      if (noMiddlePicTip == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = rootView.findViewById(id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      AlignTextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      AlignTextView tvPlate = rootView.findViewById(id);
      if (tvPlate == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A root of another type therefore
      // fails here with ClassCastException, not with the missing-view message.
      return new CarConditionReportLogBinding((NestedScrollView) rootView, carConditionListAfter,
          carConditionListBefore, carConditionListMiddle, llType, noAfterPicTip, noBeforePicTip,
          noMiddlePicTip, tvCarModel, tvOrderSn, tvPlate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
