/*
 * Holds the views of the long-rent car-condition layout in final fields: three LinearLayout
 * sections, a RecyclerView, twenty text views and a nested binding for the included no_info view.
 * inflate expands R.layout.activity_longrent_car_condition and passes the result to bind. bind
 * finds each view by id in a fixed order and throws, naming the first one missing. The no_info
 * view is not kept as a plain View: bind wraps it with NoInfoWithoutBgBinding.bind and stores that
 * object instead.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class LongrentCarConditionBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to NestedScrollView only after every lookup
   * succeeds, so a wrong root type surfaces as ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accessories;

  @NonNull
  public final LinearLayout carOutlook;

  @NonNull
  public final LinearLayout insuranceInfo;

  /**
   * A binding rather than a view, built in bind from the view with id no_info. Its children are
   * reached through this object.
   */
  @NonNull
  public final NoInfoWithoutBgBinding noInfo;

  @NonNull
  public final TextView roadWorthinessCertificate;

  /**
   * Found by R.id.rv_condition_imgs. This class sets no adapter on it, so filling it is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView conditionImages;

  @NonNull
  public final TextView annualInspectionDate;

  @NonNull
  public final TextView annualInspectionSticker;

  @NonNull
  public final TextView carMachine;

  @NonNull
  public final TextView carpet;

  @NonNull
  public final TextView chargingBag;

  @NonNull
  public final TextView clivtaCompanyName;

  @NonNull
  public final TextView clivtaInvalidDate;

  @NonNull
  public final TextView clivtaSticker;

  @NonNull
  public final TextView conditionDesc;

  @NonNull
  public final TextView drivingRecorder;

  @NonNull
  public final TextView fireExtinguisher;

  @NonNull
  public final TextView kilometers;

  @NonNull
  public final TextView logoSticker;

  @NonNull
  public final TextView numOfKeys;

  @NonNull
  public final TextView socMoreThan90;

  @NonNull
  public final TextView towHook;

  @NonNull
  public final TextView tripod;

  @NonNull
  public final TextView viCompanyName;

  @NonNull
  public final TextView viInvalidDate;

  /**
   * The parameter order matches the call in bind position by position. Because twenty arguments
   * share the TextView type, swapping two of them still compiles and wires the wrong fields.
   */
  private LongrentCarConditionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accessories, @NonNull LinearLayout carOutlook,
      @NonNull LinearLayout insuranceInfo, @NonNull NoInfoWithoutBgBinding noInfo,
      @NonNull TextView roadWorthinessCertificate, @NonNull RecyclerView conditionImages,
      @NonNull TextView annualInspectionDate, @NonNull TextView annualInspectionSticker,
      @NonNull TextView carMachine, @NonNull TextView carpet, @NonNull TextView chargingBag,
      @NonNull TextView clivtaCompanyName, @NonNull TextView clivtaInvalidDate,
      @NonNull TextView clivtaSticker, @NonNull TextView conditionDesc,
      @NonNull TextView drivingRecorder, @NonNull TextView fireExtinguisher,
      @NonNull TextView kilometers, @NonNull TextView logoSticker, @NonNull TextView numOfKeys,
      @NonNull TextView socMoreThan90, @NonNull TextView towHook, @NonNull TextView tripod,
      @NonNull TextView viCompanyName, @NonNull TextView viInvalidDate) {
    this.rootView = rootView;
    this.accessories = accessories;
    this.carOutlook = carOutlook;
    this.insuranceInfo = insuranceInfo;
    this.noInfo = noInfo;
    this.roadWorthinessCertificate = roadWorthinessCertificate;
    this.conditionImages = conditionImages;
    this.annualInspectionDate = annualInspectionDate;
    this.annualInspectionSticker = annualInspectionSticker;
    this.carMachine = carMachine;
    this.carpet = carpet;
    this.chargingBag = chargingBag;
    this.clivtaCompanyName = clivtaCompanyName;
    this.clivtaInvalidDate = clivtaInvalidDate;
    this.clivtaSticker = clivtaSticker;
    this.conditionDesc = conditionDesc;
    this.drivingRecorder = drivingRecorder;
    this.fireExtinguisher = fireExtinguisher;
    this.kilometers = kilometers;
    this.logoSticker = logoSticker;
    this.numOfKeys = numOfKeys;
    this.socMoreThan90 = socMoreThan90;
    this.towHook = towHook;
    this.tripod = tripod;
    this.viCompanyName = viCompanyName;
    this.viInvalidDate = viInvalidDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LongrentCarConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongrentCarConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root that bind needs
    // rather than parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_longrent_car_condition, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs parent non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongrentCarConditionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order below and the first null breaks out to the throw. For example, if
    // tv_carpet is missing, the nine earlier lookups succeed, including building the no_info
    // binding, and id then holds R.id.tv_carpet for the message.
    missingId: {
      id = R.id.ll_accessories;
      LinearLayout accessories = rootView.findViewById(id);
      if (accessories == null) {
        break missingId;
      }

      id = R.id.ll_car_outlook;
      LinearLayout carOutlook = rootView.findViewById(id);
      if (carOutlook == null) {
        break missingId;
      }

      id = R.id.ll_insurance_info;
      LinearLayout insuranceInfo = rootView.findViewById(id);
      if (insuranceInfo == null) {
        break missingId;
      }

      id = R.id.no_info;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind call below.
      View noInfo = rootView.findViewById(id);
      if (noInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even when a later view
      // turns out missing and bind ends in the throw. Anything this call throws passes straight
      // out of this method.
      NoInfoWithoutBgBinding binding_noInfo = NoInfoWithoutBgBinding.bind(noInfo);

      // Lookups resume on rootView, not inside the no_info view, so these ids are searched across
      // the whole layout tree, the no_info subtree included.
      id = R.id.road_worthiness_certificate;
      TextView roadWorthinessCertificate = rootView.findViewById(id);
      if (roadWorthinessCertificate == null) {
        break missingId;
      }

      id = R.id.rv_condition_imgs;
      RecyclerView conditionImages = rootView.findViewById(id);
      if (conditionImages == null) {
        break missingId;
      }

      id = R.id.tv_annual_inspection_date;
      TextView annualInspectionDate = rootView.findViewById(id);
      if (annualInspectionDate == null) {
        break missingId;
      }

      id = R.id.tv_annual_inspection_sticker;
      TextView annualInspectionSticker = rootView.findViewById(id);
      if (annualInspectionSticker == null) {
        break missingId;
      }

      id = R.id.tv_car_machine;
      TextView carMachine = rootView.findViewById(id);
      if (carMachine == null) {
        break missingId;
      }

      id = R.id.tv_carpet;
      TextView carpet = rootView.findViewById(id);
      if (carpet == null) {
        break missingId;
      }

      id = R.id.tv_charging_bag;
      TextView chargingBag = rootView.findViewById(id);
      if (chargingBag == null) {
        break missingId;
      }

      id = R.id.tv_clivta_company_name;
      TextView clivtaCompanyName = rootView.findViewById(id);
      if (clivtaCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_clivta_invalid_date;
      TextView clivtaInvalidDate = rootView.findViewById(id);
      if (clivtaInvalidDate == null) {
        break missingId;
      }

      id = R.id.tv_clivta_sticker;
      TextView clivtaSticker = rootView.findViewById(id);
      if (clivtaSticker == null) {
        break missingId;
      }

      id = R.id.tv_condition_desc;
      TextView conditionDesc = rootView.findViewById(id);
      if (conditionDesc == null) {
        break missingId;
      }

      id = R.id.tv_driving_recorder;
      TextView drivingRecorder = rootView.findViewById(id);
      if (drivingRecorder == null) {
        break missingId;
      }

      id = R.id.tv_fire_extinguisher;
      TextView fireExtinguisher = rootView.findViewById(id);
      if (fireExtinguisher == null) {
        break missingId;
      }

      id = R.id.tv_kilometers;
      TextView kilometers = rootView.findViewById(id);
      if (kilometers == null) {
        break missingId;
      }

      id = R.id.tv_logo_sticker;
      TextView logoSticker = rootView.findViewById(id);
      if (logoSticker == null) {
        break missingId;
      }

      id = R.id.tv_num_of_keys;
      TextView numOfKeys = rootView.findViewById(id);
      if (numOfKeys == null) {
        break missingId;
      }

      id = R.id.tv_soc_more_than_90;
      TextView socMoreThan90 = rootView.findViewById(id);
      if (socMoreThan90 == null) {
        break missingId;
      }

      id = R.id.tv_tow_hook;
      TextView towHook = rootView.findViewById(id);
      if (towHook == null) {
        break missingId;
      }

      id = R.id.tv_tripod;
      TextView tripod = rootView.findViewById(id);
      if (tripod == null) {
        break missingId;
      }

      id = R.id.tv_vi_company_name;
      TextView viCompanyName = rootView.findViewById(id);
      if (viCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_vi_invalid_date;
      TextView viInvalidDate = rootView.findViewById(id);
      if (viInvalidDate == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter list, with binding_noInfo in
      // the noInfo slot in place of the raw view found earlier.
      return new LongrentCarConditionBinding((NestedScrollView) rootView, accessories, carOutlook,
          insuranceInfo, binding_noInfo, roadWorthinessCertificate, conditionImages,
          annualInspectionDate, annualInspectionSticker, carMachine, carpet, chargingBag,
          clivtaCompanyName, clivtaInvalidDate, clivtaSticker, conditionDesc, drivingRecorder,
          fireExtinguisher, kilometers, logoSticker, numOfKeys, socMoreThan90, towHook, tripod,
          viCompanyName, viInvalidDate);
    }
    // Turns the last id tried into its "package:type/entry" name. For example, a missing tv_tripod
    // is reported by name rather than as an integer, inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
