/*
 * Turns the activity_car_associate layout into typed references to its FrameLayout root and three
 * required children. Both inflate overloads end in bind. A root inflated elsewhere can also go
 * straight to bind, which resolves each child by id once, so later access is only a field read.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CarAssociateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ListView lvGroups;

  @NonNull
  public final TextView tvPlate;

  private CarAssociateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent,
      @NonNull ListView lvGroups, @NonNull TextView tvPlate) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.lvGroups = lvGroups;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view, because
    // attachment happens in the next step. When attachToParent is true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.activity_car_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarAssociateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lv_groups;
      ListView lvGroups = rootView.findViewById(id);
      if (lvGroups == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = rootView.findViewById(id);
      if (tvPlate == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout. Any other root type fails on this cast with a
      // ClassCastException, even though all three lookups succeeded.
      return new CarAssociateBinding((FrameLayout) rootView, llContent, lvGroups, tvPlate);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if ll_content and lv_groups resolve but tv_plate does not, the message names
    // tv_plate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
