package com.fenrovex.xxzc.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the long-rent form included as R.id.long_rent_form in activity_make_reservation.
 * No view inside it is bound, so the binding holds only its root.
 */
public final class LongRentFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LongRentFormBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LongRentFormBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LongRentFormBinding(rootView);
  }
}
