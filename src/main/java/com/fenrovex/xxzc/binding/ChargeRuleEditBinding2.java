/*
 * Wraps the activity_charge_rule_edit layout, whose root is itself a RecyclerView, so nothing is
 * looked up by id. The inflate methods build the view tree and pass it to bind. bind casts the
 * root and stores it as both the root and the list.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

import java.util.Objects;

public final class ChargeRuleEditBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  private final RecyclerView rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private ChargeRuleEditBinding2(@androidx.annotation.NonNull RecyclerView rootView,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    // recyclerView and rootView are always the same object, because bind passes the cast root for
    // both arguments.
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ChargeRuleEditBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChargeRuleEditBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching happens through addView below,
    // so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_charge_rule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChargeRuleEditBinding2 bind(@androidx.annotation.NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a RecyclerView throws ClassCastException here rather than a missing-view
    // error.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ChargeRuleEditBinding2((RecyclerView) rootView, recyclerView);
  }
}
