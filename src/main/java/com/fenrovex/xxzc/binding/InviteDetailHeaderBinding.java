/*
 * Inflates or wraps the invite-detail header and exposes its six text views, each found by ID
 * under a LinearLayout root. Both inflate overloads inflate the header layout and pass the result
 * to bind, which can also wrap a header that was inflated elsewhere. bind searches in a fixed
 * order and returns a holder only if all six views exist; the first missing one ends the search
 * and raises an exception naming its resource.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class InviteDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteCoupon;

  @NonNull
  public final TextView inviteCouponAmount;

  @NonNull
  public final TextView inviteDesc;

  @NonNull
  public final TextView registerAmount;

  @NonNull
  public final TextView registerTip;

  @NonNull
  public final TextView tvShare;

  private InviteDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteCoupon, @NonNull TextView inviteCouponAmount,
      @NonNull TextView inviteDesc, @NonNull TextView registerAmount,
      @NonNull TextView registerTip, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.inviteCoupon = inviteCoupon;
    this.inviteCouponAmount = inviteCouponAmount;
    this.inviteDesc = inviteDesc;
    this.registerAmount = registerAmount;
    this.registerTip = registerTip;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no layout_ attributes from the XML, so the caller must
    // supply layout params if the header is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. Attaching happens separately so
    // that the root, not parent, is what bind receives. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_invite_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteDetailHeaderBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it identifies the absent view; for
    // example, a missing register_tip leaves id at R.id.register_tip.
    int id;
    missingId: {
      id = R.id.invite_coupon;
      TextView inviteCoupon = (TextView) rootView.findViewById(id);
      if (inviteCoupon == null) {
        break missingId;
      }

      id = R.id.invite_coupon_amount;
      TextView inviteCouponAmount = (TextView) rootView.findViewById(id);
      if (inviteCouponAmount == null) {
        break missingId;
      }

      id = R.id.invite_desc;
      TextView inviteDesc = (TextView) rootView.findViewById(id);
      if (inviteDesc == null) {
        break missingId;
      }

      id = R.id.register_amount;
      TextView registerAmount = (TextView) rootView.findViewById(id);
      if (registerAmount == null) {
        break missingId;
      }

      id = R.id.register_tip;
      TextView registerTip = (TextView) rootView.findViewById(id);
      if (registerTip == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so wrapping a view with another root type throws
      // ClassCastException here, after the lookups pass.
      return new InviteDetailHeaderBinding((LinearLayout) rootView, inviteCoupon,
          inviteCouponAmount, inviteDesc, registerAmount, registerTip, tvShare);
    }
    // getResourceName yields a name of the form package:id/entry, which makes the message name the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
