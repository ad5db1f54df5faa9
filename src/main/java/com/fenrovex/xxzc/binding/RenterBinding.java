/*
 * Binds the renter layout's avatar and five text views to typed fields. inflate creates the layout
 * and passes the root to bind, which finds six views by id in order. The object is built only if
 * all six are present; otherwise a NullPointerException names the first missing id. The root must
 * be a FrameLayout, since bind casts it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatPerson;

  /**
   * This field is typed to the circle image view from the hdodenhof library, so the view at
   * civ_avatar must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTimeLast;

  private RenterBinding(@NonNull FrameLayout rootView, @NonNull TextView chatPerson,
      @NonNull CircleImageView civAvatar, @NonNull TextView tvCreateTime,
      @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvTimeLast) {
    this.rootView = rootView;
    this.chatPerson = chatPerson;
    this.civAvatar = civAvatar;
    this.tvCreateTime = tvCreateTime;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvTimeLast = tvTimeLast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so LayoutInflater returns the layout root and not parent.
   * Attaching is left to addView, which needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static RenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_renter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a null result breaks to the error path with that id still in
   * place. Checks stop at the first miss.
   */
  @NonNull
  public static RenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_person;
      TextView chatPerson = rootView.findViewById(id);
      if (chatPerson == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time_last;
      TextView tvTimeLast = rootView.findViewById(id);
      if (tvTimeLast == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new RenterBinding((FrameLayout) rootView, chatPerson, civAvatar, tvCreateTime,
          tvNickname, tvPhone, tvTimeLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
