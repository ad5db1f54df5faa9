/*
 * Wraps a view tree inflated from R.layout.item_condition_text, or any tree passed in, and keeps
 * typed references to its four required child views and its LinearLayout root. Both inflate
 * overloads end in bind, which looks up each child by id and either builds the binding or throws.
 * Every instance therefore holds non-null views, and getRoot returns the tree to place on screen.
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
import com.fenrovex.xxzc.view.AlignTextView;

public final class ConditionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlignTextView desc;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView time;

  @NonNull
  public final AlignTextView type;

  private ConditionTextBinding(@NonNull LinearLayout rootView, @NonNull AlignTextView desc,
      @NonNull LinearLayout llType, @NonNull TextView time, @NonNull AlignTextView type) {
    this.rootView = rootView;
    this.desc = desc;
    this.llType = llType;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added here instead, so passing
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ConditionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_condition_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the block is left at the first null, so only the first
    // missing id is reported; e.g. if ll_type is absent, id still holds R.id.ll_type when the
    // throw below runs.
    missingId: {
      id = R.id.desc;
      AlignTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      AlignTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another view type throws
      // ClassCastException.
      return new ConditionTextBinding((LinearLayout) rootView, desc, llType, time, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
