/*
 * Wraps the layout_car_condition_item layout in an object that holds its LinearLayout root, an
 * icon ImageView and a title TextView. Both inflate methods inflate the layout and pass the root
 * to bind. bind looks up each child by ID and either builds the instance or throws, naming the
 * first ID it could not find. Callers then read the public fields and getRoot.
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

public final class CarConditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView conditionIcon;

  @NonNull
  public final TextView conditionTitle;

  private CarConditionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView conditionIcon,
      @NonNull TextView conditionTitle) {
    this.rootView = rootView;
    this.conditionIcon = conditionIcon;
    this.conditionTitle = conditionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it. Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_car_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarConditionItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last searched, so after a break the exception names the first child
    // not found. For example, a missing title gives a message naming condition_title.
    missingId: {
      id = R.id.condition_icon;
      ImageView conditionIcon = rootView.findViewById(id);
      if (conditionIcon == null) {
        break missingId;
      }

      id = R.id.condition_title;
      TextView conditionTitle = rootView.findViewById(id);
      if (conditionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CarConditionItemBinding((LinearLayout) rootView, conditionIcon, conditionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
