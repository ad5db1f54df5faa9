/*
 * Binds the withdrawal layout, rooted at a LinearLayout, to a confirm button, three text inputs
 * and three text views. inflate inflates R.layout.activity_withdraw and passes the root to bind.
 * bind looks up the seven children in order, and any absence throws with the first missing ID
 * named. The private constructor stores them only when all are present, so callers can use every
 * field without null checks.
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
import com.fenrovex.xxzc.view.CommonBottomButton;

import me.grantland.widget.AutofitTextView;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBottomButton btConfirmWithdraw;

  @NonNull
  public final EditText etAliAccount;

  @NonNull
  public final EditText etAliTrueName;

  @NonNull
  public final EditText etWithdrawAmount;

  @NonNull
  public final AutofitTextView tvAmount;

  @NonNull
  public final TextView tvFullAmount;

  @NonNull
  public final TextView tvWithdrawTerms;

  /**
   * Only bind calls this. The three EditText parameters are next to each other, so swapping them
   * would still compile but would bind the wrong input fields.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBottomButton btConfirmWithdraw, @NonNull EditText etAliAccount,
      @NonNull EditText etAliTrueName, @NonNull EditText etWithdrawAmount, @NonNull AutofitTextView tvAmount,
      @NonNull TextView tvFullAmount, @NonNull TextView tvWithdrawTerms) {
    this.rootView = rootView;
    this.btConfirmWithdraw = btConfirmWithdraw;
    this.etAliAccount = etAliAccount;
    this.etAliTrueName = etAliTrueName;
    this.etWithdrawAmount = etWithdrawAmount;
    this.tvAmount = tvAmount;
    this.tvFullAmount = tvFullAmount;
    this.tvWithdrawTerms = tvWithdrawTerms;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent set to true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, so lookups search only this layout and not the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a failed lookup leaves behind the name to
      // report.
      id = R.id.bt_confirm_withdraw;
      CommonBottomButton btConfirmWithdraw = rootView.findViewById(id);
      if (btConfirmWithdraw == null) {
        break missingId;
      }

      id = R.id.et_ali_account;
      EditText etAliAccount = rootView.findViewById(id);
      if (etAliAccount == null) {
        break missingId;
      }

      id = R.id.et_ali_true_name;
      EditText etAliTrueName = rootView.findViewById(id);
      if (etAliTrueName == null) {
        break missingId;
      }

      id = R.id.et_withdraw_amount;
      EditText etWithdrawAmount = rootView.findViewById(id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AutofitTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_full_amount;
      TextView tvFullAmount = rootView.findViewById(id);
      if (tvFullAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_terms;
      TextView tvWithdrawTerms = rootView.findViewById(id);
      if (tvWithdrawTerms == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast is reached only after all seven lookups
      // succeed.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btConfirmWithdraw, etAliAccount,
          etAliTrueName, etWithdrawAmount, tvAmount, tvFullAmount, tvWithdrawTerms);
    }
    // For example, if tv_amount is absent, the first four lookups succeed and the break leaves id
    // at R.id.tv_amount, which becomes the full resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
