/*
 * Binds pack_promotion, a LinearLayout that holds a promotion ImageView and a TextView. inflate
 * creates the layout and bind resolves iv_promotion and then tv_promotion. It either returns a
 * binding with both references set or throws naming whichever id was missing first.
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

public final class PromotionPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView promotionIcon;

  @NonNull
  public final TextView promotionText;

  /**
   * Only bind calls this, after both children were found, so the two fields are never null.
   */
  private PromotionPackBinding(@NonNull LinearLayout rootView, @NonNull ImageView promotionIcon,
      @NonNull TextView promotionText) {
    this.rootView = rootView;
    this.promotionIcon = promotionIcon;
    this.promotionText = promotionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned to bind; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pack_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionPackBinding bind(@NonNull View rootView) {
    // Keeps the id of each view looked up, so the first missing one can be reported.
    int id;
    // Example: when iv_promotion is absent, the block exits at once with id equal to
    // R.id.iv_promotion, and tv_promotion is not searched for.
    missingId: {
      id = R.id.iv_promotion;
      ImageView promotionIcon = rootView.findViewById(id);
      if (promotionIcon == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView promotionText = rootView.findViewById(id);
      if (promotionText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new PromotionPackBinding((LinearLayout) rootView, promotionIcon, promotionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix to build the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
