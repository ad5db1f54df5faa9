/*
 * Binds the group QR code layout, whose root is a LinearLayout. inflate loads the layout and hands
 * it to bind. bind finds three required children: the ImageView for the code and two TextViews,
 * the group name and the share action. It throws naming the first missing id, so a returned
 * binding has all three set. The container field and getRoot refer to the same root view.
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

public final class GroupQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView shareQrCode;

  private GroupQrCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView qrCode, @NonNull TextView groupName, @NonNull TextView shareQrCode) {
    this.rootView = rootView;
    this.container = container;
    this.qrCode = qrCode;
    this.groupName = groupName;
    this.shareQrCode = shareQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that root is the layout's own LinearLayout. addView below
    // attaches it, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking this block skips the constructor and reaches the throw below with id set to the
    // failed lookup.
    missingId: {
      // Container is the root itself and is cast before any lookup, so a non-LinearLayout root
      // throws ClassCastException here. id is still unassigned at this point, which the compiler
      // accepts because no break can occur before the first lookup sets it.
      LinearLayout container = (LinearLayout) rootView;

      // Order decides the report: if both iv_qr_code and tv_share_qr_code are absent, only
      // iv_qr_code is named.
      id = R.id.iv_qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_share_qr_code;
      TextView shareQrCode = rootView.findViewById(id);
      if (shareQrCode == null) {
        break missingId;
      }

      return new GroupQrCodeBinding((LinearLayout) rootView, container, qrCode, groupName,
          shareQrCode);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
