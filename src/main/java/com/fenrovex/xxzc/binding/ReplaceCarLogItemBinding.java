/*
 * Binds one row of the item_replace_car_log layout. The row holds four text views under a
 * LinearLayout root: operator, plate after, plate before and replace time. The inflate overloads
 * inflate the row detached, attach it only on request, and pass it to bind. bind fetches the four
 * views by ID in a fixed order and throws at the first missing one, naming its resource.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ReplaceCarLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView operator;

  /**
   * Filled from tv_plate_after_replace. plateBeforeReplace comes from a separate ID, so swapping
   * the two IDs in the layout swaps what each field shows, and nothing here detects it.
   */
  @NonNull
  public final TextView plateAfterReplace;

  @NonNull
  public final TextView plateBeforeReplace;

  @NonNull
  public final TextView replaceTime;

  private ReplaceCarLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView operator,
      @NonNull TextView plateAfterReplace, @NonNull TextView plateBeforeReplace,
      @NonNull TextView replaceTime) {
    this.rootView = rootView;
    this.operator = operator;
    this.plateAfterReplace = plateAfterReplace;
    this.plateBeforeReplace = plateBeforeReplace;
    this.replaceTime = replaceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceCarLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceCarLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the row root and not the parent. Passing the
    // parent still gives the row correct layout params. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_replace_car_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceCarLogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID is reported. With both tv_operator and tv_replace_time
    // absent, the message names tv_operator.
    missingId: {
      id = R.id.tv_operator;
      TextView operator = rootView.findViewById(R.id.tv_operator);
      if (operator == null) {
        break missingId;
      }

      id = R.id.tv_plate_after_replace;
      TextView plateAfterReplace = rootView.findViewById(R.id.tv_plate_after_replace);
      if (plateAfterReplace == null) {
        break missingId;
      }

      id = R.id.tv_plate_before_replace;
      TextView plateBeforeReplace = rootView.findViewById(R.id.tv_plate_before_replace);
      if (plateBeforeReplace == null) {
        break missingId;
      }

      id = R.id.tv_replace_time;
      TextView replaceTime = rootView.findViewById(R.id.tv_replace_time);
      if (replaceTime == null) {
        break missingId;
      }

      // Every view is found before the root is cast to LinearLayout. A root of another class
      // therefore fails here with ClassCastException rather than with the missing-ID message.
      return new ReplaceCarLogItemBinding((LinearLayout) rootView, operator, plateAfterReplace,
          plateBeforeReplace, replaceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
