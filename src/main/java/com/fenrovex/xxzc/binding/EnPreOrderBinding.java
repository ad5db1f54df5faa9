/*
 * Collects the views of the activity_en_pre_order layout into typed fields: start and end
 * choosers, their date and weekday texts, prompt texts, a duration text, a car ListView and a
 * no-car-nearby container. inflate creates the layout from a LayoutInflater, and bind fills in the
 * fields. bind resolves eleven ids one after another and stops at the first missing one with an
 * exception naming it. A binding is returned only when every view exists and the root is a
 * LinearLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class EnPreOrderBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout llChooseEnd;

  @androidx.annotation.NonNull
  public final LinearLayout llChooseStart;

  @androidx.annotation.NonNull
  public final LinearLayout llNoCarNearby;

  /**
   * The only ListView among the fields; it is found by id like the others.
   */
  @androidx.annotation.NonNull
  public final ListView lvCars;

  @androidx.annotation.NonNull
  public final TextView tvDuringTime;

  @androidx.annotation.NonNull
  public final TextView tvEndDate;

  @androidx.annotation.NonNull
  public final TextView tvEndWeekTime;

  @androidx.annotation.NonNull
  public final TextView tvPleaseChooseEnd;

  @androidx.annotation.NonNull
  public final TextView tvPleaseChooseStart;

  @androidx.annotation.NonNull
  public final TextView tvStartDate;

  @androidx.annotation.NonNull
  public final TextView tvStartWeekTime;

  private EnPreOrderBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout llChooseEnd,
      @androidx.annotation.NonNull LinearLayout llChooseStart,
      @androidx.annotation.NonNull LinearLayout llNoCarNearby, @androidx.annotation.NonNull ListView lvCars,
      @androidx.annotation.NonNull TextView tvDuringTime, @androidx.annotation.NonNull TextView tvEndDate,
      @androidx.annotation.NonNull TextView tvEndWeekTime,
      @androidx.annotation.NonNull TextView tvPleaseChooseEnd,
      @androidx.annotation.NonNull TextView tvPleaseChooseStart,
      @androidx.annotation.NonNull TextView tvStartDate,
      @androidx.annotation.NonNull TextView tvStartWeekTime) {
    this.rootView = rootView;
    this.llChooseEnd = llChooseEnd;
    this.llChooseStart = llChooseStart;
    this.llNoCarNearby = llNoCarNearby;
    this.lvCars = lvCars;
    this.tvDuringTime = tvDuringTime;
    this.tvEndDate = tvEndDate;
    this.tvEndWeekTime = tvEndWeekTime;
    this.tvPleaseChooseEnd = tvPleaseChooseEnd;
    this.tvPleaseChooseStart = tvPleaseChooseStart;
    this.tvStartDate = tvStartDate;
    this.tvStartWeekTime = tvStartWeekTime;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EnPreOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EnPreOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; a non-null parent only lets the inflater
    // produce layout params for the root.
    View root = inflater.inflate(R.layout.activity_en_pre_order, parent, false);
    // When attaching, the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EnPreOrderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Updated before each findViewById, so on failure it identifies the lookup that returned null.
    int id;
    // The labeled block lets every null check share one throw: a break skips the return and falls
    // through to the code after the block.
    missingId: {
      // Ids are checked in this order, and only the first missing one is reported. For example, if
      // both lv_cars and tv_end_date are absent, the break happens at lv_cars and the message
      // names it.
      id = R.id.ll_choose_end;
      LinearLayout llChooseEnd = rootView.findViewById(id);
      if (llChooseEnd == null) {
        break missingId;
      }

      id = R.id.ll_choose_start;
      LinearLayout llChooseStart = rootView.findViewById(id);
      if (llChooseStart == null) {
        break missingId;
      }

      id = R.id.ll_no_car_nearby;
      LinearLayout llNoCarNearby = rootView.findViewById(id);
      if (llNoCarNearby == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first match, so the
      // ListView may sit at any depth.
      id = R.id.lv_cars;
      ListView lvCars = rootView.findViewById(id);
      if (lvCars == null) {
        break missingId;
      }

      id = R.id.tv_during_time;
      TextView tvDuringTime = rootView.findViewById(id);
      if (tvDuringTime == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_week_time;
      TextView tvEndWeekTime = rootView.findViewById(id);
      if (tvEndWeekTime == null) {
        break missingId;
      }

      id = R.id.tv_please_choose_end;
      TextView tvPleaseChooseEnd = rootView.findViewById(id);
      if (tvPleaseChooseEnd == null) {
        break missingId;
      }

      id = R.id.tv_please_choose_start;
      TextView tvPleaseChooseStart = rootView.findViewById(id);
      if (tvPleaseChooseStart == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_week_time;
      TextView tvStartWeekTime = rootView.findViewById(id);
      if (tvStartWeekTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all eleven lookups pass; a root of
      // another type then throws a ClassCastException instead of the missing-view exception.
      return new EnPreOrderBinding((LinearLayout) rootView, llChooseEnd, llChooseStart, llNoCarNearby, lvCars, tvDuringTime, tvEndDate, tvEndWeekTime, tvPleaseChooseEnd, tvPleaseChooseStart, tvStartDate, tvStartWeekTime);
    }
    // Maps the failing id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message starts with the fixed text and
    // ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
