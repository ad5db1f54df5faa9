/*
 * Binds the search result row layout to a marker image and two text views for name and address.
 * Both inflate overloads finish in bind, which resolves three ids in order and builds the object
 * only when each is found.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

/**
 * Each instance belongs to one inflated row; the references are final.
 */
public final class ItemSearchResultBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivMarker;

  @androidx.annotation.NonNull
  public final TextView tvAddr;

  @androidx.annotation.NonNull
  public final TextView tvName;

  private ItemSearchResultBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivMarker, @androidx.annotation.NonNull TextView tvAddr,
      @androidx.annotation.NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMarker = ivMarker;
    this.tvAddr = tvAddr;
    this.tvName = tvName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemSearchResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemSearchResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the parent, if any, supplies layout params; attaching happens
    // only when requested.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemSearchResultBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    // The lookups run marker, address, name. If tv_addr and tv_name are both absent, only tv_addr
    // is reported.
    missingId: {
      id = R.id.iv_marker;
      ImageView ivMarker = rootView.findViewById(id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which must match the layout's top element.
      return new ItemSearchResultBinding((LinearLayout) rootView, ivMarker, tvAddr, tvName);
    }
    // The numeric id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
