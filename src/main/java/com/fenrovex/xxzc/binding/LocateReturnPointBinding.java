/*
 * Binds the activity_locate_return_point_on_map layout. Its LinearLayout root holds a
 * CommonBottomButton, a search LinearLayout, a MapView and an address TextView. inflate builds the
 * tree and passes it to bind. bind looks up the four children by id in order and either returns a
 * binding referencing them or throws for the first missing id. The binding only holds references
 * and calls nothing on the MapView.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class LocateReturnPointBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CommonBottomButton saveButton;

  @androidx.annotation.NonNull
  public final LinearLayout searchLayout;

  @androidx.annotation.NonNull
  public final MapView mapView;

  @androidx.annotation.NonNull
  public final TextView addressText;

  private LocateReturnPointBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CommonBottomButton saveButton,
      @androidx.annotation.NonNull LinearLayout searchLayout, @androidx.annotation.NonNull MapView mapView,
      @androidx.annotation.NonNull TextView addressText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.searchLayout = searchLayout;
    this.mapView = mapView;
    this.addressText = addressText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LocateReturnPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LocateReturnPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_locate_return_point_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LocateReturnPointBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_save;
      // Here bt_save must resolve to a CommonBottomButton, while ESignBinding reads the same id as
      // a TextView. Both work because each bind searches only its own root.
      CommonBottomButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      // A view with id map_view but another type throws ClassCastException at this assignment
      // instead of the missing-id error.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      return new LocateReturnPointBinding((LinearLayout) rootView, saveButton, searchLayout, mapView,
          addressText);
    }
    // id holds the last id tried. For example, with bt_save present and ll_search absent, the
    // message names ll_search and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
