/*
 * Binds item_applying_groups, a FrameLayout root holding the tv_group_name TextView. inflate
 * creates the tree and optionally attaches it, then bind resolves the text view or throws, naming
 * the absent id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ItemApplyingGroupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  private ItemApplyingGroupsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyingGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyingGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching waits for the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_applying_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyingGroupsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Searched through the whole subtree under the root; a match that is not a TextView fails
      // the assignment cast.
      TextView tvGroupName = rootView.findViewById(R.id.tv_group_name);
      if (tvGroupName == null) {
        id = R.id.tv_group_name;
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemApplyingGroupsBinding((FrameLayout) rootView, tvGroupName);
    }
    // Reached only through the break, so id is always tv_group_name; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
