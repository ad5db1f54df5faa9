/*
 * Binds the activity_submit_parking_cost layout, whose LinearLayout root holds an EditText, a
 * NoScrollGridView and two text views. Inflation goes through bind, which checks the four child
 * ids and throws a NullPointerException naming the first absent one. The container field is the
 * root itself, so container and getRoot refer to the same view.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.NoScrollGridView;

public final class SubmitParkingCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText billCost;

  /**
   * Not a child view: bind stores the root here, so changes made through container also affect the
   * view getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NoScrollGridView photos;

  @NonNull
  public final TextView parkingBillTips;

  @NonNull
  public final TextView uploadParkingBill;

  private SubmitParkingCostBinding(@NonNull LinearLayout rootView, @NonNull EditText billCost,
      @NonNull LinearLayout container, @NonNull NoScrollGridView photos,
      @NonNull TextView parkingBillTips, @NonNull TextView uploadParkingBill) {
    this.rootView = rootView;
    this.billCost = billCost;
    this.container = container;
    this.photos = photos;
    this.parkingBillTips = parkingBillTips;
    this.uploadParkingBill = uploadParkingBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitParkingCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitParkingCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root bind expects; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_submit_parking_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitParkingCostBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bill_cost;
      EditText billCost = (EditText) rootView.findViewById(id);
      if (billCost == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot take the missing-view path; a
      // root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.gv_photos;
      NoScrollGridView photos = (NoScrollGridView) rootView.findViewById(id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.parking_bill_tips;
      TextView parkingBillTips = (TextView) rootView.findViewById(id);
      if (parkingBillTips == null) {
        break missingId;
      }

      id = R.id.upload_parking_bill;
      TextView uploadParkingBill = (TextView) rootView.findViewById(id);
      if (uploadParkingBill == null) {
        break missingId;
      }

      // Reached only when bill_cost, gv_photos, parking_bill_tips and upload_parking_bill were all
      // found; the same root reference fills both the root and container parameters.
      return new SubmitParkingCostBinding((LinearLayout) rootView, billCost, container, photos,
          parkingBillTips, uploadParkingBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
