/*
 * Gives typed access to the three TextViews of the item_long_cost layout: a cost tip, the rent
 * cost and its title, under a RelativeLayout root. inflate creates the tree and passes the root to
 * bind. bind resolves each id in order and either returns a fully filled instance or throws at the
 * first missing view, naming its id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ItemLongCostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView costTipText;

  @NonNull
  public final TextView rentCostText;

  @NonNull
  public final TextView rentCostTitleText;

  private ItemLongCostBinding(@NonNull RelativeLayout rootView, @NonNull TextView costTipText,
      @NonNull TextView rentCostText, @NonNull TextView rentCostTitleText) {
    this.rootView = rootView;
    this.costTipText = costTipText;
    this.rentCostText = rentCostText;
    this.rentCostTitleText = rentCostTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root given to bind; its static type lets callers use
    // RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemLongCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; the explicit addView handles
    // attaching, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_long_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongCostBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order of checks: tv_cost_tip, tv_rent_cost, tv_rent_cost_title. The first null breaks out
    // with id still pointing at that view.
    missingId: {
      id = R.id.tv_cost_tip;
      TextView costTipText = rootView.findViewById(R.id.tv_cost_tip);
      if (costTipText == null) {
        break missingId;
      }

      id = R.id.tv_rent_cost;
      TextView rentCostText = rootView.findViewById(R.id.tv_rent_cost);
      if (rentCostText == null) {
        break missingId;
      }

      id = R.id.tv_rent_cost_title;
      TextView rentCostTitleText = rootView.findViewById(R.id.tv_rent_cost_title);
      if (rentCostTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemLongCostBinding((RelativeLayout) rootView, costTipText, rentCostText,
          rentCostTitleText);
    }
    // Reports the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
