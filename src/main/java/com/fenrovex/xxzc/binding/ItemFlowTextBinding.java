/*
 * Binds item_flow_text, whose root is itself a TextView, so the root and flowText are one and the
 * same object.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ItemFlowTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flowText;

  private ItemFlowTextBinding(@NonNull TextView rootView, @NonNull TextView flowText) {
    this.rootView = rootView;
    this.flowText = flowText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout params only; attaching waits for the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_flow_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowTextBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView before the cast below is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById here: the root is the text view, so flowText and getRoot() return one
    // instance, and a root that is not a TextView throws ClassCastException.
    TextView flowText = (TextView) rootView;

    return new ItemFlowTextBinding((TextView) rootView, flowText);
  }
}
