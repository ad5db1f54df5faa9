/*
 * Inflates or wraps the reward list item and exposes an icon, a count and an outlet name under a
 * FrameLayout root. Both inflate overloads end in bind, which checks the three views in a fixed
 * order and builds the holder only if all are present, else it throws naming the first missing ID.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class RewardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOutletName;

  private RewardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCount, @NonNull TextView tvOutletName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params while still
    // returning the item root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, count, name, and id tracks the current one; for example, if tv_count and
      // tv_outlet_name are both absent, the exception names tv_count.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_outlet_name;
      TextView tvOutletName = (TextView) rootView.findViewById(id);
      if (tvOutletName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even though
      // every child was found.
      return new RewardItemBinding((FrameLayout) rootView, ivIcon, tvCount, tvOutletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
