/*
 * Binds the more-functions dialog layout, a LinearLayout holding three text entries: charge,
 * contactCarOwner and navFindCar. Inflation, with or without a parent, hands the root to bind.
 * bind resolves the three ids in that order and builds the binding only when all are present.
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

public final class LayoutMoreFunctionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView contactCarOwner;

  @NonNull
  public final TextView navFindCar;

  private LayoutMoreFunctionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView charge,
      @NonNull TextView contactCarOwner, @NonNull TextView navFindCar) {
    this.rootView = rootView;
    this.charge = charge;
    this.contactCarOwner = contactCarOwner;
    this.navFindCar = navFindCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreFunctionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog root itself, with parent used only for
    // layout params. Attachment is done by addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_more_function_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreFunctionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if contact_car_owner is absent, charge passes and id is reassigned to
    // R.id.contact_car_owner. The break then skips the constructor, and the message ends with
    // id/contact_car_owner; nav_find_car is never looked up.
    missingId: {
      id = R.id.charge;
      TextView charge = rootView.findViewById(id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.contact_car_owner;
      TextView contactCarOwner = rootView.findViewById(id);
      if (contactCarOwner == null) {
        break missingId;
      }

      id = R.id.nav_find_car;
      TextView navFindCar = rootView.findViewById(id);
      if (navFindCar == null) {
        break missingId;
      }

      return new LayoutMoreFunctionDialogBinding((LinearLayout) rootView, charge, contactCarOwner,
          navFindCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
