/*
 * Holds the twelve child views of the auth layout in final fields: a CommonBottomButton, two
 * images and nine text views. inflate expands R.layout.activity_en_auth and hands the result to
 * bind. bind looks each view up by id in a fixed order and builds the holder only when all twelve
 * are found. When one is absent, bind throws naming that id.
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

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class EnAuthBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to LinearLayout only after all lookups
   * succeed, so a wrong root type surfaces as ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is enforced only by the implicit cast of findViewById's result, so a view of another
   * type under R.id.bt_button throws ClassCastException in bind.
   */
  @NonNull
  public final CommonBottomButton button;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView authMsg;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final TextView carModelType;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView plate;

  @NonNull
  public final TextView returnTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView useCarType;

  @NonNull
  public final TextView useReason;

  private EnAuthBinding(@NonNull LinearLayout rootView, @NonNull CommonBottomButton button,
      @NonNull ImageView authIcon, @NonNull ImageView carImage, @NonNull TextView authMsg,
      @NonNull TextView authTitle, @NonNull TextView carModelType, @NonNull TextView orderSn,
      @NonNull TextView plate, @NonNull TextView returnTime, @NonNull TextView startTime,
      @NonNull TextView useCarType, @NonNull TextView useReason) {
    this.rootView = rootView;
    this.button = button;
    this.authIcon = authIcon;
    this.carImage = carImage;
    this.authMsg = authMsg;
    this.authTitle = authTitle;
    this.carModelType = carModelType;
    this.orderSn = orderSn;
    this.plate = plate;
    this.returnTime = returnTime;
    this.startTime = startTime;
    this.useCarType = useCarType;
    this.useReason = useReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root that bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_en_auth, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs parent non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnAuthBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if tv_plate is
    // missing, the seven earlier views are found, id holds R.id.tv_plate, and the throw reports
    // that name.
    missingId: {
      id = R.id.bt_button;
      CommonBottomButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView authIcon = rootView.findViewById(id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_car_img;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.tv_auth_msg;
      TextView authMsg = rootView.findViewById(id);
      if (authMsg == null) {
        break missingId;
      }

      id = R.id.tv_auth_title;
      TextView authTitle = rootView.findViewById(id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_model_type;
      TextView carModelType = rootView.findViewById(id);
      if (carModelType == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView orderSn = rootView.findViewById(id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView plate = rootView.findViewById(id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.tv_return_time;
      TextView returnTime = rootView.findViewById(id);
      if (returnTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_use_car_type;
      TextView useCarType = rootView.findViewById(id);
      if (useCarType == null) {
        break missingId;
      }

      id = R.id.tv_use_reason;
      TextView useReason = rootView.findViewById(id);
      if (useReason == null) {
        break missingId;
      }

      return new EnAuthBinding((LinearLayout) rootView, button, authIcon, carImage, authMsg,
          authTitle, carModelType, orderSn, plate, returnTime, startTime, useCarType, useReason);
    }
    // Resolves the stored integer id to its "package:type/entry" name for the message. The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
