/*
 * Gives typed, final references to the views of the activity_car_group_detail_info layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up nine views by id in a fixed order and constructs the object only when every lookup succeeds.
 * The first absent id becomes a NullPointerException that names it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CarGroupDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView contactCarGroup;

  @NonNull
  public final LinearLayout llTwoButton;

  @NonNull
  public final TextView overdueTip;

  @NonNull
  public final TextView payTips;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAvailableTimePeriod;

  @NonNull
  public final TextView tvCarGroupName;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * matched by position and seven are TextViews, so swapping two of them still compiles.
   */
  private CarGroupDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btConfirm,
      @NonNull TextView contactCarGroup, @NonNull LinearLayout llTwoButton,
      @NonNull TextView overdueTip, @NonNull TextView payTips, @NonNull TextView tvAccept,
      @NonNull TextView tvAvailableTimePeriod, @NonNull TextView tvCarGroupName,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.contactCarGroup = contactCarGroup;
    this.llTwoButton = llTwoButton;
    this.overdueTip = overdueTip;
    this.payTips = payTips;
    this.tvAccept = tvAccept;
    this.tvAvailableTimePeriod = tvAvailableTimePeriod;
    this.tvCarGroupName = tvCarGroupName;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarGroupDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarGroupDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_group_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarGroupDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and lands on the throw below, with id still
    // holding the id that was not found. Lookups run in the order written, so if bt_confirm and
    // pay_tips are both absent, only bt_confirm is reported.
    missingId: {
      id = R.id.bt_confirm;
      TextView btConfirm = (TextView) rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.contact_car_group;
      TextView contactCarGroup = (TextView) rootView.findViewById(id);
      if (contactCarGroup == null) {
        break missingId;
      }

      id = R.id.ll_two_button;
      LinearLayout llTwoButton = (LinearLayout) rootView.findViewById(id);
      if (llTwoButton == null) {
        break missingId;
      }

      id = R.id.overdue_tip;
      TextView overdueTip = (TextView) rootView.findViewById(id);
      if (overdueTip == null) {
        break missingId;
      }

      id = R.id.pay_tips;
      TextView payTips = (TextView) rootView.findViewById(id);
      if (payTips == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = (TextView) rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_available_time_period;
      TextView tvAvailableTimePeriod = (TextView) rootView.findViewById(id);
      if (tvAvailableTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_car_group_name;
      TextView tvCarGroupName = (TextView) rootView.findViewById(id);
      if (tvCarGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException, but only after all nine lookups have passed.
      return new CarGroupDetailInfoBinding((LinearLayout) rootView, btConfirm, contactCarGroup,
          llTwoButton, overdueTip, payTips, tvAccept, tvAvailableTimePeriod, tvCarGroupName,
          tvGroupName);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
