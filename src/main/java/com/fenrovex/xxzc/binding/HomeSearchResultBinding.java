/*
 * Binds one search-result row with a LinearLayout root and exposes a marker image and two text
 * views as final fields. The inflate overloads create the row and pass it to bind. bind can also
 * wrap a row that already exists, for example a recycled one, and throws naming the first missing
 * child in the order image, address, name.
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

public final class HomeSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView markerImg;

  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView name;

  private HomeSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView markerImg,
      @NonNull TextView addr, @NonNull TextView name) {
    this.rootView = rootView;
    this.markerImg = markerImg;
    this.addr = addr;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no container layout parameters; use the three-argument overload
    // to size the row for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always receives the row's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_home_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in a fixed order, and each one overwrites id before its null check.
      id = R.id.iv_marker;
      ImageView markerImg = rootView.findViewById(id);
      if (markerImg == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView addr = rootView.findViewById(id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a non-LinearLayout root
      // throws ClassCastException here.
      return new HomeSearchResultBinding((LinearLayout) rootView, markerImg, addr, name);
    }
    // For example, with iv_marker present and tv_addr absent, the break leaves id at tv_addr and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
