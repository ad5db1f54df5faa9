/*
 * Binds the activity_home_map_search layout: inflate builds the tree, and bind looks up the
 * keyword input, the results list and the surrounding containers and labels under its root.
 * Lookups run in a fixed order and stop at the first missing one, which is reported by resource
 * name in a NullPointerException. Callers then reach every view through the public final fields.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ActivityHomeMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout cityUnavailableLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView cityText;

  private ActivityHomeMapSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText keywordInput, @NonNull ImageView clearButton,
      @NonNull LinearLayout cityUnavailableLayout, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView resultsList, @NonNull TextView cancelText, @NonNull TextView cityText) {
    this.rootView = rootView;
    this.keywordInput = keywordInput;
    this.clearButton = clearButton;
    this.cityUnavailableLayout = cityUnavailableLayout;
    this.searchLayout = searchLayout;
    this.resultsList = resultsList;
    this.cancelText = cancelText;
    this.cityText = cityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params, not attached here, so the
    // returned view is the layout's own root and bind searches inside it.
    View root = inflater.inflate(R.layout.activity_home_map_search, parent, false);
    if (attachToParent) {
      // addView is called on parent without a check, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMapSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after this block. Because id is assigned just before each findViewById, it
    // holds the ID whose lookup returned null.
    missingId: {
      id = R.id.et_keyword;
      // findViewById is generic, so a view with this ID but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      EditText keywordInput = rootView.findViewById(id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ll_city_not_available;
      LinearLayout cityUnavailableLayout = rootView.findViewById(id);
      if (cityUnavailableLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView resultsList = rootView.findViewById(id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      // The root itself is cast only here, after all seven lookups have succeeded, so it must be a
      // LinearLayout for the binding to be built.
      return new ActivityHomeMapSearchBinding((LinearLayout) rootView, keywordInput, clearButton,
          cityUnavailableLayout, searchLayout, resultsList, cancelText, cityText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
