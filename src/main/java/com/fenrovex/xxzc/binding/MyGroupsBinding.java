/*
 * Binds the my-groups layout: a LinearLayout root holding one ListView with the id lv_groups,
 * exposed as listGroups. Every path, including both inflate methods, ends in bind. A layout
 * without that list therefore throws a NullPointerException naming lv_groups instead of returning
 * a binding.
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

public final class MyGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listGroups;

  private MyGroupsBinding(@NonNull LinearLayout rootView, @NonNull ListView listGroups) {
    this.rootView = rootView;
    this.listGroups = listGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root itself; the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGroupsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The field is listGroups but the resource id is lv_groups, and the error message reports
      // the resource name, not the field.
      id = R.id.lv_groups;
      ListView listGroups = rootView.findViewById(id);
      if (listGroups == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a non-LinearLayout root surfaces as
      // ClassCastException and not as a missing-view error.
      return new MyGroupsBinding((LinearLayout) rootView, listGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
