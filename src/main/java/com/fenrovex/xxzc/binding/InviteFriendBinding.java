/*
 * Binds the invite-friend screen's LinearLayout root to its RecyclerView and ShareInfoView so
 * callers reach both without ID lookups. Inflation never attaches through the inflater; the root
 * is added to the parent afterwards only when asked, and bind either returns both views or throws,
 * naming the first one that is missing.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ShareInfoView;

public final class InviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShareInfoView shareView;

  private InviteFriendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ShareInfoView shareView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs; addView then
    // performs any attachment.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareView;
      // findViewById's generic return is assigned to ShareInfoView, so a view with this ID of
      // another type fails with ClassCastException rather than the missing-ID error.
      ShareInfoView shareView = rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      return new InviteFriendBinding((LinearLayout) rootView, recyclerView, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
