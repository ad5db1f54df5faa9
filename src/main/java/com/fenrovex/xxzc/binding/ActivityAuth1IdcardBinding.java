/*
 * Wraps the activity_auth_1_idcard layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * requires bt_next, stepView and sv_container under a RelativeLayout root, and a missing one ends
 * in a NullPointerException rather than a binding with null fields.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.stepview.StepView;

public final class ActivityAuth1IdcardBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView btNext;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final StepView stepView;

  @androidx.annotation.NonNull
  public final ScrollView svContainer;

  private ActivityAuth1IdcardBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView btNext, @androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull StepView stepView, @androidx.annotation.NonNull ScrollView svContainer) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.rootLayout = rootLayout;
    this.stepView = stepView;
    this.svContainer = svContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityAuth1IdcardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityAuth1IdcardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout
    // parameters; the addView below does the attaching, and attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_auth_1_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityAuth1IdcardBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_next;
      TextView btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is cast, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than with the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.stepView;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      return new ActivityAuth1IdcardBinding((RelativeLayout) rootView, btNext, rootLayout, stepView,
          svContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
