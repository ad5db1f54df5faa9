/*
 * Binds the activity_return_point_choose layout: bind finds the save button and the return point
 * ListView under the given root and wraps them with it, while inflate creates that root first. A
 * missing view raises a NullPointerException carrying its resource name.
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
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class ActivityReturnPointChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBottomButton saveButton;

  @NonNull
  public final ListView returnPointList;

  private ActivityReturnPointChooseBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBottomButton saveButton, @NonNull ListView returnPointList) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.returnPointList = returnPointList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnPointChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnPointChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attachment is done below, so bind
    // always searches the newly inflated root.
    View root = inflater.inflate(R.layout.activity_return_point_choose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is invoked on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnPointChooseBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the missing view's ID for the message
    // below.
    missingId: {
      id = R.id.bt_save;
      CommonBottomButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.lv_return_points;
      ListView returnPointList = rootView.findViewById(id);
      if (returnPointList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityReturnPointChooseBinding((LinearLayout) rootView, saveButton,
          returnPointList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
