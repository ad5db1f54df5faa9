/*
 * Binds the balance recharge screen, a RelativeLayout root holding a recharge button, Alipay and
 * WeChat Pay rows, six preset amount views and a free-amount EditText inside its container. Each
 * pay row has an icon, a checkbox and a label. Both inflate overloads end in bind, which checks
 * seventeen child ids one after another and also records the root itself as rootLayout. The
 * binding is built only when every child is found; otherwise bind throws with the first id it
 * could not resolve.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class BalanceRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btRechargeNow;

  /**
   * Same object as rootView: bind takes it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconAlipay;

  @NonNull
  public final ImageView iconWechatPay;

  @NonNull
  public final ImageView ivAlipayCheckbox;

  @NonNull
  public final ImageView ivWechatPayCheckbox;

  @NonNull
  public final EditText otherMoney;

  @NonNull
  public final RelativeLayout otherMoneyContainer;

  @NonNull
  public final RelativeLayout rlItemAlipay;

  @NonNull
  public final RelativeLayout rlItemWechatPay;

  @NonNull
  public final TextView rmb100;

  @NonNull
  public final TextView rmb150;

  @NonNull
  public final TextView rmb200;

  @NonNull
  public final TextView rmb300;

  @NonNull
  public final TextView rmb400;

  @NonNull
  public final TextView rmb500;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvWechatPay;

  /**
   * Takes nineteen views by position. Many share a type, so two swapped arguments of the same type
   * would still compile; the order here must match the argument order in bind's constructor call.
   */
  private BalanceRechargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btRechargeNow,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView iconAlipay,
      @NonNull ImageView iconWechatPay, @NonNull ImageView ivAlipayCheckbox,
      @NonNull ImageView ivWechatPayCheckbox, @NonNull EditText otherMoney,
      @NonNull RelativeLayout otherMoneyContainer, @NonNull RelativeLayout rlItemAlipay,
      @NonNull RelativeLayout rlItemWechatPay, @NonNull TextView rmb100, @NonNull TextView rmb150,
      @NonNull TextView rmb200, @NonNull TextView rmb300, @NonNull TextView rmb400,
      @NonNull TextView rmb500, @NonNull TextView tvAlipay, @NonNull TextView tvWechatPay) {
    this.rootView = rootView;
    this.btRechargeNow = btRechargeNow;
    this.rootLayout = rootLayout;
    this.iconAlipay = iconAlipay;
    this.iconWechatPay = iconWechatPay;
    this.ivAlipayCheckbox = ivAlipayCheckbox;
    this.ivWechatPayCheckbox = ivWechatPayCheckbox;
    this.otherMoney = otherMoney;
    this.otherMoneyContainer = otherMoneyContainer;
    this.rlItemAlipay = rlItemAlipay;
    this.rlItemWechatPay = rlItemWechatPay;
    this.rmb100 = rmb100;
    this.rmb150 = rmb150;
    this.rmb200 = rmb200;
    this.rmb300 = rmb300;
    this.rmb400 = rmb400;
    this.rmb500 = rmb500;
    this.tvAlipay = tvAlipay;
    this.tvWechatPay = tvWechatPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params and returns the
    // inflated root. addView then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // bt_recharge_now is checked before the root cast below. A root that lacks this view
      // therefore reports it missing even if the root is not a RelativeLayout.
      id = R.id.bt_recharge_now;
      TextView btRechargeNow = rootView.findViewById(id);
      if (btRechargeNow == null) {
        break missingId;
      }

      // No id check here because rootLayout is the root itself. This cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.icon_alipay;
      ImageView iconAlipay = rootView.findViewById(id);
      if (iconAlipay == null) {
        break missingId;
      }

      id = R.id.icon_wechat_pay;
      ImageView iconWechatPay = rootView.findViewById(id);
      if (iconWechatPay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_checkbox;
      ImageView ivAlipayCheckbox = rootView.findViewById(id);
      if (ivAlipayCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay_checkbox;
      ImageView ivWechatPayCheckbox = rootView.findViewById(id);
      if (ivWechatPayCheckbox == null) {
        break missingId;
      }

      id = R.id.other_money;
      EditText otherMoney = rootView.findViewById(id);
      if (otherMoney == null) {
        break missingId;
      }

      id = R.id.other_money_container;
      RelativeLayout otherMoneyContainer = rootView.findViewById(id);
      if (otherMoneyContainer == null) {
        break missingId;
      }

      id = R.id.rl_item_alipay;
      RelativeLayout rlItemAlipay = rootView.findViewById(id);
      if (rlItemAlipay == null) {
        break missingId;
      }

      id = R.id.rl_item_wechat_pay;
      RelativeLayout rlItemWechatPay = rootView.findViewById(id);
      if (rlItemWechatPay == null) {
        break missingId;
      }

      // The six preset amount views are checked in ascending order, 100 through 500. With rmb_150
      // and rmb_400 both absent, the first break leaves id at R.id.rmb_150, so the message names
      // rmb_150.
      id = R.id.rmb_100;
      TextView rmb100 = rootView.findViewById(id);
      if (rmb100 == null) {
        break missingId;
      }

      id = R.id.rmb_150;
      TextView rmb150 = rootView.findViewById(id);
      if (rmb150 == null) {
        break missingId;
      }

      id = R.id.rmb_200;
      TextView rmb200 = rootView.findViewById(id);
      if (rmb200 == null) {
        break missingId;
      }

      id = R.id.rmb_300;
      TextView rmb300 = rootView.findViewById(id);
      if (rmb300 == null) {
        break missingId;
      }

      id = R.id.rmb_400;
      TextView rmb400 = rootView.findViewById(id);
      if (rmb400 == null) {
        break missingId;
      }

      id = R.id.rmb_500;
      TextView rmb500 = rootView.findViewById(id);
      if (rmb500 == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pay;
      TextView tvWechatPay = rootView.findViewById(id);
      if (tvWechatPay == null) {
        break missingId;
      }

      // The root is cast again here; this succeeds whenever the earlier cast to rootLayout did.
      return new BalanceRechargeBinding((RelativeLayout) rootView, btRechargeNow, rootLayout,
          iconAlipay, iconWechatPay, ivAlipayCheckbox, ivWechatPayCheckbox, otherMoney,
          otherMoneyContainer, rlItemAlipay, rlItemWechatPay, rmb100, rmb150, rmb200, rmb300, rmb400,
          rmb500, tvAlipay, tvWechatPay);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
