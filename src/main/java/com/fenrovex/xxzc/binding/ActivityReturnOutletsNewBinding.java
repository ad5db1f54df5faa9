/*
 * Binds the return-outlets layout, rooted at a RelativeLayout, to a tip container, a MapView from
 * the Baidu map SDK and a tip text view. inflate inflates R.layout.activity_return_outlets_new and
 * passes it to bind, which finds the three views in order and stops at the first missing one. The
 * private constructor runs only after all three are found, so the fields are never null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.fenrovex.rental.R;

public final class ActivityReturnOutletsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGroupReturnTip;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvShareReturnTip;

  /**
   * Only bind calls this. The parameters have distinct types, so a wrong order would fail to
   * compile.
   */
  private ActivityReturnOutletsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGroupReturnTip, @NonNull MapView mapView, @NonNull TextView tvShareReturnTip) {
    this.rootView = rootView;
    this.llGroupReturnTip = llGroupReturnTip;
    this.mapView = mapView;
    this.tvShareReturnTip = tvShareReturnTip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnOutletsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnOutletsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Passing attachToParent as true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_return_outlets_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnOutletsNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Setting id before the lookup lets the error after the block report exactly which view was
      // absent.
      id = R.id.ll_group_return_tip;
      LinearLayout llGroupReturnTip = rootView.findViewById(id);
      if (llGroupReturnTip == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_share_return_tip;
      TextView tvShareReturnTip = rootView.findViewById(id);
      if (tvShareReturnTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityReturnOutletsNewBinding((RelativeLayout) rootView, llGroupReturnTip,
          mapView, tvShareReturnTip);
    }
    // For example, if mapview is missing, the first lookup succeeds, the break leaves id at
    // R.id.mapview, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
