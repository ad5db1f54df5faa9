/*
 * Binds the long-rent refund detail layout: a ScrollView root with refund text, a tips container,
 * two VerticalStepperItemView steps and a total amount view. Inflation routes into bind, which
 * casts the root first and then looks up six children by id in field order. The binding keeps them
 * as final fields. If any lookup yields null, bind throws a NullPointerException naming that
 * view's resource.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

import moe.feng.common.stepperview.VerticalStepperItemView;

public final class ActivityLongrentRefundDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root cast and not from
   * an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView refundDetail;

  @NonNull
  public final TextView refundTips;

  @NonNull
  public final LinearLayout refundTipsContainer;

  @NonNull
  public final VerticalStepperItemView stepOne;

  @NonNull
  public final VerticalStepperItemView stepTwo;

  @NonNull
  public final TextView totalMoney;

  private ActivityLongrentRefundDetailBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView, @NonNull TextView refundDetail, @NonNull TextView refundTips,
      @NonNull LinearLayout refundTipsContainer, @NonNull VerticalStepperItemView stepOne,
      @NonNull VerticalStepperItemView stepTwo, @NonNull TextView totalMoney) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.refundDetail = refundDetail;
    this.refundTips = refundTips;
    this.refundTipsContainer = refundTipsContainer;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.totalMoney = totalMoney;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongrentRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongrentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // but returns the root, not parent. With attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_longrent_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongrentRefundDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a ScrollView fails with ClassCastException
      // ahead of any missing-view check. The scroll view needs no id because it is the root
      // itself.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.refund_detail;
      TextView refundDetail = rootView.findViewById(id);
      if (refundDetail == null) {
        break missingId;
      }

      id = R.id.refund_tips;
      TextView refundTips = rootView.findViewById(id);
      if (refundTips == null) {
        break missingId;
      }

      id = R.id.refund_tips_container;
      LinearLayout refundTipsContainer = rootView.findViewById(id);
      if (refundTipsContainer == null) {
        break missingId;
      }

      id = R.id.step_one;
      VerticalStepperItemView stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_two;
      VerticalStepperItemView stepTwo = rootView.findViewById(id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      return new ActivityLongrentRefundDetailBinding((ScrollView) rootView, scrollView, refundDetail,
          refundTips, refundTipsContainer, stepOne, stepTwo, totalMoney);
    }
    // Turns the saved int id into a readable name. For example, a missing step_two leaves id at
    // R.id.step_two, so the message ends in id/step_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
