/*
 * Binds the activity_edit_group_name layout, a LinearLayout root holding a confirm TextView and a
 * group name EditText, to typed fields. Both inflate methods end in bind, which looks up the two
 * views in order and throws with the name of the first missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ActivityEditGroupNameBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView confirm;

  @androidx.annotation.NonNull
  public final EditText groupName;

  private ActivityEditGroupNameBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView confirm, @androidx.annotation.NonNull EditText groupName) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.groupName = groupName;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityEditGroupNameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityEditGroupNameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself afterwards. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityEditGroupNameBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before et_group_name, so if both are absent the error names confirm.
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      return new ActivityEditGroupNameBinding((LinearLayout) rootView, confirm, groupName);
    }
    // Only reached after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
