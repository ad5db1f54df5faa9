/*
 * Gives typed access to the close icon, the charge-details list and the total-cost text inside the
 * dialog_long_cost_desc layout, whose root is a LinearLayout. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each child by id in a fixed order, then either
 * returns a filled instance or throws, naming the first id it could not find. All fields are final
 * and set once in the private constructor, so each instance refers to exactly one inflated tree.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class DialogLongCostDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ListView chargeDetailsList;

  @NonNull
  public final TextView totalCostText;

  private DialogLongCostDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ListView chargeDetailsList, @NonNull TextView totalCostText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.chargeDetailsList = chargeDetailsList;
    this.totalCostText = totalCostText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongCostDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, nothing is added to any container, and the root's XML layout
    // size attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongCostDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, because with true the inflater would
    // return the parent instead of the layout's own root. The explicit addView below does the
    // attaching. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_long_cost_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongCostDescBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, and the
    // success path returns from inside it. For example, if lv_charge_details is absent, id still
    // holds R.id.lv_charge_details at the break, and the message names that resource.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.lv_charge_details;
      ListView chargeDetailsList = rootView.findViewById(R.id.lv_charge_details);
      if (chargeDetailsList == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView totalCostText = rootView.findViewById(R.id.tv_total_cost);
      if (totalCostText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new DialogLongCostDescBinding((LinearLayout) rootView, closeIcon, chargeDetailsList,
          totalCostText);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
