/*
 * Binds the twelve child views of the dialog_use_car_rule layout, ten TextViews and two
 * LinearLayouts, to public final fields on one object whose root is a LinearLayout. inflate
 * creates the tree from the layout and passes it to bind, and bind can also wrap a tree that
 * already exists. The lookups run in the same order as the constructor's parameters, and none of
 * them may come back null, so a layout without any one of these ids makes bind throw.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class DialogUseCarRuleBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView btConfirm;

  @androidx.annotation.NonNull
  public final LinearLayout llReturnNote;

  @androidx.annotation.NonNull
  public final LinearLayout llTwoButton;

  @androidx.annotation.NonNull
  public final TextView overdueTip;

  @androidx.annotation.NonNull
  public final TextView payTips;

  @androidx.annotation.NonNull
  public final TextView tvAccept;

  @androidx.annotation.NonNull
  public final TextView tvAvailableTimePeriod;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvCarGroupName;

  @androidx.annotation.NonNull
  public final TextView tvGroupName;

  @androidx.annotation.NonNull
  public final TextView tvReturnCarLocationDesc;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * makes the NonNull marks on all twelve fields hold.
   */
  private DialogUseCarRuleBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView btConfirm, @androidx.annotation.NonNull LinearLayout llReturnNote,
      @androidx.annotation.NonNull LinearLayout llTwoButton, @androidx.annotation.NonNull TextView overdueTip,
      @androidx.annotation.NonNull TextView payTips, @androidx.annotation.NonNull TextView tvAccept,
      @androidx.annotation.NonNull TextView tvAvailableTimePeriod, @androidx.annotation.NonNull TextView tvCancel,
      @androidx.annotation.NonNull TextView tvCarGroupName, @androidx.annotation.NonNull TextView tvGroupName,
      @androidx.annotation.NonNull TextView tvReturnCarLocationDesc, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.llReturnNote = llReturnNote;
    this.llTwoButton = llTwoButton;
    this.overdueTip = overdueTip;
    this.payTips = payTips;
    this.tvAccept = tvAccept;
    this.tvAvailableTimePeriod = tvAvailableTimePeriod;
    this.tvCancel = tvCancel;
    this.tvCarGroupName = tvCarGroupName;
    this.tvGroupName = tvGroupName;
    this.tvReturnCarLocationDesc = tvReturnCarLocationDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself, narrowing the ViewBinding return type so callers need no
    // cast.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogUseCarRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogUseCarRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can get layout parameters; attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_use_car_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogUseCarRuleBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups follow the field order, so if both tv_cancel and tv_title are absent, id still
      // holds tv_cancel when the block is left, and that is the name reported.
      id = R.id.bt_confirm;
      TextView btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ll_return_note;
      LinearLayout llReturnNote = rootView.findViewById(id);
      if (llReturnNote == null) {
        break missingId;
      }

      id = R.id.ll_two_button;
      LinearLayout llTwoButton = rootView.findViewById(id);
      if (llTwoButton == null) {
        break missingId;
      }

      id = R.id.overdue_tip;
      TextView overdueTip = rootView.findViewById(id);
      if (overdueTip == null) {
        break missingId;
      }

      id = R.id.pay_tips;
      TextView payTips = rootView.findViewById(id);
      if (payTips == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_available_time_period;
      TextView tvAvailableTimePeriod = rootView.findViewById(id);
      if (tvAvailableTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_car_group_name;
      TextView tvCarGroupName = rootView.findViewById(id);
      if (tvCarGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_return_car_location_desc;
      TextView tvReturnCarLocationDesc = rootView.findViewById(id);
      if (tvReturnCarLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups have succeeded, so a root that holds every
      // id but is not a LinearLayout surfaces here as a ClassCastException.
      return new DialogUseCarRuleBinding((LinearLayout) rootView, btConfirm, llReturnNote,
          llTwoButton, overdueTip, payTips, tvAccept, tvAvailableTimePeriod, tvCancel,
          tvCarGroupName, tvGroupName, tvReturnCarLocationDesc, tvTitle);
    }
    // getResourceName turns the saved id into a "package:id/entry" string, so the message ends in
    // something like "id/tv_title" when tv_title is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
