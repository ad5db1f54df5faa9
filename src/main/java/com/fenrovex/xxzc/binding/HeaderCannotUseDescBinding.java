/*
 * Binds the header_cannot_use_desc layout, a LinearLayout root with one required text view,
 * cannotUseReason. Both inflate overloads pass the inflated root to bind. bind looks the text view
 * up by id and throws a NullPointerException naming that id if it is absent.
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

public final class HeaderCannotUseDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cannotUseReason;

  private HeaderCannotUseDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cannotUseReason) {
    this.rootView = rootView;
    this.cannotUseReason = cannotUseReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCannotUseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCannotUseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root itself for bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.header_cannot_use_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCannotUseDescBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_cannot_use_reason;
      TextView cannotUseReason = (TextView) rootView.findViewById(id);
      if (cannotUseReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderCannotUseDescBinding((LinearLayout) rootView, cannotUseReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
