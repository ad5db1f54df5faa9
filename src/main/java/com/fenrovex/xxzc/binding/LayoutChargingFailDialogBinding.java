/*
 * Binds the layout_charging_fail_dialog layout, a LinearLayout holding an icon ImageView and
 * title, message, cancel and confirm TextViews, to typed fields. A caller obtains it through
 * inflate or bind, then reads the fields directly. bind checks the five children in a fixed order
 * and throws naming the first missing one.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class LayoutChargingFailDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView cancel;

  @androidx.annotation.NonNull
  public final TextView confirm;

  @androidx.annotation.NonNull
  public final ImageView dialogIcon;

  @androidx.annotation.NonNull
  public final TextView dialogMsg;

  @androidx.annotation.NonNull
  public final TextView dialogTitle;

  private LayoutChargingFailDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView cancel, @androidx.annotation.NonNull TextView confirm,
      @androidx.annotation.NonNull ImageView dialogIcon, @androidx.annotation.NonNull TextView dialogMsg,
      @androidx.annotation.NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogIcon = dialogIcon;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutChargingFailDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutChargingFailDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent is handled by addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_charging_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutChargingFailDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // cancel is checked first, then confirm, icon, message and title. The first null ends the
      // chain and leaves its id in id.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The id name confirm is also used by the group-name binding. findViewById only searches
      // under this root, so each layout resolves its own view.
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = rootView.findViewById(id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Built only after all five views are found, and the root must be a LinearLayout.
      return new LayoutChargingFailDialogBinding((LinearLayout) rootView, cancel, confirm,
          dialogIcon, dialogMsg, dialogTitle);
    }
    // The failing numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
