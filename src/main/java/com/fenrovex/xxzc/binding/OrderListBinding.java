/*
 * Binds the fragment_common_order_list layout: a LinearLayout root holding a LoadMoreListView
 * (listView) and a LinearLayout (ll_no_info). The inflate overloads create the tree and delegate
 * to bind. bind finds both children by id, throws naming the first one missing, and otherwise
 * returns a binding with the root cast to LinearLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.LoadMoreListView;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreListView listView;

  @NonNull
  public final LinearLayout llNoInfo;

  private OrderListBinding(@NonNull LinearLayout rootView, @NonNull LoadMoreListView listView,
      @NonNull LinearLayout llNoInfo) {
    this.rootView = rootView;
    this.listView = listView;
    this.llNoInfo = llNoInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, since attachToRoot is false; attaching
    // depends on the flag below.
    View root = inflater.inflate(R.layout.fragment_common_order_list, parent, false);
    // A null parent together with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.listView;
      LoadMoreListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_no_info;
      LinearLayout llNoInfo = rootView.findViewById(id);
      if (llNoInfo == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the top element of the layout is not a
      // LinearLayout.
      return new OrderListBinding((LinearLayout) rootView, listView, llNoInfo);
    }
    // getResourceName on the failed id gives the readable name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
