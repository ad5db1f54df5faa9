/*
 * Inflates or wraps the company-certification-in-progress layout and exposes its cancel button and
 * two enterprise text views as final fields. Both inflate overloads lead into bind. bind looks up
 * each required child under the root in a fixed order, then either builds the binding or throws
 * with the first absent id. The root must be a LinearLayout, because bind casts it to one.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ActivityCompanyCertInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView tvEnterpriseId;

  @NonNull
  public final TextView tvEnterpriseName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCompanyCertInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull TextView tvEnterpriseId, @NonNull TextView tvEnterpriseName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvEnterpriseId = tvEnterpriseId;
    this.tvEnterpriseName = tvEnterpriseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyCertInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyCertInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent and
    // still return the inflated root itself. Attaching is then done by hand, so attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_company_cert_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyCertInProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_id;
      TextView tvEnterpriseId = rootView.findViewById(id);
      if (tvEnterpriseId == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = rootView.findViewById(id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      return new ActivityCompanyCertInProgressBinding((LinearLayout) rootView, cancel,
          tvEnterpriseId, tvEnterpriseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
