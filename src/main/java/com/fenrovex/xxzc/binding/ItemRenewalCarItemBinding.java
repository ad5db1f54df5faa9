/*
 * Holds the four views of one row in the renewable car list so an adapter can fill a row without
 * searching it. inflate creates item_renewal_car_item and passes it to bind; bind resolves each id
 * once and throws on the first missing one. The binding keeps no state of its own.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * Binds item_renewal_car_item, a car that can be renewed: its check box, plate, type and return date.
 */
public final class ItemRenewalCarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvPredictReturnTime;

  /**
   * Only bind constructs it, after every view was found.
   */
  private ItemRenewalCarItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckbox, @NonNull TextView tvPlate, @NonNull TextView tvCarType, @NonNull TextView tvPredictReturnTime) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvPlate = tvPlate;
    this.tvCarType = tvCarType;
    this.tvPredictReturnTime = tvPredictReturnTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewalCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; inflation itself never attaches.
   */
  @NonNull
  public static ItemRenewalCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renewal_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewalCarItemBinding bind(@NonNull View rootView) {
    // Carries the id under test so a failed lookup can be named after the block.
    int id;
    // Checked in order iv_checkbox, tv_plate, tv_car_type, tv_predict_return_time; only the first
    // absent one is reported.
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = rootView.findViewById(id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = rootView.findViewById(id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_predict_return_time;
      TextView tvPredictReturnTime = rootView.findViewById(id);
      if (tvPredictReturnTime == null) {
        break missingId;
      }

      // The row's root must be a RelativeLayout; another root type throws ClassCastException here.
      return new ItemRenewalCarItemBinding((RelativeLayout) rootView, ivCheckbox, tvPlate, tvCarType, tvPredictReturnTime);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
