/*
 * Holds typed references to the three text views of a charging-cost row, found by ID under a given
 * root. Unlike the other bindings, inflate adds the layout's views straight into the parent and
 * then binds the parent itself, so the parent becomes the root and must be non-null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ChargingCostItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView rightValue;

  @NonNull
  public final TextView title;

  private ChargingCostItemBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull TextView rightValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.rightValue = rightValue;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the inflated content is attached to parent and the lookups
    // then run on parent, so a null parent would leave nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_charging_cost_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ChargingCostItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being tried, so after a break it names the first view that was not
    // found; for example, a missing right_value stops the search before title is looked up.
    int id;
    missingId: {
      id = R.id.desc;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.right_value;
      TextView rightValue = rootView.findViewById(id);
      if (rightValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ChargingCostItemBinding(rootView, description, rightValue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
