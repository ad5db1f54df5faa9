/*
 * Binds the scroll-rooted group QR code layout to typed fields for its images, a plain placeholder
 * view and a nested toolbar binding. inflate creates the layout and hands its root to bind. bind
 * resolves ten ids in order; for the included toolbar, it finds the container view and passes it
 * to ToolbarTransparentMemberLevelBinding.bind before continuing. The object is built only if
 * every lookup succeeds, and the first missing id ends the sequence with a NullPointerException
 * naming it. The root must be a ScrollView.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class GroupQrCodeBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView bottomCar;

  @NonNull
  public final ImageView coinsFly;

  @NonNull
  public final ImageView friendInviteYou;

  /**
   * This is the included toolbar's own binding object, not a single view, so its widgets are
   * reached through this field's members.
   */
  @NonNull
  public final ToolbarTransparentMemberLevelBinding includeLayout;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView nowInvite;

  /**
   * This is typed as plain View, so the binding only checks that the id exists, and any view class
   * at that id is accepted.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final ImageView plsUseMyCar;

  @NonNull
  public final ImageView qrContainer;

  @NonNull
  public final ImageView savePic;

  private GroupQrCodeBinding2(@NonNull ScrollView rootView, @NonNull ImageView bottomCar,
      @NonNull ImageView coinsFly, @NonNull ImageView friendInviteYou,
      @NonNull ToolbarTransparentMemberLevelBinding includeLayout, @NonNull ImageView ivQrCode,
      @NonNull ImageView nowInvite, @NonNull View placeholder, @NonNull ImageView plsUseMyCar,
      @NonNull ImageView qrContainer, @NonNull ImageView savePic) {
    this.rootView = rootView;
    this.bottomCar = bottomCar;
    this.coinsFly = coinsFly;
    this.friendInviteYou = friendInviteYou;
    this.includeLayout = includeLayout;
    this.ivQrCode = ivQrCode;
    this.nowInvite = nowInvite;
    this.placeholder = placeholder;
    this.plsUseMyCar = plsUseMyCar;
    this.qrContainer = qrContainer;
    this.savePic = savePic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupQrCodeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false so LayoutInflater returns it and not parent.
   * parent, when given, only contributes layout parameters until addView attaches the root, which
   * requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static GroupQrCodeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_qr_code_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupQrCodeBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_car;
      ImageView bottomCar = rootView.findViewById(id);
      if (bottomCar == null) {
        break missingId;
      }

      id = R.id.coins_fly;
      ImageView coinsFly = rootView.findViewById(id);
      if (coinsFly == null) {
        break missingId;
      }

      id = R.id.friend_invite_you;
      ImageView friendInviteYou = rootView.findViewById(id);
      if (friendInviteYou == null) {
        break missingId;
      }

      // The included layout is located by the include tag's id. If that id is missing, the same
      // break path reports R.id.include rather than any id inside the toolbar.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs its own lookups against the included subtree before iv_qr_code is
      // searched, so the toolbar's checks come between include and the remaining image views.
      ToolbarTransparentMemberLevelBinding includeLayout = ToolbarTransparentMemberLevelBinding.bind(include);

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.now_invite;
      ImageView nowInvite = rootView.findViewById(id);
      if (nowInvite == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.pls_use_my_car;
      ImageView plsUseMyCar = rootView.findViewById(id);
      if (plsUseMyCar == null) {
        break missingId;
      }

      id = R.id.qr_container;
      ImageView qrContainer = rootView.findViewById(id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.save_pic;
      ImageView savePic = rootView.findViewById(id);
      if (savePic == null) {
        break missingId;
      }

      // This is reached only once all ten lookups, including the nested binding, have succeeded. A
      // root that is not a ScrollView fails here with ClassCastException.
      return new GroupQrCodeBinding2((ScrollView) rootView, bottomCar, coinsFly, friendInviteYou,
          includeLayout, ivQrCode, nowInvite, placeholder, plsUseMyCar, qrContainer, savePic);
    }
    // id still holds the value set just before the failing lookup, so the name reported matches
    // that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
