/*
 * Binds the activity_change_phone_number layout. Its LinearLayout root has nine children: four
 * EditTexts for verification code, ID card, name and new number, two inner LinearLayout sections,
 * and TextViews for confirm, the tip and send-code. inflate inflates the layout and hands the root
 * to bind. bind resolves the nine IDs in a fixed order and builds the instance only once all are
 * found. Screens reach every view through the public final fields, which are set once in the
 * constructor.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout confirmIdentity;

  @NonNull
  public final EditText idCard;

  @NonNull
  public final TextView modifyNumTip;

  @NonNull
  public final LinearLayout modifyNumber;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText newNumber;

  @NonNull
  public final TextView sendCode;

  private ChangePhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText verifyCode,
      @NonNull TextView confirm, @NonNull LinearLayout confirmIdentity, @NonNull EditText idCard,
      @NonNull TextView modifyNumTip, @NonNull LinearLayout modifyNumber, @NonNull EditText name,
      @NonNull EditText newNumber, @NonNull TextView sendCode) {
    this.rootView = rootView;
    this.verifyCode = verifyCode;
    this.confirm = confirm;
    this.confirmIdentity = confirmIdentity;
    this.idCard = idCard;
    this.modifyNumTip = modifyNumTip;
    this.modifyNumber = modifyNumber;
    this.name = name;
    this.newNumber = newNumber;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching happens
    // through addView below, so attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. Because id is reassigned just
    // before each search, the exception names that first missing ID. For example, a layout lacking
    // both id_card and name reports id_card.
    missingId: {
      id = R.id.Verify_Code;
      EditText verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_identity;
      LinearLayout confirmIdentity = rootView.findViewById(id);
      if (confirmIdentity == null) {
        break missingId;
      }

      id = R.id.id_card;
      EditText idCard = rootView.findViewById(id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.modify_num_tip;
      TextView modifyNumTip = rootView.findViewById(id);
      if (modifyNumTip == null) {
        break missingId;
      }

      id = R.id.modify_number;
      LinearLayout modifyNumber = rootView.findViewById(id);
      if (modifyNumber == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_number;
      EditText newNumber = rootView.findViewById(id);
      if (newNumber == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChangePhoneNumberBinding((LinearLayout) rootView, verifyCode, confirm,
          confirmIdentity, idCard, modifyNumTip, modifyNumber, name, newNumber, sendCode);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. No
    // instance is built on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
