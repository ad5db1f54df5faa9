package com.fenrovex.xxzc.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the view included as R.id.include in activity_choose_renewal_cars.
 * No view inside it is bound, so the binding holds only its root.
 */
public final class IncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeBinding(rootView);
  }
}
