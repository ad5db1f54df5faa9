/*
 * Binds the item_contract_attachment layout, whose root is itself the only bound view, a
 * RatioImageView. The binding therefore has no child fields, and getRoot is how callers reach the
 * image. inflate builds the layout and passes the root to bind, which does no ID lookups and only
 * checks for null before casting.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.RatioImageView;

public final class ContractAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final RatioImageView rootView;

  private ContractAttachmentItemBinding(@NonNull RatioImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contract_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractAttachmentItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. This check turns a null argument into
    // an exception that names rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContractAttachmentItemBinding((RatioImageView) rootView);
  }
}
