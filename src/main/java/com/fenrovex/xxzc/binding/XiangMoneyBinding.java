/*
 * Binds a screen with a LoadMoreListView and an included empty-state section under a LinearLayout
 * root. The included view is found by ID and wrapped in its own CommonNoInfoBinding, so its inner
 * views are reached through noInfo. inflate creates the root unattached, optionally adds it to the
 * parent, and passes it to bind.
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

public final class XiangMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreListView xiangMoneyList;

  @NonNull
  public final CommonNoInfoBinding noInfo;

  private XiangMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreListView xiangMoneyList, @NonNull CommonNoInfoBinding noInfo) {
    this.rootView = rootView;
    this.xiangMoneyList = xiangMoneyList;
    this.noInfo = noInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiangMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiangMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xiang_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiangMoneyBinding bind(@NonNull View rootView) {
    // id names the failing lookup; lv_xiang_money is checked before no_info.
    int id;
    missingId: {
      id = R.id.lv_xiang_money;
      LoadMoreListView xiangMoneyList = rootView.findViewById(id);
      if (xiangMoneyList == null) {
        break missingId;
      }

      id = R.id.no_info;
      // The view is fetched as a plain View because the nested binding, not this class, resolves
      // its contents.
      View noInfo = rootView.findViewById(id);
      if (noInfo == null) {
        break missingId;
      }
      // This runs only after both IDs here were found; whatever CommonNoInfoBinding.bind throws
      // propagates out of this bind unchanged.
      CommonNoInfoBinding binding_noInfo = CommonNoInfoBinding.bind(noInfo);

      return new XiangMoneyBinding((LinearLayout) rootView, xiangMoneyList, binding_noInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
