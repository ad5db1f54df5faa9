/*
 * Binds activity_group_cars. inflate creates the layout and optionally attaches it; bind then
 * finds the lv_cars ListView under the LinearLayout root, or throws with the id's resource name
 * when it is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class GroupCarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCars;

  private GroupCarsBinding(@NonNull LinearLayout rootView, @NonNull ListView lvCars) {
    this.rootView = rootView;
    this.lvCars = lvCars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent but not attached, so parent supplies layout params; attachToParent
    // true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_group_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCarsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The generic findViewById result is cast to ListView on assignment, so a view with this id
      // but another class throws ClassCastException, not the missing-view error.
      ListView lvCars = rootView.findViewById(R.id.lv_cars);
      if (lvCars == null) {
        id = R.id.lv_cars;
        break missingId;
      }
      // The root must be a LinearLayout; a root of any other type fails this cast.
      return new GroupCarsBinding((LinearLayout) rootView, lvCars);
    }
    // Reached only through the break, so id is always lv_cars here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
