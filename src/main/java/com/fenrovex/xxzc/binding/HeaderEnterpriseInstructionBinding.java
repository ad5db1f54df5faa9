/*
 * Wraps the header_enterprise_instruction layout in typed fields for two text views, two image
 * views and a RelativeLayout item. The inflate methods inflate the layout and pass its root to
 * bind. bind finds each of the five ids in turn, throws on the first one missing, and casts the
 * root to LinearLayout when all are present.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class HeaderEnterpriseInstructionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView audit;

  @androidx.annotation.NonNull
  public final ImageView firstBg;

  @androidx.annotation.NonNull
  public final RelativeLayout firstItem;

  @androidx.annotation.NonNull
  public final ImageView ivHeader;

  @androidx.annotation.NonNull
  public final TextView message;

  private HeaderEnterpriseInstructionBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView audit, @androidx.annotation.NonNull ImageView firstBg,
      @androidx.annotation.NonNull RelativeLayout firstItem, @androidx.annotation.NonNull ImageView ivHeader,
      @androidx.annotation.NonNull TextView message) {
    this.rootView = rootView;
    this.audit = audit;
    this.firstBg = firstBg;
    this.firstItem = firstItem;
    this.ivHeader = ivHeader;
    this.message = message;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HeaderEnterpriseInstructionBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HeaderEnterpriseInstructionBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false in every case, so the parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.header_enterprise_instruction, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HeaderEnterpriseInstructionBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id being checked, so the throw below can report which lookup failed.
    int id;
    // Any break skips straight to the throw; the return is reached only when all five lookups
    // found a view.
    missingId: {
      // Lookup order is audit, first_bg, first_item, iv_header, message, and only the first absent
      // one ends up in the message.
      id = R.id.audit;
      TextView audit = rootView.findViewById(id);
      if (audit == null) {
        break missingId;
      }

      id = R.id.first_bg;
      ImageView firstBg = rootView.findViewById(id);
      if (firstBg == null) {
        break missingId;
      }

      id = R.id.first_item;
      RelativeLayout firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The LinearLayout cast throws a ClassCastException if the layout's root is of another type.
      return new HeaderEnterpriseInstructionBinding((LinearLayout) rootView, audit, firstBg, firstItem, ivHeader, message);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
