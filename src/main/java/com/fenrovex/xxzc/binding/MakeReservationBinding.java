/*
 * Binds the activity_make_reservation layout and exposes its views. Three included sections are
 * wrapped in their own binding classes rather than kept as raw views. The inflate overloads hand
 * the inflated root to bind. bind walks a fixed list of twenty-one ids and converts each include
 * root through that section's bind as soon as it is found. A lookup that returns null leaves the
 * labeled block, and the method throws with that id's resource name. Every field is set once in
 * the private constructor and never reassigned.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;

import org.hangar.xxzc.view.ExpandableTextView;

public final class MakeReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built during this class's bind by passing the car_info view to ReservationCarInfoBinding.bind,
   * so callers get the section's binding instead of its root view.
   */
  @NonNull
  public final ReservationCarInfoBinding carInfo;

  /**
   * ExpandableTextView is a custom view from another package; bind only checks that it exists
   * under this root.
   */
  @NonNull
  public final ExpandableTextView etvUseCarAlert;

  @NonNull
  public final LinearLayout expandCollapse;

  @NonNull
  public final ImageView expandableIndicatorIcon;

  @NonNull
  public final TextView expandableIndicatorText;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivCostQuestion;

  @NonNull
  public final LinearLayout llChargeDetail;

  @NonNull
  public final LinearLayout llContractArea;

  /**
   * Same pattern as carInfo, built from the long_rent_form include with LongRentFormBinding.bind.
   */
  @NonNull
  public final LongRentFormBinding longRentForm;

  @NonNull
  public final LinearLayout returnCarService;

  @NonNull
  public final TextView returncarState;

  /**
   * Same pattern for the short_rent_time_picker include, wrapped by
   * ShortRentTimePickerTriggerBinding.
   */
  @NonNull
  public final ShortRentTimePickerTriggerBinding shortRentTimePicker;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCalculatedDailyCost;

  @NonNull
  public final TextView tvConfirmOrder;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCostTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTotalCost;

  /**
   * Private, so bind is the single entry point; the three section bindings arrive already built,
   * not as views.
   */
  private MakeReservationBinding(@NonNull LinearLayout rootView,
      @NonNull ReservationCarInfoBinding carInfo, @NonNull ExpandableTextView etvUseCarAlert,
      @NonNull LinearLayout expandCollapse, @NonNull ImageView expandableIndicatorIcon,
      @NonNull TextView expandableIndicatorText, @NonNull TextView expandableText,
      @NonNull ImageView ivCostQuestion, @NonNull LinearLayout llChargeDetail,
      @NonNull LinearLayout llContractArea, @NonNull LongRentFormBinding longRentForm,
      @NonNull LinearLayout returnCarService, @NonNull TextView returncarState,
      @NonNull ShortRentTimePickerTriggerBinding shortRentTimePicker, @NonNull TabLayout tabs,
      @NonNull TextView tvCalculatedDailyCost, @NonNull TextView tvConfirmOrder,
      @NonNull TextView tvContract, @NonNull TextView tvCostTitle, @NonNull TextView tvTips,
      @NonNull TextView tvTipsTitle, @NonNull TextView tvTotalCost) {
    this.rootView = rootView;
    this.carInfo = carInfo;
    this.etvUseCarAlert = etvUseCarAlert;
    this.expandCollapse = expandCollapse;
    this.expandableIndicatorIcon = expandableIndicatorIcon;
    this.expandableIndicatorText = expandableIndicatorText;
    this.expandableText = expandableText;
    this.ivCostQuestion = ivCostQuestion;
    this.llChargeDetail = llChargeDetail;
    this.llContractArea = llContractArea;
    this.longRentForm = longRentForm;
    this.returnCarService = returnCarService;
    this.returncarState = returncarState;
    this.shortRentTimePicker = shortRentTimePicker;
    this.tabs = tabs;
    this.tvCalculatedDailyCost = tvCalculatedDailyCost;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvContract = tvContract;
    this.tvCostTitle = tvCostTitle;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTotalCost = tvTotalCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it;
   * inflation always uses attachToRoot false so that bind receives the layout root.
   */
  @NonNull
  public static MakeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_make_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.car_info;
      // Held as a plain View because only the section binding below needs it, and the nested bind
      // takes a View.
      View carInfo = rootView.findViewById(id);
      if (carInfo == null) {
        break missingId;
      }
      // Runs before the next lookup, so if the nested bind fails its exception propagates from
      // here and no later id in this method is checked.
      ReservationCarInfoBinding binding_carInfo = ReservationCarInfoBinding.bind(carInfo);

      id = R.id.etv_use_car_alert;
      ExpandableTextView etvUseCarAlert = rootView.findViewById(id);
      if (etvUseCarAlert == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      LinearLayout expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_indicator_icon;
      ImageView expandableIndicatorIcon = rootView.findViewById(id);
      if (expandableIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.expandable_indicator_text;
      TextView expandableIndicatorText = rootView.findViewById(id);
      if (expandableIndicatorText == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.iv_cost_question;
      ImageView ivCostQuestion = rootView.findViewById(id);
      if (ivCostQuestion == null) {
        break missingId;
      }

      id = R.id.ll_charge_detail;
      LinearLayout llChargeDetail = rootView.findViewById(id);
      if (llChargeDetail == null) {
        break missingId;
      }

      id = R.id.ll_contract_area;
      LinearLayout llContractArea = rootView.findViewById(id);
      if (llContractArea == null) {
        break missingId;
      }

      id = R.id.long_rent_form;
      View longRentForm = rootView.findViewById(id);
      if (longRentForm == null) {
        break missingId;
      }
      // Same ordering as car_info: the long_rent_form section is bound before return_car_service
      // is looked up.
      LongRentFormBinding binding_longRentForm = LongRentFormBinding.bind(longRentForm);

      id = R.id.return_car_service;
      LinearLayout returnCarService = rootView.findViewById(id);
      if (returnCarService == null) {
        break missingId;
      }

      id = R.id.returncar_state;
      TextView returncarState = rootView.findViewById(id);
      if (returncarState == null) {
        break missingId;
      }

      id = R.id.short_rent_time_picker;
      View shortRentTimePicker = rootView.findViewById(id);
      if (shortRentTimePicker == null) {
        break missingId;
      }
      // Bound before the tabs lookup, so a failure in this nested bind also stops the method
      // before tabs and every later view.
      ShortRentTimePickerTriggerBinding binding_shortRentTimePicker = ShortRentTimePickerTriggerBinding.bind(shortRentTimePicker);

      id = R.id.tabs;
      // TabLayout comes from the Material Components library and is looked up like any other view.
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_calculated_daily_cost;
      TextView tvCalculatedDailyCost = rootView.findViewById(id);
      if (tvCalculatedDailyCost == null) {
        break missingId;
      }

      id = R.id.tv_confirm_order;
      TextView tvConfirmOrder = rootView.findViewById(id);
      if (tvConfirmOrder == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_cost_title;
      TextView tvCostTitle = rootView.findViewById(id);
      if (tvCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView tvTotalCost = rootView.findViewById(id);
      if (tvTotalCost == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups and three nested binds succeed; the root cast to
      // LinearLayout throws ClassCastException for any other root type.
      return new MakeReservationBinding((LinearLayout) rootView, binding_carInfo, etvUseCarAlert,
          expandCollapse, expandableIndicatorIcon, expandableIndicatorText, expandableText,
          ivCostQuestion, llChargeDetail, llContractArea, binding_longRentForm, returnCarService,
          returncarState, binding_shortRentTimePicker, tabs, tvCalculatedDailyCost, tvConfirmOrder,
          tvContract, tvCostTitle, tvTips, tvTipsTitle, tvTotalCost);
    }
    // Reached only through a break, never after a nested bind failure, so id always names one of
    // this method's own direct lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
