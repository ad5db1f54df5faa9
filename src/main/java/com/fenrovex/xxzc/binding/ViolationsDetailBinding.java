/*
 * Exposes seven text views of the activity_violations_detail layout, whose root must be a
 * LinearLayout, as typed final fields. inflate calls LayoutInflater without attaching, adds the
 * root to the parent only on request, and hands it to bind. bind looks up the seven ids in
 * sequence and records the id of each attempt. It then either builds the object from all seven
 * views or throws a NullPointerException naming the first id not found.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ViolationsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvTreatStatus;

  @NonNull
  public final TextView tvViolationDetailFine;

  @NonNull
  public final TextView tvViolationDetailLocation;

  @NonNull
  public final TextView tvViolationDetailPoint;

  @NonNull
  public final TextView tvViolationDetailReason;

  @NonNull
  public final TextView tvViolationDetailTime;

  /**
   * The seven TextView parameters share one type and are matched only by position, so reordering
   * the arguments in bind compiles but wires a text view to the wrong field.
   */
  private ViolationsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvTreatStatus,
      @NonNull TextView tvViolationDetailFine, @NonNull TextView tvViolationDetailLocation,
      @NonNull TextView tvViolationDetailPoint, @NonNull TextView tvViolationDetailReason,
      @NonNull TextView tvViolationDetailTime) {
    this.rootView = rootView;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvTreatStatus = tvTreatStatus;
    this.tvViolationDetailFine = tvViolationDetailFine;
    this.tvViolationDetailLocation = tvViolationDetailLocation;
    this.tvViolationDetailPoint = tvViolationDetailPoint;
    this.tvViolationDetailReason = tvViolationDetailReason;
    this.tvViolationDetailTime = tvViolationDetailTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ViolationsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViolationsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root while leaving it
    // unattached; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_violations_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViolationsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the throw below, so the return inside is the
    // only normal exit. If tv_treat_status and tv_violation_detail_time are both missing, the
    // exception names tv_treat_status because it is checked earlier.
    missingId: {
      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = (TextView) rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_treat_status;
      TextView tvTreatStatus = (TextView) rootView.findViewById(id);
      if (tvTreatStatus == null) {
        break missingId;
      }

      id = R.id.tv_violation_detail_fine;
      TextView tvViolationDetailFine = (TextView) rootView.findViewById(id);
      if (tvViolationDetailFine == null) {
        break missingId;
      }

      id = R.id.tv_violation_detail_location;
      TextView tvViolationDetailLocation = (TextView) rootView.findViewById(id);
      if (tvViolationDetailLocation == null) {
        break missingId;
      }

      id = R.id.tv_violation_detail_point;
      TextView tvViolationDetailPoint = (TextView) rootView.findViewById(id);
      if (tvViolationDetailPoint == null) {
        break missingId;
      }

      id = R.id.tv_violation_detail_reason;
      TextView tvViolationDetailReason = (TextView) rootView.findViewById(id);
      if (tvViolationDetailReason == null) {
        break missingId;
      }

      id = R.id.tv_violation_detail_time;
      TextView tvViolationDetailTime = (TextView) rootView.findViewById(id);
      if (tvViolationDetailTime == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout yields ClassCastException instead of the missing-view message.
      return new ViolationsDetailBinding((LinearLayout) rootView, tvPaymentStatus, tvTreatStatus,
          tvViolationDetailFine, tvViolationDetailLocation, tvViolationDetailPoint,
          tvViolationDetailReason, tvViolationDetailTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
