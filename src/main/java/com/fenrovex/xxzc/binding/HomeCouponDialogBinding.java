/*
 * Binds the home coupon dialog layout, whose root is a LinearLayout, to five typed fields: two
 * images, two text views and a list of type FullHeightListView. inflate creates the root without
 * attaching it, adds it to the parent only on request, and then hands it to bind. bind checks each
 * id in field order and throws a NullPointerException naming the first one not found, so a
 * returned binding never holds a null view.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.FullHeightListView;

public final class HomeCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView couponCount;

  @NonNull
  public final ImageView couponHeader;

  @NonNull
  public final FullHeightListView listView;

  @NonNull
  public final TextView moreInfo;

  private HomeCouponDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView couponCount, @NonNull ImageView couponHeader,
      @NonNull FullHeightListView listView, @NonNull TextView moreInfo) {
    this.rootView = rootView;
    this.close = close;
    this.couponCount = couponCount;
    this.couponHeader = couponHeader;
    this.listView = listView;
    this.moreInfo = moreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the layout root and not the
    // parent. The parent here only supplies layout parameters, and it must be non-null when
    // attachToParent is true, because it is added to by hand below.
    View root = inflater.inflate(R.layout.layout_home_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon_count;
      TextView couponCount = rootView.findViewById(id);
      if (couponCount == null) {
        break missingId;
      }

      id = R.id.coupon_header;
      ImageView couponHeader = rootView.findViewById(id);
      if (couponHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      // The view found under listView must be a FullHeightListView, or the assignment throws
      // ClassCastException rather than taking the missing-view path.
      FullHeightListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.more_info;
      TextView moreInfo = rootView.findViewById(id);
      if (moreInfo == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed, so a root of another
      // class is reported by ClassCastException and not by the missing-id message.
      return new HomeCouponDialogBinding((LinearLayout) rootView, close, couponCount, couponHeader,
          listView, moreInfo);
    }
    // The failed lookup's id is turned into its full resource name. If only more_info is missing,
    // the first four lookups pass and the message names more_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
