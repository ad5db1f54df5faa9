/*
 * Gives typed access to the views of the layout_invite_dialog layout, which sit under a
 * LinearLayout root. inflate creates that layout and passes its root to bind. bind collects twelve
 * child views in a fixed order and fails on the first one it cannot find. rootLayout is not looked
 * up: it is the root itself, so rootLayout and getRoot() refer to the same view.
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
import com.fenrovex.xxzc.view.coupon.RatioRelativeLayout;

/**
 * 邀请好友
 */
public final class InviteDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes it a LinearLayout, and the public rootLayout field
   * points to this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消
   */
  @NonNull
  public final TextView cancelShare;

  /**
   * 邀请好友---
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * 红包
   */
  @NonNull
  public final ImageView redBag;

  /**
   * 二维码
   */
  @NonNull
  public final ImageView qrCode;

  /**
   * 二维码
   */
  @NonNull
  public final LinearLayout qrcodePanel;

  /**
   * 红包容器
   */
  @NonNull
  public final RatioRelativeLayout redBagContainer;

  /**
   * 保存图片
   */
  @NonNull
  public final TextView save;

  /**
   * 朋友圈
   */
  @NonNull
  public final TextView shareCircle;

  /**
   * 分享渠道
   */
  @NonNull
  public final LinearLayout sharePanel;

  /**
   * QQ好友
   */
  @NonNull
  public final TextView shareQq;

  /**
   * 提示
   */
  @NonNull
  public final TextView shareTips;

  /**
   * 微博
   */
  @NonNull
  public final TextView shareWeibo;

  /**
   * 微信好友
   */
  @NonNull
  public final TextView shareWx;

  private InviteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelShare,
      @NonNull LinearLayout rootLayout, @NonNull ImageView redBag, @NonNull ImageView qrCode,
      @NonNull LinearLayout qrcodePanel, @NonNull RatioRelativeLayout redBagContainer,
      @NonNull TextView save, @NonNull TextView shareCircle, @NonNull LinearLayout sharePanel,
      @NonNull TextView shareQq, @NonNull TextView shareTips, @NonNull TextView shareWeibo,
      @NonNull TextView shareWx) {
    this.rootView = rootView;
    this.cancelShare = cancelShare;
    this.rootLayout = rootLayout;
    this.redBag = redBag;
    this.qrCode = qrCode;
    this.qrcodePanel = qrcodePanel;
    this.redBagContainer = redBagContainer;
    this.save = save;
    this.shareCircle = shareCircle;
    this.sharePanel = sharePanel;
    this.shareQq = shareQq;
    this.shareTips = shareTips;
    this.shareWeibo = shareWeibo;
    this.shareWx = shareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view passed to bind is always the new dialog root, never parent, because attaching is done
   * here with addView after inflation.
   */
  @NonNull
  public static InviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_share;
      TextView cancelShare = rootView.findViewById(R.id.cancel_share);
      if (cancelShare == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout, and it runs before any later child is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.iv_red_bag;
      ImageView redBag = rootView.findViewById(R.id.iv_red_bag);
      if (redBag == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(R.id.qr_code);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrcode_panel;
      LinearLayout qrcodePanel = rootView.findViewById(R.id.qrcode_panel);
      if (qrcodePanel == null) {
        break missingId;
      }

      // findViewById is generic, so the RatioRelativeLayout type is enforced only by this
      // assignment. A view of another type under this id throws ClassCastException here instead of
      // being reported as missing.
      id = R.id.rl_red_bag_container;
      RatioRelativeLayout redBagContainer = rootView.findViewById(R.id.rl_red_bag_container);
      if (redBagContainer == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      id = R.id.share_circle;
      TextView shareCircle = rootView.findViewById(R.id.share_circle);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.share_panel;
      LinearLayout sharePanel = rootView.findViewById(R.id.share_panel);
      if (sharePanel == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_tips;
      TextView shareTips = rootView.findViewById(R.id.share_tips);
      if (shareTips == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView shareWeibo = rootView.findViewById(R.id.share_weibo);
      if (shareWeibo == null) {
        break missingId;
      }

      id = R.id.share_wx;
      TextView shareWx = rootView.findViewById(R.id.share_wx);
      if (shareWx == null) {
        break missingId;
      }

      return new InviteDialogBinding((LinearLayout) rootView, cancelShare, rootLayout, redBag,
          qrCode, qrcodePanel, redBagContainer, save, shareCircle, sharePanel, shareQq, shareTips,
          shareWeibo, shareWx);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message; for example, a missing share_wx gives a name ending
    // in id/share_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
