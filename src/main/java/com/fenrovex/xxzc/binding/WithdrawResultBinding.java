/*
 * Binds R.layout.activity_withdraw_result, a RelativeLayout root holding a CommonBottomButton, an
 * ImageView, a LinearLayout and seven TextViews, exposed as public final fields. Either inflate
 * overload inflates without attaching, optionally adds the tree to the given parent, and then
 * calls bind. bind resolves the ten ids in order and throws on the first one missing, so an
 * instance exists only when all ten views were found. The root stays private and reaches callers
 * through getRoot.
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
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class WithdrawResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CommonBottomButton, so the view with id bt_cancel must be of that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CommonBottomButton btCancel;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWithdrawWay;

  private WithdrawResultBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonBottomButton btCancel, @NonNull ImageView ivStatusIcon,
      @NonNull LinearLayout llRejectReason, @NonNull TextView tvAccount,
      @NonNull TextView tvAmount, @NonNull TextView tvRealName, @NonNull TextView tvRejectReason,
      @NonNull TextView tvStatusDesc, @NonNull TextView tvTime, @NonNull TextView tvWithdrawWay) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.ivStatusIcon = ivStatusIcon;
    this.llRejectReason = llRejectReason;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvRealName = tvRealName;
    this.tvRejectReason = tvRejectReason;
    this.tvStatusDesc = tvStatusDesc;
    this.tvTime = tvTime;
    this.tvWithdrawWay = tvWithdrawWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and its root has no layout params
   * from a parent until it is added somewhere.
   */
  @NonNull
  public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten checks run, one per field in declaration order; e.g. if only tv_time is missing, the
    // first eight pass and the ninth breaks with id equal to R.id.tv_time.
    missingId: {
      id = R.id.bt_cancel;
      CommonBottomButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_reject_reason;
      LinearLayout llRejectReason = rootView.findViewById(id);
      if (llRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = rootView.findViewById(id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_way;
      TextView tvWithdrawWay = rootView.findViewById(id);
      if (tvWithdrawWay == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must itself be a RelativeLayout for
      // the cast.
      return new WithdrawResultBinding((RelativeLayout) rootView, btCancel, ivStatusIcon,
          llRejectReason, tvAccount, tvAmount, tvRealName, tvRejectReason, tvStatusDesc, tvTime,
          tvWithdrawWay);
    }
    // Converts the failing numeric id into its resource name for the exception message; the
    // NullPointerException propagates out of whichever inflate or bind call started the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
