/*
 * Binds the activity_return_deposit_progress layout, a RelativeLayout root with two text views, a
 * container and three VerticalStepperItemView steps, to typed final fields. inflate always
 * inflates detached, then calls bind and adds the root to the parent only on request. bind finds
 * each child in a fixed order and throws a NullPointerException naming the first id that returns
 * null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

import moe.feng.common.stepperview.VerticalStepperItemView;

public final class ReturnDepositProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelReturn;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout progressRoot;

  @NonNull
  public final LinearLayout llCancelRefund;

  @NonNull
  public final TextView state;

  @NonNull
  public final VerticalStepperItemView stepOne;

  @NonNull
  public final VerticalStepperItemView stepThree;

  @NonNull
  public final VerticalStepperItemView stepTwo;

  /**
   * stepThree comes before stepTwo in the parameter list, and all three steps share a type, so a
   * swapped argument would compile and bind the wrong step.
   */
  private ReturnDepositProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelReturn, @NonNull RelativeLayout progressRoot,
      @NonNull LinearLayout llCancelRefund, @NonNull TextView state,
      @NonNull VerticalStepperItemView stepOne, @NonNull VerticalStepperItemView stepThree,
      @NonNull VerticalStepperItemView stepTwo) {
    this.rootView = rootView;
    this.cancelReturn = cancelReturn;
    this.progressRoot = progressRoot;
    this.llCancelRefund = llCancelRefund;
    this.state = state;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnDepositProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnDepositProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_return_deposit_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnDepositProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_return;
      TextView cancelReturn = (TextView) rootView.findViewById(id);
      if (cancelReturn == null) {
        break missingId;
      }

      // The root cast comes after the cancel_return lookup, so a missing cancel_return is reported
      // first. A wrong root type is only detected once that lookup has passed.
      RelativeLayout progressRoot = (RelativeLayout) rootView;

      id = R.id.ll_cancel_refund;
      LinearLayout llCancelRefund = (LinearLayout) rootView.findViewById(id);
      if (llCancelRefund == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.step_one;
      VerticalStepperItemView stepOne = (VerticalStepperItemView) rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_three;
      VerticalStepperItemView stepThree = (VerticalStepperItemView) rootView.findViewById(id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.step_two;
      VerticalStepperItemView stepTwo = (VerticalStepperItemView) rootView.findViewById(id);
      if (stepTwo == null) {
        break missingId;
      }

      // progressRoot is passed twice, once as the private root and once as the public field.
      return new ReturnDepositProgressBinding(progressRoot, cancelReturn, progressRoot,
          llCancelRefund, state, stepOne, stepThree, stepTwo);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
