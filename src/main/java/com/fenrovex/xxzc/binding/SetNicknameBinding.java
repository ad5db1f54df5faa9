/*
 * Binds the activity_set_nickname layout: a LinearLayout root holding a confirm TextView and a
 * nickname EditText. inflate builds the tree and hands it to bind. bind looks up both children by
 * id and returns a binding, or throws NullPointerException naming the first id it could not find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class SetNicknameBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView confirmButton;

  @androidx.annotation.NonNull
  public final EditText nicknameInput;

  private SetNicknameBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView confirmButton, @androidx.annotation.NonNull EditText nicknameInput
  ) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nicknameInput = nicknameInput;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SetNicknameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SetNicknameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but left unattached. It is added only
    // by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SetNicknameBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      // et_nickname must be an EditText or a subclass. Another view type with that id throws
      // ClassCastException here rather than the missing-id error.
      EditText nicknameInput = rootView.findViewById(id);
      if (nicknameInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. A root of another
      // type fails here.
      return new SetNicknameBinding((LinearLayout) rootView, confirmButton, nicknameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
