/*
 * Turns an inflated view tree into a binding that holds a CommonBottomButton, an ImageView and two
 * TextViews, with a LinearLayout as the root. The inflate overloads build the view tree and pass
 * it to bind. bind checks that every required child exists before it calls the private
 * constructor, so a binding whose view fields are null is never created. A caller that already has
 * an inflated view can call bind directly.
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
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class DepositFreeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBottomButton removeZhimaAuthButton;

  @NonNull
  public final ImageView freeTypeIcon;

  @NonNull
  public final TextView removeTips;

  @NonNull
  public final TextView tipTitle;

  private DepositFreeResultBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBottomButton removeZhimaAuthButton, @NonNull ImageView freeTypeIcon,
      @NonNull TextView removeTips, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.removeZhimaAuthButton = removeZhimaAuthButton;
    this.freeTypeIcon = freeTypeIcon;
    this.removeTips = removeTips;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositFreeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositFreeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying parent keeps the parent's layout params on the
    // root; attaching is left to the addView call, so attachToParent true with a null parent is
    // not supported.
    View root = inflater.inflate(R.layout.activity_deposit_free_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositFreeResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in alphabetical order of the id names, not in field order. When several views
    // are missing, the message names whichever comes first: bt_remove_zhima_auth before
    // iv_free_type, and iv_free_type before either tv_ id.
    missingId: {
      id = R.id.bt_remove_zhima_auth;
      CommonBottomButton removeZhimaAuthButton = rootView.findViewById(id);
      if (removeZhimaAuthButton == null) {
        break missingId;
      }

      id = R.id.iv_free_type;
      ImageView freeTypeIcon = rootView.findViewById(id);
      if (freeTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_remove_tips;
      TextView removeTips = rootView.findViewById(id);
      if (removeTips == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tipTitle = rootView.findViewById(id);
      if (tipTitle == null) {
        break missingId;
      }

      return new DepositFreeResultBinding((LinearLayout) rootView, removeZhimaAuthButton,
          freeTypeIcon, removeTips, tipTitle);
    }
    // getResourceName gives the full name in package:type/entry form, and that full name is what
    // ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
