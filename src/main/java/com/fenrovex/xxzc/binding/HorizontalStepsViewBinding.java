/*
 * Binds a step-indicator layout with a LinearLayout root to its RelativeLayout text container and
 * its StepView. Both inflate overloads pass the new tree to bind, which either returns a binding
 * with both children found or throws a NullPointerException that names the missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.stepview.StepView;

public final class HorizontalStepsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final StepView stepsIndicator;

  private HorizontalStepsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout textContainer, @NonNull StepView stepsIndicator) {
    this.rootView = rootView;
    this.textContainer = textContainer;
    this.stepsIndicator = stepsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalStepsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalStepsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies parent's layout params; a true attachToParent adds
    // the view itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_horizontal_stepsview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalStepsViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block is left early on the first failed lookup; only a complete set of views
    // reaches the return, and every other path falls through to the throw below.
    missingId: {
      id = R.id.rl_text_container;
      RelativeLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.steps_indicator;
      StepView stepsIndicator = rootView.findViewById(id);
      if (stepsIndicator == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type is reported only
      // when the children exist.
      return new HorizontalStepsViewBinding((LinearLayout) rootView, textContainer, stepsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
