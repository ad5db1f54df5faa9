/*
 * Holds typed references to the views of the charge-rule edit item layout, whose root is a
 * FrameLayout. Both inflate methods create the layout and pass its root to bind, and callers that
 * already have a root call bind directly. bind looks up nine child views by id and builds the
 * object only when all of them are found, so every public field is non-null once an instance
 * exists. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and the final fields
 * keep the references fixed for the binding's lifetime.
 */
public final class ChargeRuleEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPackHeader;

  @NonNull
  public final RelativeLayout rlContentArea;

  @NonNull
  public final ToggleButton switchButton;

  @NonNull
  public final TextView tvExclusiveDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvReserveTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTime;

  private ChargeRuleEditBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llPackHeader,
      @NonNull RelativeLayout rlContentArea, @NonNull ToggleButton switchButton,
      @NonNull TextView tvExclusiveDesc, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvReserveTime, @NonNull TextView tvTitle, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.llPackHeader = llPackHeader;
    this.rlContentArea = rlContentArea;
    this.switchButton = switchButton;
    this.tvExclusiveDesc = tvExclusiveDesc;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvReserveTime = tvReserveTime;
    this.tvTitle = tvTitle;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeRuleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeRuleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects, while
    // the parent still supplies layout parameters. Attaching is done by hand next, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_charge_rule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeRuleEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.ll_pack_header;
      // findViewById searches the root and all of its descendants. The assignment casts the
      // result, so a view with this id but another class throws ClassCastException instead of
      // reaching the missing-view path.
      LinearLayout llPackHeader = rootView.findViewById(id);
      if (llPackHeader == null) {
        break missingId;
      }

      id = R.id.rl_content_area;
      RelativeLayout rlContentArea = rootView.findViewById(id);
      if (rlContentArea == null) {
        break missingId;
      }

      id = R.id.switch_button;
      ToggleButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_desc;
      TextView tvExclusiveDesc = rootView.findViewById(id);
      if (tvExclusiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_reserve_time;
      TextView tvReserveTime = rootView.findViewById(id);
      if (tvReserveTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a FrameLayout fails with
      // ClassCastException only once all nine children have been found.
      return new ChargeRuleEditBinding((FrameLayout) rootView, llPackHeader, rlContentArea,
          switchButton, tvExclusiveDesc, tvPrice, tvPriceUnit, tvReserveTime, tvTitle, tvUseTime);
    }
    // id still holds the lookup that failed, because each step sets it before searching. For
    // example, if tv_price is absent, the first four lookups pass, id is R.id.tv_price, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
