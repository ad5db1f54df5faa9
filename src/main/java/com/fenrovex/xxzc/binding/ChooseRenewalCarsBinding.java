/*
 * Wraps the views of the activity_choose_renewal_cars layout in typed final fields, set once by
 * the private constructor. Both inflate overloads build the view tree and hand it to bind. bind
 * finds the four required children by ID and either returns a binding or throws, naming the view
 * that is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ChooseRenewalCarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBinding include;

  @NonNull
  public final LinearLayout llRenewal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRenewalNow;

  private ChooseRenewalCarsBinding(@NonNull LinearLayout rootView, @NonNull IncludeBinding include,
      @NonNull LinearLayout llRenewal, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvRenewalNow) {
    this.rootView = rootView;
    this.include = include;
    this.llRenewal = llRenewal;
    this.recyclerView = recyclerView;
    this.tvRenewalNow = tvRenewalNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRenewalCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRenewalCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_renewal_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRenewalCarsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking it. After a break, id therefore still holds
    // the ID of the view that was not found, and the error names that one.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included view is passed to IncludeBinding.bind, and the result becomes the nested
      // binding exposed as include.
      IncludeBinding binding_include = IncludeBinding.bind(include);

      id = R.id.ll_renewal;
      LinearLayout llRenewal = rootView.findViewById(id);
      if (llRenewal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_renewal_now;
      TextView tvRenewalNow = rootView.findViewById(id);
      if (tvRenewalNow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects a root of that type.
      return new ChooseRenewalCarsBinding((LinearLayout) rootView, binding_include, llRenewal,
          recyclerView, tvRenewalNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
