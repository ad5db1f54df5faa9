/*
 * Binds the activity_promotions layout. inflate loads it and passes the root to bind, which finds
 * the ListView under lv_promotions and the SmartRefreshLayout under srl_promotions, then stores
 * both with the FrameLayout root in one instance. If either id is absent, bind throws a
 * NullPointerException naming the first one missing, checking the list first.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PromotionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView promotionsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PromotionsBinding(@NonNull FrameLayout rootView, @NonNull ListView promotionsList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.promotionsList = promotionsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params; when attachToParent is
    // true, the root is then added directly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lv_promotions;
      ListView promotionsList = rootView.findViewById(id);
      if (promotionsList == null) {
        break missingId;
      }

      id = R.id.srl_promotions;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws a ClassCastException.
      return new PromotionsBinding((FrameLayout) rootView, promotionsList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
