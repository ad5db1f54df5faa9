/*
 * Binds the customer settings layout, rooted at a LinearLayout, to nineteen typed fields: rows,
 * status texts, a circular avatar and six arrow images. Both inflate overloads inflate
 * R.layout.activity_customer_settings and pass the result to bind. bind looks up every child in a
 * fixed order, and any absence ends in a NullPointerException that names the first missing ID.
 * Only when all lookups succeed does the private constructor store the views, which are then final
 * for the life of the binding.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCustomerSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAccountContainer;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final RelativeLayout rlEnterpriseCheck;

  @NonNull
  public final TextView tvEnterpriseStatus;

  @NonNull
  public final RelativeLayout rlIdentityAudit;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final ImageView ivArrow5;

  @NonNull
  public final ImageView ivArrow6;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvMembershipLevel;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind calls this, after all nineteen views are found. The six ImageView parameters sit
   * next to each other, so their order must match the call in bind exactly, or arrows are bound to
   * the wrong fields without any compile error.
   */
  private ActivityCustomerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAccountContainer, @NonNull TextView tvAccountStatus,
      @NonNull CircleImageView civAvatar, @NonNull RelativeLayout rlEnterpriseCheck,
      @NonNull TextView tvEnterpriseStatus, @NonNull RelativeLayout rlIdentityAudit, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow4,
      @NonNull ImageView ivArrow5, @NonNull ImageView ivArrow6, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlPhone, @NonNull TextView tvStatus,
      @NonNull TextView tvMembershipLevel, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.rlAccountContainer = rlAccountContainer;
    this.tvAccountStatus = tvAccountStatus;
    this.civAvatar = civAvatar;
    this.rlEnterpriseCheck = rlEnterpriseCheck;
    this.tvEnterpriseStatus = tvEnterpriseStatus;
    this.rlIdentityAudit = rlIdentityAudit;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow4 = ivArrow4;
    this.ivArrow5 = ivArrow5;
    this.ivArrow6 = ivArrow6;
    this.rlAvatar = rlAvatar;
    this.rlNickname = rlNickname;
    this.rlPhone = rlPhone;
    this.tvStatus = tvStatus;
    this.tvMembershipLevel = tvMembershipLevel;
    this.tvNickname = tvNickname;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here. When attachToParent is true, parent must be non-null,
    // because the next step calls addView on it.
    View root = inflater.inflate(R.layout.activity_customer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given the inflated root, not the parent, so its findViewById calls search only this
    // layout's tree.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so when the block is left early, id names
      // the view that was not found.
      id = R.id.account_container;
      RelativeLayout rlAccountContainer = rootView.findViewById(id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.account_status;
      TextView tvAccountStatus = rootView.findViewById(id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.enterprise_check;
      RelativeLayout rlEnterpriseCheck = rootView.findViewById(id);
      if (rlEnterpriseCheck == null) {
        break missingId;
      }

      id = R.id.enterprise_status;
      TextView tvEnterpriseStatus = rootView.findViewById(id);
      if (tvEnterpriseStatus == null) {
        break missingId;
      }

      id = R.id.identity_audit;
      RelativeLayout rlIdentityAudit = rootView.findViewById(id);
      if (rlIdentityAudit == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // These arrow IDs have no underscore before the digit, unlike the arrow ID used by the
      // car-info layout.
      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow4;
      ImageView ivArrow4 = rootView.findViewById(id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow5;
      ImageView ivArrow5 = rootView.findViewById(id);
      if (ivArrow5 == null) {
        break missingId;
      }

      id = R.id.iv_arrow6;
      ImageView ivArrow6 = rootView.findViewById(id);
      if (ivArrow6 == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_membership_level;
      TextView tvMembershipLevel = rootView.findViewById(id);
      if (tvMembershipLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. This is checked only after all lookups have passed.
      return new ActivityCustomerSettingsBinding((LinearLayout) rootView, rlAccountContainer,
          tvAccountStatus, civAvatar, rlEnterpriseCheck, tvEnterpriseStatus, rlIdentityAudit,
          ivArrow, ivArrow1, ivArrow2, ivArrow4, ivArrow5, ivArrow6, rlAvatar, rlNickname, rlPhone,
          tvStatus, tvMembershipLevel, tvNickname);
    }
    // For example, if R.id.status is absent, the first fifteen lookups succeed and the break
    // leaves id at R.id.status. getResourceName then gives its full package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
