/*
 * Binds the car list row layout to a checkbox image and two text views for model and plate.
 * inflate creates the row and passes it to bind. bind resolves three ids in order and builds the
 * object only if all three are present.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

/**
 * Wraps one row and its three children; nothing here tracks checked state, so the caller keeps
 * that elsewhere.
 */
public final class ItemMyCarsBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView, so any check state is shown only through what the caller draws in it.
   */
  @androidx.annotation.NonNull
  public final ImageView ivCheckbox;

  @androidx.annotation.NonNull
  public final TextView tvCarModel;

  @androidx.annotation.NonNull
  public final TextView tvCarPlate;

  private ItemMyCarsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivCheckbox, @androidx.annotation.NonNull TextView tvCarModel,
      @androidx.annotation.NonNull TextView tvCarPlate) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvCarModel = tvCarModel;
    this.tvCarPlate = tvCarPlate;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemMyCarsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the row is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemMyCarsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a parent's layout params can apply while the actual attaching stays
    // optional below.
    View root = inflater.inflate(R.layout.item_my_cars, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemMyCarsBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    // With tv_car_model absent but the checkbox present, id equals R.id.tv_car_model on exit and
    // the plate lookup is skipped.
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMyCarsBinding((RelativeLayout) rootView, ivCheckbox, tvCarModel, tvCarPlate);
    }
    // The name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
