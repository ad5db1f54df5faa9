/*
 * Binds a layout_city_item row, a LinearLayout root with one TextView with the id address, so
 * callers can set the city text without searching the tree again. inflate builds the row and bind
 * does the single lookup, throwing if that view is absent.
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

public final class CityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Private, so the only way to get an instance is through bind, after the address view has been
   * found.
   */
  private CityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address) {
    this.rootView = rootView;
    this.address = address;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each view looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.address;
      // findViewById searches the root and its descendants; a view with this id that is not a
      // TextView makes the assignment fail with ClassCastException.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      return new CityItemBinding((LinearLayout) rootView, address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
