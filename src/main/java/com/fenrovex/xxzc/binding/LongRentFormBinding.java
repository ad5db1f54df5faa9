package com.fenrovex.xxzc.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * The layout included as long_rent_form in MakeReservationBinding: none of its views is looked up, so the binding
 * holds only its root.
 */
public final class LongRentFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LongRentFormBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LongRentFormBinding bind(@NonNull View rootView) {
    return new LongRentFormBinding(Objects.requireNonNull(rootView, "rootView"));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
