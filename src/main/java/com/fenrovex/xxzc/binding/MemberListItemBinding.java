/*
 * Exposes the views of the item_member_list row: an avatar image, a container, a divider, agree
 * and refuse text views, and a user name. Each field is found by ID under a LinearLayout root. The
 * inflate overloads return the row detached unless attachToParent is set, then call bind. bind
 * resolves the six children in a fixed order, and the first one it cannot find aborts it with that
 * ID's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class MemberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library. The view with ID
   * civ_avatar must be that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Typed as plain View, so any view class with the item_divider ID is accepted.
   */
  @NonNull
  public final View itemDivider;

  /**
   * Comes from tv_agree and its counterpart from tv_refuse. Both are text views that callers
   * address separately.
   */
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView userName;

  private MemberListItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout itemContainer, @NonNull View itemDivider,
      @NonNull TextView agreeText, @NonNull TextView refuseText, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemContainer = itemContainer;
    this.itemDivider = itemDivider;
    this.agreeText = agreeText;
    this.refuseText = refuseText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the row take its layout params from parent
    // without being attached twice. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView avatar = rootView.findViewById(R.id.civ_avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(R.id.item_container);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(R.id.item_divider);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = rootView.findViewById(R.id.tv_agree);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuseText = rootView.findViewById(R.id.tv_refuse);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(R.id.tv_user_name);
      if (userName == null) {
        break missingId;
      }

      // All six children must be present before the root is cast to LinearLayout, so a wrong root
      // class surfaces only after the ID checks pass.
      return new MemberListItemBinding((LinearLayout) rootView, avatar, itemContainer,
          itemDivider, agreeText, refuseText, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
