/*
 * Binds a list-item layout whose RelativeLayout root holds two text views, tvInnerLeft and
 * tvInnerRight. The layout is inflated, optionally added to a parent, and passed to bind. bind
 * resolves the two views by id, left then right, and wraps them with the root. If a view is
 * missing, bind throws with that view's resource name.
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

public final class ItemTimePeriodBlueDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInnerLeft;

  @NonNull
  public final TextView tvInnerRight;

  private ItemTimePeriodBlueDescBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvInnerLeft, @NonNull TextView tvInnerRight) {
    this.rootView = rootView;
    this.tvInnerLeft = tvInnerLeft;
    this.tvInnerRight = tvInnerRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePeriodBlueDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePeriodBlueDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root rather than parent. parent only
    // supplies layout params here, and addView below handles attachment, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_time_period_blue_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePeriodBlueDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_inner_left;
      TextView tvInnerLeft = rootView.findViewById(id);
      if (tvInnerLeft == null) {
        break missingId;
      }

      id = R.id.tv_inner_right;
      TextView tvInnerRight = rootView.findViewById(id);
      if (tvInnerRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemTimePeriodBlueDescBinding((RelativeLayout) rootView, tvInnerLeft,
          tvInnerRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
