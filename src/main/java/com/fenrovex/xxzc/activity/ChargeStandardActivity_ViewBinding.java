/*
 * Assigns ChargeStandardActivity's nine annotated fields from the views with matching ids, either
 * under a given root view or under the activity's decor view. Unbind clears every field and the
 * stored activity, and a second unbind fails.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class ChargeStandardActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null after unbind.
   */
  private ChargeStandardActivity target;

  @UiThread
  public ChargeStandardActivity_ViewBinding(ChargeStandardActivity target) {
    // The decor view is the root searched, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeStandardActivity_ViewBinding(ChargeStandardActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class, so
    // field types must match the layout.
    target.mTvStandardPrice = Utils.findRequiredViewAsType(source, R.id.tv_standard_price, "field 'mTvStandardPrice'", TextView.class);
    target.mTvStandardPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_standard_price_desc, "field 'mTvStandardPriceDesc'", TextView.class);
    target.mTvElePriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_ele_price_desc, "field 'mTvElePriceDesc'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_charge_standard_packs, "field 'mListView'", ListView.class);
    target.mTvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'mTvDiscountDesc'", TextView.class);
    target.mTvElePrice = Utils.findRequiredViewAsType(source, R.id.tv_ele_price, "field 'mTvElePrice'", TextView.class);
    // The red-packet container must be a LinearLayout in the layout for this cast to succeed.
    target.mRedBagContainer = Utils.findRequiredViewAsType(source, R.id.redbag_container, "field 'mRedBagContainer'", LinearLayout.class);
    target.mRedBagTitle = Utils.findRequiredViewAsType(source, R.id.redbag_title, "field 'mRedBagTitle'", TextView.class);
    target.mRedBagDesc = Utils.findRequiredViewAsType(source, R.id.redbag_desc, "field 'mRedBagDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeStandardActivity target = this.target;
    // Detects a repeated unbind and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mTvStandardPrice = null;
    target.mTvStandardPriceDesc = null;
    target.mTvElePriceDesc = null;
    target.mListView = null;
    target.mTvDiscountDesc = null;
    target.mTvElePrice = null;
    target.mRedBagContainer = null;
    target.mRedBagTitle = null;
    target.mRedBagDesc = null;
  }
}
