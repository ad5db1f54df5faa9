/*
 * Binds the rent success layout, whose root is a LinearLayout. inflate loads the layout and passes
 * it to bind. bind stores the root as container and then looks up nineteen required views by id.
 * They include three ImageTextView items, several LinearLayout and RelativeLayout sections, and
 * TextViews for model, plate, countdown, address, title, warning and cancel. Lookups run in a
 * fixed order, and bind throws on the first missing one, so a returned binding has all twenty
 * fields set. getRoot and container return the same object.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ImageTextView;

public final class RentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind fills it with the root view, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * conditionReport, returnOutlets and whistle come from the it_condition_report,
   * it_return_outlets and it_whistle ids; the field names drop the it_ prefix.
   */
  @NonNull
  public final ImageTextView conditionReport;

  @NonNull
  public final ImageTextView returnOutlets;

  @NonNull
  public final ImageTextView whistle;

  @NonNull
  public final LinearLayout advanceArea;

  @NonNull
  public final LinearLayout carInfo;

  /**
   * navFindCarLayout is looked up from ll_nav_find_car, and navFindCarText from nav_find_car.
   * Renaming either id in the layout requires changing its lookup in bind.
   */
  @NonNull
  public final LinearLayout navFindCarLayout;

  @NonNull
  public final LinearLayout pickInAdvance;

  @NonNull
  public final LinearLayout pickTimeLeft;

  @NonNull
  public final TextView navFindCarText;

  @NonNull
  public final RelativeLayout openContainer;

  @NonNull
  public final RelativeLayout openGetCar;

  @NonNull
  public final TextView brandModel;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView carLicense;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final TextView openTitle;

  @NonNull
  public final TextView pickCarAddress;

  @NonNull
  public final TextView warningMsg;

  /**
   * Arguments are stored in the order given. Many neighbouring parameters share a type, so
   * swapping two of them compiles but would bind the wrong view to a field.
   */
  private RentSuccessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull ImageTextView conditionReport,
      @NonNull ImageTextView returnOutlets, @NonNull ImageTextView whistle,
      @NonNull LinearLayout advanceArea, @NonNull LinearLayout carInfo,
      @NonNull LinearLayout navFindCarLayout, @NonNull LinearLayout pickInAdvance,
      @NonNull LinearLayout pickTimeLeft, @NonNull TextView navFindCarText,
      @NonNull RelativeLayout openContainer, @NonNull RelativeLayout openGetCar,
      @NonNull TextView brandModel, @NonNull TextView cancelOrder, @NonNull TextView carLicense,
      @NonNull TextView countdownTime, @NonNull TextView openTitle,
      @NonNull TextView pickCarAddress, @NonNull TextView warningMsg) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.conditionReport = conditionReport;
    this.returnOutlets = returnOutlets;
    this.whistle = whistle;
    this.advanceArea = advanceArea;
    this.carInfo = carInfo;
    this.navFindCarLayout = navFindCarLayout;
    this.pickInAdvance = pickInAdvance;
    this.pickTimeLeft = pickTimeLeft;
    this.navFindCarText = navFindCarText;
    this.openContainer = openContainer;
    this.openGetCar = openGetCar;
    this.brandModel = brandModel;
    this.cancelOrder = cancelOrder;
    this.carLicense = carLicense;
    this.countdownTime = countdownTime;
    this.openTitle = openTitle;
    this.pickCarAddress = pickCarAddress;
    this.warningMsg = warningMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static RentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that root is this layout's own LinearLayout and not the
    // parent. The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_rent_success, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this labeled block, skips the constructor and reaches the throw with id set
    // to the lookup that failed.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException at
      // once. id is still unassigned here, which the compiler allows because no break precedes the
      // first lookup.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups stop at the first null. For example, if both ll_car_info and tv_warning_msg are
      // absent, id is ll_car_info at the break and the message names only that entry.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.it_condition_report;
      ImageTextView conditionReport = rootView.findViewById(id);
      if (conditionReport == null) {
        break missingId;
      }

      id = R.id.it_return_outlets;
      ImageTextView returnOutlets = rootView.findViewById(id);
      if (returnOutlets == null) {
        break missingId;
      }

      id = R.id.it_whistle;
      ImageTextView whistle = rootView.findViewById(id);
      if (whistle == null) {
        break missingId;
      }

      id = R.id.ll_advance_area;
      LinearLayout advanceArea = rootView.findViewById(id);
      if (advanceArea == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      LinearLayout carInfo = rootView.findViewById(id);
      if (carInfo == null) {
        break missingId;
      }

      id = R.id.ll_nav_find_car;
      LinearLayout navFindCarLayout = rootView.findViewById(id);
      if (navFindCarLayout == null) {
        break missingId;
      }

      id = R.id.ll_pick_in_advance;
      LinearLayout pickInAdvance = rootView.findViewById(id);
      if (pickInAdvance == null) {
        break missingId;
      }

      id = R.id.ll_pick_time_left;
      LinearLayout pickTimeLeft = rootView.findViewById(id);
      if (pickTimeLeft == null) {
        break missingId;
      }

      id = R.id.nav_find_car;
      TextView navFindCarText = rootView.findViewById(id);
      if (navFindCarText == null) {
        break missingId;
      }

      // The open_container and open_get_car sections are RelativeLayouts, unlike the ll_ sections
      // above; a layout change to another view class would fail here only at the cast inside
      // findViewById's caller.
      id = R.id.rl_open_container;
      RelativeLayout openContainer = rootView.findViewById(id);
      if (openContainer == null) {
        break missingId;
      }

      id = R.id.rl_open_get_car;
      RelativeLayout openGetCar = rootView.findViewById(id);
      if (openGetCar == null) {
        break missingId;
      }

      id = R.id.tv_brand_model;
      TextView brandModel = rootView.findViewById(id);
      if (brandModel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      TextView carLicense = rootView.findViewById(id);
      if (carLicense == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView countdownTime = rootView.findViewById(id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.tv_open_title;
      TextView openTitle = rootView.findViewById(id);
      if (openTitle == null) {
        break missingId;
      }

      id = R.id.tv_pick_car_address;
      TextView pickCarAddress = rootView.findViewById(id);
      if (pickCarAddress == null) {
        break missingId;
      }

      id = R.id.tv_warning_msg;
      TextView warningMsg = rootView.findViewById(id);
      if (warningMsg == null) {
        break missingId;
      }

      // The second cast repeats the one made for container on the same object, so by this point it
      // cannot fail.
      return new RentSuccessBinding((LinearLayout) rootView, container, divider, conditionReport,
          returnOutlets, whistle, advanceArea, carInfo, navFindCarLayout, pickInAdvance,
          pickTimeLeft, navFindCarText, openContainer, openGetCar, brandModel, cancelOrder,
          carLicense, countdownTime, openTitle, pickCarAddress, warningMsg);
    }
    // getResourceName gives the package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
