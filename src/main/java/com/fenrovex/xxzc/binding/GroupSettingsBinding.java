/*
 * Binds a settings layout with a LinearLayout root and exposes two children: a CommonBottomButton
 * and a LinearLayout. The inflate overloads produce the hierarchy and call bind, which resolves
 * the children in order and throws on the first that is missing. The fields are final, so the
 * references are fixed for the binding's lifetime.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class GroupSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBottomButton deleteButton;

  @NonNull
  public final LinearLayout blockMembers;

  private GroupSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBottomButton deleteButton, @NonNull LinearLayout blockMembers) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.blockMembers = blockMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the return value; a true
    // attachToParent with a null parent throws NullPointerException on the next lines.
    View root = inflater.inflate(R.layout.layout_group_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A view with this id that is not a CommonBottomButton makes the assignment throw
      // ClassCastException instead of reaching the missing-view path.
      id = R.id.cbb_delete;
      CommonBottomButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ll_block_members;
      LinearLayout blockMembers = rootView.findViewById(id);
      if (blockMembers == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found.
      return new GroupSettingsBinding((LinearLayout) rootView, deleteButton, blockMembers);
    }
    // If cbb_delete is found but ll_block_members is not, id was overwritten before the break, so
    // the message names ll_block_members.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
