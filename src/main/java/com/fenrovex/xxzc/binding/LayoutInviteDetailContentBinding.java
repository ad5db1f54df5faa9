/*
 * Binds the layout_invite_detail_content layout to typed fields. A LinearLayout root holds an
 * invite header and a tips TextView, a SmartRefreshLayout, and a ChildRecyclerView, each found by
 * id. inflate creates the tree and passes it to bind, which resolves the four views in order and
 * throws naming the first one absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ChildRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutInviteDetailContentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ChildRecyclerView childRecyclerView;

  @androidx.annotation.NonNull
  public final TextView inviteHeader;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final TextView tips;

  private LayoutInviteDetailContentBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ChildRecyclerView childRecyclerView,
      @androidx.annotation.NonNull TextView inviteHeader,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout, @androidx.annotation.NonNull TextView tips) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.inviteHeader = inviteHeader;
    this.refreshLayout = refreshLayout;
    this.tips = tips;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutInviteDetailContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and no attach; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutInviteDetailContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. addView does it when the flag is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_invite_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutInviteDetailContentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Views are matched by id and then cast, so the layout must declare a ChildRecyclerView, or
      // a subclass, under this id.
      id = R.id.child_recyclerView;
      ChildRecyclerView childRecyclerView = rootView.findViewById(id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.invite_header;
      TextView inviteHeader = rootView.findViewById(id);
      if (inviteHeader == null) {
        break missingId;
      }

      // The field is named refreshLayout, but the id that must exist in the layout is
      // srl_car_list.
      id = R.id.srl_car_list;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new LayoutInviteDetailContentBinding((LinearLayout) rootView, childRecyclerView,
          inviteHeader, refreshLayout, tips);
    }
    // id holds the id whose lookup broke out, reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
