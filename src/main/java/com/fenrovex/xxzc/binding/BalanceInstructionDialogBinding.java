/*
 * Gives typed access to the views of the dialog_balance_instruction layout: a close icon and three
 * text views under a LinearLayout root. Both inflate overloads end in bind, which looks each view
 * up by id inside the inflated tree and passes them to the private constructor. An instance
 * therefore exists only once all four views are found, and its fields never hold null. getRoot
 * returns the LinearLayout for the caller to place in a dialog or window. If the layout lacks any
 * of the ids, bind throws instead of returning a partly filled binding.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class BalanceInstructionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvBalanceInstructDesc;

  @NonNull
  public final TextView tvBalanceInstruction;

  @NonNull
  public final TextView tvConfirmBalanceInstruction;

  private BalanceInstructionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull TextView tvBalanceInstructDesc,
      @NonNull TextView tvBalanceInstruction, @NonNull TextView tvConfirmBalanceInstruction) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.tvBalanceInstructDesc = tvBalanceInstructDesc;
    this.tvBalanceInstruction = tvBalanceInstruction;
    this.tvConfirmBalanceInstruction = tvConfirmBalanceInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceInstructionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // without adding it yet. The next step adds it only on request, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_balance_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceInstructionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw with id still set to that lookup. If several views are absent, the
    // first in this order is the one reported.
    missingId: {
      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = rootView.findViewById(id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_balance_instruct_desc;
      TextView tvBalanceInstructDesc = rootView.findViewById(id);
      if (tvBalanceInstructDesc == null) {
        break missingId;
      }

      id = R.id.tv_balance_instruction;
      TextView tvBalanceInstruction = rootView.findViewById(id);
      if (tvBalanceInstruction == null) {
        break missingId;
      }

      id = R.id.tv_confirm_balance_instruction;
      TextView tvConfirmBalanceInstruction = rootView.findViewById(id);
      if (tvConfirmBalanceInstruction == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type throws ClassCastException here.
      return new BalanceInstructionDialogBinding((LinearLayout) rootView, ivCloseDialog,
          tvBalanceInstructDesc, tvBalanceInstruction, tvConfirmBalanceInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
