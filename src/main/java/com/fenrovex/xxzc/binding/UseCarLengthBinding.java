/*
 * Binds the car-use duration layout's auto-fitting text view, ring image and two text views to
 * typed fields. inflate creates the layout and hands its root to bind, which finds four views by
 * id in order. The object is built only when all four exist; otherwise a NullPointerException
 * names the first missing id. The root must be a ScrollView.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

import me.grantland.widget.AutofitTextView;

public final class UseCarLengthBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This view's type comes from the me.grantland autofit library, so the view at
   * atv_use_car_length must be that class.
   */
  @NonNull
  public final AutofitTextView atvUseCarLength;

  @NonNull
  public final ImageView ivCalibratedRing;

  @NonNull
  public final TextView tvLengthAchievement;

  @NonNull
  public final TextView tvUseLengthDesc;

  private UseCarLengthBinding(@NonNull ScrollView rootView,
      @NonNull AutofitTextView atvUseCarLength, @NonNull ImageView ivCalibratedRing,
      @NonNull TextView tvLengthAchievement, @NonNull TextView tvUseLengthDesc) {
    this.rootView = rootView;
    this.atvUseCarLength = atvUseCarLength;
    this.ivCalibratedRing = ivCalibratedRing;
    this.tvLengthAchievement = tvLengthAchievement;
    this.tvUseLengthDesc = tvUseLengthDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UseCarLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the returned view is the layout root and parent only
   * supplies layout parameters. addView then attaches it, which requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static UseCarLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_use_car_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseCarLengthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.atv_use_car_length;
      AutofitTextView atvUseCarLength = rootView.findViewById(id);
      if (atvUseCarLength == null) {
        break missingId;
      }

      id = R.id.iv_calibrated_ring;
      ImageView ivCalibratedRing = rootView.findViewById(id);
      if (ivCalibratedRing == null) {
        break missingId;
      }

      id = R.id.tv_length_achievement;
      TextView tvLengthAchievement = rootView.findViewById(id);
      if (tvLengthAchievement == null) {
        break missingId;
      }

      id = R.id.tv_use_length_desc;
      TextView tvUseLengthDesc = rootView.findViewById(id);
      if (tvUseLengthDesc == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. A root that is not a ScrollView fails
      // here with ClassCastException.
      return new UseCarLengthBinding((ScrollView) rootView, atvUseCarLength, ivCalibratedRing,
          tvLengthAchievement, tvUseLengthDesc);
    }
    // id still holds the value set before the failing lookup, so the resource name in the message
    // matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
