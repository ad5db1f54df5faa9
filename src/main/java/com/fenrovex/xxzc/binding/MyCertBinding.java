/*
 * Binds the certificate layout's views to typed fields, including two custom picture views, an
 * error view and plain View spacers. inflate produces the layout and passes its root to bind. bind
 * checks eighteen ids in a fixed order and also exposes the root itself under a second field.
 * Construction happens only if every lookup succeeds. The first missing id raises a
 * NullPointerException naming it, and the root must be a RelativeLayout or a cast fails.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.AuthFailView;
import com.fenrovex.xxzc.view.ErrorView;

public final class MyCertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout demoPicContainer;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView ivAuthStatusSign;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final AuthFailView leftRealPic;

  /**
   * This holds the same object as rootView. It is taken directly from the root rather than looked
   * up by id, so it can never cause a missing-view failure.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final TextView phoneNum;

  /**
   * Views typed as plain View, such as this one and statusBar, are checked only for presence. Any
   * widget class at the id satisfies the lookup.
   */
  @NonNull
  public final View placeholderLine;

  @NonNull
  public final AuthFailView rightDemoPic;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout transToolbar;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvFinishSign;

  @NonNull
  public final TextView tvRentOrUpload;

  @NonNull
  public final TextView tvToastDesc;

  @NonNull
  public final TextView tvToastTitle;

  private MyCertBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView content,
      @NonNull LinearLayout demoPicContainer, @NonNull ErrorView errorView,
      @NonNull ImageView ivAuthStatusSign, @NonNull ImageView ivHeaderBg,
      @NonNull AuthFailView leftRealPic, @NonNull RelativeLayout relativeRoot,
      @NonNull TextView phoneNum, @NonNull View placeholderLine, @NonNull AuthFailView rightDemoPic,
      @NonNull View statusBar, @NonNull LinearLayout transToolbar, @NonNull TextView tvAuthStatus,
      @NonNull TextView tvBackHome, @NonNull TextView tvFinishSign,
      @NonNull TextView tvRentOrUpload, @NonNull TextView tvToastDesc,
      @NonNull TextView tvToastTitle) {
    this.rootView = rootView;
    this.content = content;
    this.demoPicContainer = demoPicContainer;
    this.errorView = errorView;
    this.ivAuthStatusSign = ivAuthStatusSign;
    this.ivHeaderBg = ivHeaderBg;
    this.leftRealPic = leftRealPic;
    this.relativeRoot = relativeRoot;
    this.phoneNum = phoneNum;
    this.placeholderLine = placeholderLine;
    this.rightDemoPic = rightDemoPic;
    this.statusBar = statusBar;
    this.transToolbar = transToolbar;
    this.tvAuthStatus = tvAuthStatus;
    this.tvBackHome = tvBackHome;
    this.tvFinishSign = tvFinishSign;
    this.tvRentOrUpload = tvRentOrUpload;
    this.tvToastDesc = tvToastDesc;
    this.tvToastTitle = tvToastTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call never attaches, so the inflated root comes back instead of parent. parent
   * supplies only layout parameters until addView, which needs parent to be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static MyCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_cert_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a break leaves the failing one in id. For example, if
   * tv_auth_status is absent, every earlier view has already been found, and the message names
   * tv_auth_status. Later ids such as tv_toast_title are then never searched.
   */
  @NonNull
  public static MyCertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.demo_pic_container;
      LinearLayout demoPicContainer = rootView.findViewById(id);
      if (demoPicContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_auth_status_sign;
      ImageView ivAuthStatusSign = rootView.findViewById(id);
      if (ivAuthStatusSign == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = rootView.findViewById(id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.left_real_pic;
      AuthFailView leftRealPic = rootView.findViewById(id);
      if (leftRealPic == null) {
        break missingId;
      }

      // The cast sits between the left_real_pic and phoneNum lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException only after the first six lookups pass,
      // and a missing earlier view is reported first as a NullPointerException.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      id = R.id.phoneNum;
      TextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.placeholder_line;
      View placeholderLine = rootView.findViewById(id);
      if (placeholderLine == null) {
        break missingId;
      }

      id = R.id.right_demo_pic;
      AuthFailView rightDemoPic = rootView.findViewById(id);
      if (rightDemoPic == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.trans_toolbar;
      LinearLayout transToolbar = rootView.findViewById(id);
      if (transToolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth_status;
      TextView tvAuthStatus = rootView.findViewById(id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_finish_sign;
      TextView tvFinishSign = rootView.findViewById(id);
      if (tvFinishSign == null) {
        break missingId;
      }

      id = R.id.tv_rent_or_upload;
      TextView tvRentOrUpload = rootView.findViewById(id);
      if (tvRentOrUpload == null) {
        break missingId;
      }

      id = R.id.tv_toast_desc;
      TextView tvToastDesc = rootView.findViewById(id);
      if (tvToastDesc == null) {
        break missingId;
      }

      id = R.id.tv_toast_title;
      TextView tvToastTitle = rootView.findViewById(id);
      if (tvToastTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field. This succeeds, since the
      // earlier cast of the same object already did.
      return new MyCertBinding((RelativeLayout) rootView, content, demoPicContainer, errorView,
          ivAuthStatusSign, ivHeaderBg, leftRealPic, relativeRoot, phoneNum, placeholderLine,
          rightDemoPic, statusBar, transToolbar, tvAuthStatus, tvBackHome, tvFinishSign,
          tvRentOrUpload, tvToastDesc, tvToastTitle);
    }
    // getResourceName converts the integer id into its package:type/entry name so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
