/*
 * Wraps the function_handy_words layout with no child views exposed, so the binding offers only
 * its LinearLayout root. inflate builds the tree and passes it to bind, which checks for null and
 * casts.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrovex.rental.R;

public final class FunctionHandyWordsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  private FunctionHandyWordsBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FunctionHandyWordsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attach; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FunctionHandyWordsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView after inflation rather than by the inflater, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.function_handy_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FunctionHandyWordsBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case reported,
    // as a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FunctionHandyWordsBinding((LinearLayout) rootView);
  }
}
