/*
 * Binds the activity_e_sign layout: a RelativeLayout root with back, clear and save TextViews, a
 * SignaturePad and a hint TextView. inflate creates the tree and delegates to bind. bind looks up
 * each child by id in a fixed order and either returns a binding with all five or throws for the
 * first one missing. The fields are final and set once in the private constructor.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.fenrovex.rental.R;

public final class ESignBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView backButton;

  @androidx.annotation.NonNull
  public final TextView clearButton;

  @androidx.annotation.NonNull
  public final TextView saveButton;

  @androidx.annotation.NonNull
  public final SignaturePad signPad;

  @androidx.annotation.NonNull
  public final TextView hintText;

  private ESignBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView backButton, @androidx.annotation.NonNull TextView clearButton,
      @androidx.annotation.NonNull TextView saveButton, @androidx.annotation.NonNull SignaturePad signPad,
      @androidx.annotation.NonNull TextView hintText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.signPad = signPad;
    this.hintText = hintText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ESignBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ESignBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_e_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ESignBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_back;
      // findViewById searches the root and all its descendants. A match of the wrong type fails
      // with ClassCastException at this assignment, not with the missing-id error.
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bt_clear;
      TextView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.bt_save;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sign_pad;
      SignaturePad signPad = rootView.findViewById(id);
      if (signPad == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found, so a wrong root
      // type shows up as ClassCastException here.
      return new ESignBinding((RelativeLayout) rootView, backButton, clearButton, saveButton,
          signPad, hintText);
    }
    // If bt_back is present but bt_clear is not, id equals R.id.bt_clear at this point and the
    // message names that resource. sign_pad and tv_hint are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
