/*
 * Binds the free-deposit layout, whose LinearLayout root holds two RelativeLayout entries kept in
 * goldMemberCert and zmCert. Callers either inflate the layout, optionally adding it to a parent,
 * or hand an existing root to bind. Both paths return a binding only when both children are found.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ActivityFreeDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goldMemberCert;

  @NonNull
  public final RelativeLayout zmCert;

  private ActivityFreeDepositBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goldMemberCert, @NonNull RelativeLayout zmCert) {
    this.rootView = rootView;
    this.goldMemberCert = goldMemberCert;
    this.zmCert = zmCert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_free_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups go in field order, gold_member_cert before zm_cert. If both are absent, the
    // exception names gold_member_cert. If only zm_cert is absent, id still holds R.id.zm_cert
    // when the break runs.
    missingId: {
      id = R.id.gold_member_cert;
      RelativeLayout goldMemberCert = rootView.findViewById(id);
      if (goldMemberCert == null) {
        break missingId;
      }

      id = R.id.zm_cert;
      RelativeLayout zmCert = rootView.findViewById(id);
      if (zmCert == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type fails with
      // ClassCastException instead of the missing-view error.
      return new ActivityFreeDepositBinding((LinearLayout) rootView, goldMemberCert, zmCert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
