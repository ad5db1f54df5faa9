/*
 * Wraps a view tree built from activity_associate_cars, whose root must be a LinearLayout, and
 * keeps direct references to its car ListView and confirm TextView. The inflate methods build the
 * tree and pass it to bind. bind looks up each required child once, in a fixed order, and either
 * returns a binding with every reference set or throws, naming the first id it could not find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class AssociateCarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView carsList;

  @NonNull
  public final TextView confirmCars;

  private AssociateCarsBinding(@NonNull LinearLayout rootView, @NonNull ListView carsList,
      @NonNull TextView confirmCars) {
    this.rootView = rootView;
    this.carsList = carsList;
    this.confirmCars = confirmCars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociateCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociateCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params;
    // attaching is done below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_associate_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociateCarsBinding bind(@NonNull View rootView) {
    // Keeps the id of each view looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.lv_my_cars;
      ListView carsList = rootView.findViewById(id);
      if (carsList == null) {
        break missingId;
      }

      id = R.id.tv_confirm_cars;
      TextView confirmCars = rootView.findViewById(id);
      if (confirmCars == null) {
        break missingId;
      }

      return new AssociateCarsBinding((LinearLayout) rootView, carsList, confirmCars);
    }
    // getResourceName turns the id that caused the break into text of the form package:id/entry,
    // for example package:id/tv_confirm_cars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
