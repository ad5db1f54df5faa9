package com.fenrovex.xxzc.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * The layout included as include in ChooseRenewalCarsBinding: none of its views is looked up, so the binding
 * holds only its root.
 */
public final class IncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static IncludeBinding bind(@NonNull View rootView) {
    return new IncludeBinding(Objects.requireNonNull(rootView, "rootView"));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
