/*
 * Binds activity_transaction_details, whose LinearLayout root holds the lv_details
 * LoadMoreListView. inflate creates the tree and optionally attaches it; bind finds the list or
 * throws, naming its id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.LoadMoreListView;

public final class TransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LoadMoreListView, so callers get that class's methods without casting.
   */
  @NonNull
  public final LoadMoreListView lvDetails;

  private TransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreListView lvDetails) {
    this.rootView = rootView;
    this.lvDetails = lvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast to LoadMoreListView on assignment, so a plain list or any other view under lv_details
      // throws ClassCastException rather than the missing-view error.
      LoadMoreListView lvDetails = rootView.findViewById(R.id.lv_details);
      if (lvDetails == null) {
        id = R.id.lv_details;
        break missingId;
      }
      return new TransactionDetailsBinding((LinearLayout) rootView, lvDetails);
    }
    // Reached only through the break, so id is always lv_details, given in full resource-name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
