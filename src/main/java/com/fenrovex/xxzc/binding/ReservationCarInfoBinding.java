/*
 * Binds a reservation car-info row under a LinearLayout root: two images, the cover and an arrow,
 * and five texts for size, type, day price, mileage and month price. Callers either inflate the
 * layout, optionally attaching it to a parent, or pass an existing root to bind. bind searches
 * seven IDs in a fixed order and builds the instance only after every one resolves, so a binding
 * never holds a null view.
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

public final class ReservationCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carCover;

  @NonNull
  public final TextView carSize;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView dayPrice;

  @NonNull
  public final ImageView itemCarArrow;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView monthPrice;

  private ReservationCarInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView carCover,
      @NonNull TextView carSize, @NonNull TextView carType, @NonNull TextView dayPrice,
      @NonNull ImageView itemCarArrow, @NonNull TextView mileage, @NonNull TextView monthPrice) {
    this.rootView = rootView;
    this.carCover = carCover;
    this.carSize = carSize;
    this.carType = carType;
    this.dayPrice = dayPrice;
    this.itemCarArrow = itemCarArrow;
    this.mileage = mileage;
    this.monthPrice = monthPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the row root, so bind searches the row
    // rather than the whole parent.
    View root = inflater.inflate(R.layout.item_reservation_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationCarInfoBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; for example, if day_price is missing after car_cover, car_size
    // and car_type were found, the break leaves id at day_price and the message names it.
    int id;
    missingId: {
      id = R.id.car_cover;
      ImageView carCover = rootView.findViewById(id);
      if (carCover == null) {
        break missingId;
      }

      id = R.id.car_size;
      TextView carSize = rootView.findViewById(id);
      if (carSize == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.day_price;
      TextView dayPrice = rootView.findViewById(id);
      if (dayPrice == null) {
        break missingId;
      }

      id = R.id.item_car_arrow;
      ImageView itemCarArrow = rootView.findViewById(id);
      if (itemCarArrow == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = rootView.findViewById(id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.month_price;
      TextView monthPrice = rootView.findViewById(id);
      if (monthPrice == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ReservationCarInfoBinding((LinearLayout) rootView, carCover, carSize, carType,
          dayPrice, itemCarArrow, mileage, monthPrice);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
