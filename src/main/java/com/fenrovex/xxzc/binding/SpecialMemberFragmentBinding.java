/*
 * Wraps a fragment layout whose only bound view is its LinearLayout root; there are no ID lookups,
 * so bind cannot fail on missing views. inflate creates the root unattached and adds it to the
 * parent only on request.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class SpecialMemberFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SpecialMemberFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it still supplies layout params, even though the root is not attached
    // here.
    View root = inflater.inflate(R.layout.fragment_specail_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialMemberFragmentBinding bind(@NonNull View rootView) {
    // The only checks are this null test and the cast below; a root of another type throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpecialMemberFragmentBinding((LinearLayout) rootView);
  }
}
