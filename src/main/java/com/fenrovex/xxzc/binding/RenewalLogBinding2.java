/*
 * Binds R.layout.item_renewal_log, a LinearLayout root holding three TextViews with ids
 * tv_renewal_duration, tv_renewal_length and tv_renewal_time. inflate hands the new tree to bind,
 * which finds the three views in that order. It then either wraps them with the root or throws,
 * naming the first id not found.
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

public final class RenewalLogBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRenewalDuration;

  @NonNull
  public final TextView tvRenewalLength;

  @NonNull
  public final TextView tvRenewalTime;

  private RenewalLogBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView tvRenewalDuration, @NonNull TextView tvRenewalLength,
      @NonNull TextView tvRenewalTime) {
    this.rootView = rootView;
    this.tvRenewalDuration = tvRenewalDuration;
    this.tvRenewalLength = tvRenewalLength;
    this.tvRenewalTime = tvRenewalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewalLogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with false, which lets it create matching layout params
   * for the root without attaching it. addView is called only when attachToParent is true, and
   * that call needs a non-null parent.
   */
  @NonNull
  public static RenewalLogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renewal_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewalLogBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_renewal_duration;
      TextView tvRenewalDuration = rootView.findViewById(id);
      if (tvRenewalDuration == null) {
        break missingId;
      }

      id = R.id.tv_renewal_length;
      TextView tvRenewalLength = rootView.findViewById(id);
      if (tvRenewalLength == null) {
        break missingId;
      }

      id = R.id.tv_renewal_time;
      TextView tvRenewalTime = rootView.findViewById(id);
      if (tvRenewalTime == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for a tree that has a different
      // root type.
      return new RenewalLogBinding2((LinearLayout) rootView, tvRenewalDuration, tvRenewalLength,
          tvRenewalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
