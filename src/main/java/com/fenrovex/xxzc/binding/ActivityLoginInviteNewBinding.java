/*
 * Binds the activity_login_invite_new layout to typed fields: a confirm TextView, an inviter phone
 * field of the PhoneNumEditText type, a delete ImageView and an ignore TextView, all under a
 * LinearLayout root. inflate creates the view tree and hands it to bind, and bind also accepts a
 * root inflated elsewhere. Views are fetched in a fixed order, and the first missing one stops
 * binding with an exception that names it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.login.PhoneNumEditText;

public final class ActivityLoginInviteNewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView confirm;

  @androidx.annotation.NonNull
  public final PhoneNumEditText inviterPhone;

  @androidx.annotation.NonNull
  public final ImageView delete;

  @androidx.annotation.NonNull
  public final TextView ignore;

  private ActivityLoginInviteNewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView confirm, @androidx.annotation.NonNull PhoneNumEditText inviterPhone,
      @androidx.annotation.NonNull ImageView delete, @androidx.annotation.NonNull TextView ignore) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.inviterPhone = inviterPhone;
    this.delete = delete;
    this.ignore = ignore;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityLoginInviteNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityLoginInviteNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by addView instead, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_login_invite_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityLoginInviteNewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_inviter_phone;
      // findViewById is generic, so its result is assigned straight to PhoneNumEditText. A view of
      // another class under this id throws ClassCastException here rather than taking the
      // missing-view path.
      PhoneNumEditText inviterPhone = rootView.findViewById(id);
      if (inviterPhone == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView ignore = rootView.findViewById(id);
      if (ignore == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, and the root cast needs the layout's top
      // element to be a LinearLayout.
      return new ActivityLoginInviteNewBinding((LinearLayout) rootView, confirm, inviterPhone,
          delete, ignore);
    }
    // id still holds the failing lookup's id, resolved here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
