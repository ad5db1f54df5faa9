/*
 * Binds the activity_car_location layout to typed fields: inflate builds the view tree and hands
 * its root to bind. bind looks up the button, map view and address label by ID and wraps them with
 * the root, so callers read these views directly instead of searching for them again.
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

import com.baidu.mapapi.map.MapView;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class ActivityCarLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBottomButton carButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView addressText;

  private ActivityCarLocationBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBottomButton carButton, @NonNull MapView mapView,
      @NonNull TextView addressText) {
    this.rootView = rootView;
    this.carButton = carButton;
    this.mapView = mapView;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout params for the
    // root. Attaching happens separately below, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_car_location, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id just before searching, so breaking out of this block leaves id holding
    // the first view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.bt_user_car;
      CommonBottomButton carButton = rootView.findViewById(id);
      if (carButton == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, and it must be a LinearLayout, or
      // this throws ClassCastException.
      return new ActivityCarLocationBinding((LinearLayout) rootView, carButton, mapView,
          addressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
