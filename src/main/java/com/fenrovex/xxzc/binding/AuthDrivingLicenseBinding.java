/*
 * Wraps the views of one inflated layout and exposes its two photo items, two image views and root
 * container as typed final fields. Either inflate overload builds the hierarchy and hands its root
 * to bind. bind looks up each required child by id and stops at the first one that is absent,
 * throwing an exception that names that id's resource. The binding keeps no state beyond these
 * view references.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CustomPhotoItem;

public final class AuthDrivingLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomPhotoItem drivingBack;

  /**
   * This field is not looked up by id; bind assigns the root view itself, so it and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout drivingContainer;

  @NonNull
  public final CustomPhotoItem drivingFront;

  @NonNull
  public final ImageView drivingLicenseBack;

  @NonNull
  public final ImageView drivingLicenseFront;

  private AuthDrivingLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPhotoItem drivingBack, @NonNull LinearLayout drivingContainer,
      @NonNull CustomPhotoItem drivingFront, @NonNull ImageView drivingLicenseBack,
      @NonNull ImageView drivingLicenseFront) {
    this.rootView = rootView;
    this.drivingBack = drivingBack;
    this.drivingContainer = drivingContainer;
    this.drivingFront = drivingFront;
    this.drivingLicenseBack = drivingLicenseBack;
    this.drivingLicenseFront = drivingLicenseFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the layout's own root. The parent still supplies layout parameters, and
    // attaching is done on the next lines.
    View root = inflater.inflate(R.layout.layout_auth_driving_license, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthDrivingLicenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.driving_back;
      CustomPhotoItem drivingBack = rootView.findViewById(id);
      if (drivingBack == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException before the remaining lookups run.
      LinearLayout drivingContainer = (LinearLayout) rootView;

      id = R.id.driving_front;
      CustomPhotoItem drivingFront = rootView.findViewById(id);
      if (drivingFront == null) {
        break missingId;
      }

      id = R.id.driving_license_back;
      ImageView drivingLicenseBack = rootView.findViewById(id);
      if (drivingLicenseBack == null) {
        break missingId;
      }

      id = R.id.driving_license_front;
      ImageView drivingLicenseFront = rootView.findViewById(id);
      if (drivingLicenseFront == null) {
        break missingId;
      }

      return new AuthDrivingLicenseBinding((LinearLayout) rootView, drivingBack, drivingContainer,
          drivingFront, drivingLicenseBack, drivingLicenseFront);
    }
    // This is reached only through a break, with id holding the first lookup that returned null.
    // For example, if driving_front is absent, driving_back has already passed and the message
    // names driving_front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
