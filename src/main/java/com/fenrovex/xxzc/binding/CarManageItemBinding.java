/*
 * Gives typed access to the children of the item_car_manage layout, whose root must be a
 * LinearLayout. Callers either use an inflate overload, which builds the view tree and then calls
 * bind, or pass an already inflated view straight to bind. Either way each child is looked up by
 * id once and kept in a final field, so later code reads fields instead of repeating findViewById.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CarManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarPic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarPlate;

  private CarManageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarPic,
      @NonNull LinearLayout llContent, @NonNull TextView tvCarModel, @NonNull TextView tvCarPlate) {
    this.rootView = rootView;
    this.ivCarPic = ivCarPic;
    this.llContent = llContent;
    this.tvCarModel = tvCarModel;
    this.tvCarPlate = tvCarPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, with attachToRoot false, so the inflater can build the root's
    // layout parameters from it; attaching happens separately below, and the returned view is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.item_car_manage, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarManageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_car_pic;
      ImageView ivCarPic = rootView.findViewById(id);
      if (ivCarPic == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = rootView.findViewById(id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_car_plate;
      TextView tvCarPlate = rootView.findViewById(id);
      if (tvCarPlate == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the cast still throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new CarManageItemBinding((LinearLayout) rootView, ivCarPic, llContent, tvCarModel,
          tvCarPlate);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
