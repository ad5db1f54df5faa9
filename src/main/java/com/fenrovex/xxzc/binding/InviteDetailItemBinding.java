/*
 * Binds one invite-detail row: a LinearLayout root with TextViews for name, time, auth state and
 * deposit state. Callers inflate through the overloads or bind an existing view, then fill the
 * fields. bind looks up the four children in order, stops at the first absent one and reports it
 * by its resource name.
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

public final class InviteDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authState;

  @NonNull
  public final TextView depositState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Private, so only bind builds an instance, once all four TextViews are present. The four
   * arguments share a type, so their order must match the call in bind.
   */
  private InviteDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView authState,
      @NonNull TextView depositState, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.authState = authState;
    this.depositState = depositState;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the row root itself; bind depends on this.
    // Attaching with a null parent would throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_invite_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteDetailItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.auth_state;
      TextView authState = rootView.findViewById(id);
      if (authState == null) {
        break missingId;
      }

      id = R.id.deposit_state;
      TextView depositState = rootView.findViewById(id);
      if (depositState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Another root type throws ClassCastException only
      // after all four lookups have passed.
      return new InviteDetailItemBinding((LinearLayout) rootView, authState, depositState, name,
          time);
    }
    // For example, if name is absent, auth_state and deposit_state pass first, and the message
    // names the name resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
