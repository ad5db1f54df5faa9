/*
 * Binds the activity_enterprise_user layout, a LinearLayout root, to five InputItemView fields and
 * one TextView. Each inflate overload builds the tree and passes its root to bind. bind resolves
 * the six children by id in a fixed order and either constructs the binding or throws for the
 * first id not found, so a caller never receives a binding with a null view.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.enterprise.InputItemView;

public final class EnterpriseUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputItemView chooseBusinessType;

  @NonNull
  public final InputItemView inputContact;

  @NonNull
  public final InputItemView inputEnterpriseName;

  @NonNull
  public final InputItemView inputPhone;

  @NonNull
  public final InputItemView inputVery;

  @NonNull
  public final TextView submitEnInfo;

  /**
   * Five arguments share the InputItemView type, so the constructor call in bind must keep this
   * parameter order; swapping two of them still compiles but binds each field to the other's view.
   */
  private EnterpriseUserBinding(@NonNull LinearLayout rootView,
      @NonNull InputItemView chooseBusinessType, @NonNull InputItemView inputContact,
      @NonNull InputItemView inputEnterpriseName, @NonNull InputItemView inputPhone,
      @NonNull InputItemView inputVery, @NonNull TextView submitEnInfo) {
    this.rootView = rootView;
    this.chooseBusinessType = chooseBusinessType;
    this.inputContact = inputContact;
    this.inputEnterpriseName = inputEnterpriseName;
    this.inputPhone = inputPhone;
    this.inputVery = inputVery;
    this.submitEnInfo = submitEnInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching. Attachment
    // is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enterprise_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in declaration order. If both input_phone and submit_en_info are absent, id
    // still holds input_phone when the break fires, so the message names that one.
    missingId: {
      id = R.id.choose_business_type;
      InputItemView chooseBusinessType = rootView.findViewById(id);
      if (chooseBusinessType == null) {
        break missingId;
      }

      id = R.id.input_contact;
      InputItemView inputContact = rootView.findViewById(id);
      if (inputContact == null) {
        break missingId;
      }

      id = R.id.input_enterprise_name;
      InputItemView inputEnterpriseName = rootView.findViewById(id);
      if (inputEnterpriseName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      InputItemView inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_very;
      InputItemView inputVery = rootView.findViewById(id);
      if (inputVery == null) {
        break missingId;
      }

      id = R.id.submit_en_info;
      TextView submitEnInfo = rootView.findViewById(id);
      if (submitEnInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new EnterpriseUserBinding((LinearLayout) rootView, chooseBusinessType, inputContact,
          inputEnterpriseName, inputPhone, inputVery, submitEnInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
