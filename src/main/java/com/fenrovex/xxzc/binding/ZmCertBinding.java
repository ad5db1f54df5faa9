/*
 * Binds the activity_zmcert layout: a RelativeLayout root with five TextViews found by id. bind
 * also exposes the root a second time as container. inflate builds the tree and passes it to bind.
 * bind checks the ids in order and either returns a binding or throws NullPointerException naming
 * the first missing one.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ZmCertBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView conditionText;

  /**
   * container refers to the same RelativeLayout as rootView and getRoot, not to a separate child.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final TextView descText;

  @androidx.annotation.NonNull
  public final TextView idcardNumberText;

  @androidx.annotation.NonNull
  public final TextView realNameText;

  @androidx.annotation.NonNull
  public final TextView startCertText;

  private ZmCertBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView conditionText,
      @androidx.annotation.NonNull RelativeLayout container, @androidx.annotation.NonNull TextView descText,
      @androidx.annotation.NonNull TextView idcardNumberText,
      @androidx.annotation.NonNull TextView realNameText, @androidx.annotation.NonNull TextView startCertText) {
    this.rootView = rootView;
    this.conditionText = conditionText;
    this.container = container;
    this.descText = descText;
    this.idcardNumberText = idcardNumberText;
    this.realNameText = realNameText;
    this.startCertText = startCertText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ZmCertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ZmCertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_zmcert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ZmCertBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.condition;
      TextView conditionText = rootView.findViewById(id);
      if (conditionText == null) {
        break missingId;
      }

      // No lookup is done for container: it is the root cast to RelativeLayout, so it can never be
      // missing. A root of another type throws ClassCastException here, before desc and the later
      // ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.idcard_number;
      TextView idcardNumberText = rootView.findViewById(id);
      if (idcardNumberText == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realNameText = rootView.findViewById(id);
      if (realNameText == null) {
        break missingId;
      }

      id = R.id.start_cert;
      TextView startCertText = rootView.findViewById(id);
      if (startCertText == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one made for container and cannot fail once that
      // one has passed.
      return new ZmCertBinding((RelativeLayout) rootView, conditionText, container, descText,
          idcardNumberText, realNameText, startCertText);
    }
    // For example, with real_name missing, id is R.id.real_name here and the message names it, and
    // start_cert is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
