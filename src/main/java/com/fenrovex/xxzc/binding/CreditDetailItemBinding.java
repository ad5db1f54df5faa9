/*
 * Binds the list_item_credit_detail layout: a RelativeLayout root holding three TextViews found by
 * id. inflate builds the tree from the layout and hands it to bind. bind looks up each required
 * child in a fixed order. It either returns a binding that holds all three or throws
 * NullPointerException naming the first id it could not find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CreditDetailItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView leftBottomTime;

  @androidx.annotation.NonNull
  public final TextView leftTopTitle;

  @androidx.annotation.NonNull
  public final TextView rightValue;

  private CreditDetailItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView leftBottomTime, @androidx.annotation.NonNull TextView leftTopTitle,
      @androidx.annotation.NonNull TextView rightValue) {
    this.rootView = rootView;
    this.leftBottomTime = leftBottomTime;
    this.leftTopTitle = leftTopTitle;
    this.rightValue = rightValue;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CreditDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CreditDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make the root's layout params from
    // the parent without adding it. The parent gets the view only through the explicit addView
    // below, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.list_item_credit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CreditDetailItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups stop at the first miss. With both tv_left_top_title and tv_right_value missing, the
    // error names only tv_left_top_title.
    missingId: {
      id = R.id.tv_left_bottom_time;
      TextView leftBottomTime = rootView.findViewById(id);
      if (leftBottomTime == null) {
        break missingId;
      }

      id = R.id.tv_left_top_title;
      TextView leftTopTitle = rootView.findViewById(id);
      if (leftTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView rightValue = rootView.findViewById(id);
      if (rightValue == null) {
        break missingId;
      }

      return new CreditDetailItemBinding((RelativeLayout) rootView, leftBottomTime, leftTopTitle,
          rightValue);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
