/*
 * Looks up the title, desc and right_value views by ID and assigns them to the item's three text
 * fields, failing through Utils.findRequiredViewAsType if one is missing or of another type.
 * unbind nulls those fields and forgets the item, so a second call throws IllegalStateException.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ChargingCostItem_ViewBinding implements Unbinder {
  private ChargingCostItem target;

  @UiThread
  public ChargingCostItem_ViewBinding(ChargingCostItem target) {
    // The item is its own view root, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public ChargingCostItem_ViewBinding(ChargingCostItem target, View source) {
    this.target = target;

    target.ChargingTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'ChargingTitle'", TextView.class);
    target.ChargingNumber = Utils.findRequiredViewAsType(source, R.id.desc, "field 'ChargingNumber'", TextView.class);
    target.ChargingCost = Utils.findRequiredViewAsType(source, R.id.right_value, "field 'ChargingCost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingCostItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ChargingTitle = null;
    target.ChargingNumber = null;
    target.ChargingCost = null;
  }
}
