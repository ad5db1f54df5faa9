/*
 * Binds the car damage report layout's widgets to typed fields so callers can reach each one
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up eight views by id in a fixed order and builds the object only if every
 * lookup succeeds. The first id that is absent aborts the sequence with a NullPointerException
 * naming that id, and the root must be a LinearLayout because bind casts it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.NoScrollGridView;

public final class CarDamageReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView demoGridView;

  @NonNull
  public final EditText etDamageDesc;

  @NonNull
  public final NoScrollGridView gvPhotos;

  @NonNull
  public final LinearLayout llButtonArea;

  @NonNull
  public final ScrollView svDamageReport;

  @NonNull
  public final TextView tvCarInfoTitle;

  @NonNull
  public final TextView tvIgnoreAndUseCar;

  @NonNull
  public final TextView tvUploadAndUseCar;

  private CarDamageReportBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView demoGridView, @NonNull EditText etDamageDesc,
      @NonNull NoScrollGridView gvPhotos, @NonNull LinearLayout llButtonArea,
      @NonNull ScrollView svDamageReport, @NonNull TextView tvCarInfoTitle,
      @NonNull TextView tvIgnoreAndUseCar, @NonNull TextView tvUploadAndUseCar) {
    this.rootView = rootView;
    this.demoGridView = demoGridView;
    this.etDamageDesc = etDamageDesc;
    this.gvPhotos = gvPhotos;
    this.llButtonArea = llButtonArea;
    this.svDamageReport = svDamageReport;
    this.tvCarInfoTitle = tvCarInfoTitle;
    this.tvIgnoreAndUseCar = tvIgnoreAndUseCar;
    this.tvUploadAndUseCar = tvUploadAndUseCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarDamageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, so the root still gets layout parameters generated by
   * parent while LayoutInflater returns the inflated root rather than parent. Attaching is then
   * done by addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CarDamageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_damage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any null lookup breaks out of the labelled block and skips the constructor, and id still holds
   * the id that failed. For example, if et_damage_desc is absent, the demo_gridView lookup
   * succeeds, id is left at R.id.et_damage_desc, and the message names that resource. findViewById
   * returns the first match in the subtree, so a duplicated id binds whichever view it reaches
   * first.
   */
  @NonNull
  public static CarDamageReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.demo_gridView;
      NoScrollGridView demoGridView = rootView.findViewById(id);
      if (demoGridView == null) {
        break missingId;
      }

      id = R.id.et_damage_desc;
      EditText etDamageDesc = rootView.findViewById(id);
      if (etDamageDesc == null) {
        break missingId;
      }

      id = R.id.gv_photos;
      NoScrollGridView gvPhotos = rootView.findViewById(id);
      if (gvPhotos == null) {
        break missingId;
      }

      id = R.id.ll_button_area;
      LinearLayout llButtonArea = rootView.findViewById(id);
      if (llButtonArea == null) {
        break missingId;
      }

      id = R.id.sv_damage_report;
      ScrollView svDamageReport = rootView.findViewById(id);
      if (svDamageReport == null) {
        break missingId;
      }

      id = R.id.tv_car_info_title;
      TextView tvCarInfoTitle = rootView.findViewById(id);
      if (tvCarInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_ignore_and_use_car;
      TextView tvIgnoreAndUseCar = rootView.findViewById(id);
      if (tvIgnoreAndUseCar == null) {
        break missingId;
      }

      id = R.id.tv_upload_and_use_car;
      TextView tvUploadAndUseCar = rootView.findViewById(id);
      if (tvUploadAndUseCar == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast throws ClassCastException,
      // not the missing-view exception, if the root is not a LinearLayout.
      return new CarDamageReportBinding((LinearLayout) rootView, demoGridView, etDamageDesc,
          gvPhotos, llButtonArea, svDamageReport, tvCarInfoTitle, tvIgnoreAndUseCar,
          tvUploadAndUseCar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
