/*
 * Holds typed references to the eight required views of layout_longshort_car: the enterprise
 * prompt, the empty-state block, the car list, its SmartRefreshLayout container and the city
 * selector. inflate creates the tree from the layout and passes the root to bind. bind resolves
 * the ids one by one in the order shown, stops at the first absent one and reports it by resource
 * name. Callers then work through the public final fields, and getRoot gives the LinearLayout to
 * attach or set as content.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LongshortCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEnterprise;

  @NonNull
  public final LinearLayout addEnterpriseContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView noCarIcon;

  @NonNull
  public final ListView carList;

  @NonNull
  public final TextView noCarTips;

  /**
   * The view at refresh_container must be a SmartRefreshLayout or a subclass, because the generic
   * findViewById result is cast to this field's type.
   */
  @NonNull
  public final SmartRefreshLayout refreshContainer;

  @NonNull
  public final TextView selectCity;

  /**
   * Parameters come in the same order as bind's lookups; each is stored once and never reassigned.
   */
  private LongshortCarBinding(@NonNull LinearLayout rootView, @NonNull TextView addEnterprise,
      @NonNull LinearLayout addEnterpriseContainer, @NonNull LinearLayout emptyContainer,
      @NonNull ImageView noCarIcon, @NonNull ListView carList, @NonNull TextView noCarTips,
      @NonNull SmartRefreshLayout refreshContainer, @NonNull TextView selectCity) {
    this.rootView = rootView;
    this.addEnterprise = addEnterprise;
    this.addEnterpriseContainer = addEnterpriseContainer;
    this.emptyContainer = emptyContainer;
    this.noCarIcon = noCarIcon;
    this.carList = carList;
    this.noCarTips = noCarTips;
    this.refreshContainer = refreshContainer;
    this.selectCity = selectCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongshortCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongshortCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it, so the root can still be returned to bind.
    View root = inflater.inflate(R.layout.layout_longshort_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongshortCarBinding bind(@NonNull View rootView) {
    // Keeps the id of each view looked up, so the first missing one can be reported.
    int id;
    // Example: with add_enterprise, add_enterprise_container and empty_container present but
    // icon_no_car absent, id holds R.id.icon_no_car at the break, and listView and later ids are
    // never looked up.
    missingId: {
      id = R.id.add_enterprise;
      TextView addEnterprise = rootView.findViewById(id);
      if (addEnterprise == null) {
        break missingId;
      }

      id = R.id.add_enterprise_container;
      LinearLayout addEnterpriseContainer = rootView.findViewById(id);
      if (addEnterpriseContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.icon_no_car;
      ImageView noCarIcon = rootView.findViewById(id);
      if (noCarIcon == null) {
        break missingId;
      }

      // The layout id listView is exposed as the carList field.
      id = R.id.listView;
      ListView carList = rootView.findViewById(id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.no_car_tips;
      TextView noCarTips = rootView.findViewById(id);
      if (noCarTips == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      SmartRefreshLayout refreshContainer = rootView.findViewById(id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.select_city;
      TextView selectCity = rootView.findViewById(id);
      if (selectCity == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast fails if the root is
      // not a LinearLayout.
      return new LongshortCarBinding((LinearLayout) rootView, addEnterprise, addEnterpriseContainer,
          emptyContainer, noCarIcon, carList, noCarTips, refreshContainer, selectCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than a null return, so callers never see a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
