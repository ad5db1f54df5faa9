/*
 * Binds the views of an order row in the orders management list: pick-up and duration times, order
 * status, the withdrawable amount and its not-withdrawable marker, plus the top row container.
 * inflate builds the row from its layout resource and passes the root to bind. bind looks the six
 * children up by id and constructs the binding only when every one was found; otherwise it throws,
 * naming the first id that failed.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ItemOrdersManageOrdersBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the inflated root to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final TextView pickUpTime;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView canWithdrawAmount;

  @NonNull
  public final ImageView cannotWithdrawSign;

  @NonNull
  public final TextView orderStatus;

  private ItemOrdersManageOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView durationTime, @NonNull TextView pickUpTime,
      @NonNull LinearLayout topLayout, @NonNull TextView canWithdrawAmount,
      @NonNull ImageView cannotWithdrawSign, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.durationTime = durationTime;
    this.pickUpTime = pickUpTime;
    this.topLayout = topLayout;
    this.canWithdrawAmount = canWithdrawAmount;
    this.cannotWithdrawSign = cannotWithdrawSign;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersManageOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersManageOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_orders_manage_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersManageOrdersBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error after the labelled block names the failing view;
    // with six lookups in order, a missing tv_order_status is reported only after the other five
    // succeeded.
    int id;
    missingId: {
      id = R.id.duration_time;
      TextView durationTime = rootView.findViewById(id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.pick_up_time;
      TextView pickUpTime = rootView.findViewById(id);
      if (pickUpTime == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_can_withdraw_amount;
      TextView canWithdrawAmount = rootView.findViewById(id);
      if (canWithdrawAmount == null) {
        break missingId;
      }

      // The generic findViewById result is cast to ImageView on assignment, so if this id names a
      // different view type the lookup throws ClassCastException rather than breaking to the
      // missing-id path.
      id = R.id.tv_cannot_withdraw_sign;
      ImageView cannotWithdrawSign = rootView.findViewById(id);
      if (cannotWithdrawSign == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      return new ItemOrdersManageOrdersBinding((RelativeLayout) rootView, durationTime, pickUpTime,
          topLayout, canWithdrawAmount, cannotWithdrawSign, orderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
