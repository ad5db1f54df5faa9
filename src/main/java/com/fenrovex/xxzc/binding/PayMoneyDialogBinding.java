/*
 * Exposes the views of R.layout.dialog_pay_money under a LinearLayout root: two LinearLayout
 * containers, each with a CheckBox, an ImageView with id close, and TextViews with ids pay_money,
 * remain_time and total_money. The inflate overloads and bind form one path. The layout is
 * inflated without attaching and optionally added to a parent, then eight ids are resolved in
 * order, failing on the first absent one. The binding only holds references; which CheckBox is
 * checked or what text is shown is left to the caller.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class PayMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alipayContainer;

  @NonNull
  public final CheckBox alipayState;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final LinearLayout wechatContainer;

  @NonNull
  public final CheckBox wechatState;

  private PayMoneyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alipayContainer, @NonNull CheckBox alipayState,
      @NonNull ImageView close, @NonNull TextView payMoney, @NonNull TextView remainTime,
      @NonNull TextView totalMoney, @NonNull LinearLayout wechatContainer,
      @NonNull CheckBox wechatState) {
    this.rootView = rootView;
    this.alipayContainer = alipayContainer;
    this.alipayState = alipayState;
    this.close = close;
    this.payMoney = payMoney;
    this.remainTime = remainTime;
    this.totalMoney = totalMoney;
    this.wechatContainer = wechatContainer;
    this.wechatState = wechatState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Neither supplies a parent nor attaches, so the caller must add getRoot to a container or
   * window itself.
   */
  @NonNull
  public static PayMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMoneyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eight checks run in this order; e.g. with alipay_container and alipay_state present but
    // close missing, the third check breaks out with id equal to R.id.close.
    missingId: {
      id = R.id.alipay_container;
      LinearLayout alipayContainer = rootView.findViewById(id);
      if (alipayContainer == null) {
        break missingId;
      }

      id = R.id.alipay_state;
      CheckBox alipayState = rootView.findViewById(id);
      if (alipayState == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = rootView.findViewById(id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.wechat_container;
      LinearLayout wechatContainer = rootView.findViewById(id);
      if (wechatContainer == null) {
        break missingId;
      }

      id = R.id.wechat_state;
      CheckBox wechatState = rootView.findViewById(id);
      if (wechatState == null) {
        break missingId;
      }

      // All eight references are non-null here; the root must be a LinearLayout for the cast to
      // succeed.
      return new PayMoneyDialogBinding((LinearLayout) rootView, alipayContainer, alipayState, close,
          payMoney, remainTime, totalMoney, wechatContainer, wechatState);
    }
    // Runs only after a break; getResourceName yields a name such as package:id/close for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
