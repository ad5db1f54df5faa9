/*
 * Looks up the ListView with id listView in the activity's decor view, or in a given source view,
 * and assigns it to ChargingPriceActivity's mListView, failing if it is absent or not a ListView.
 * unbind clears the field and the stored target, and calling it again throws
 * IllegalStateException.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class ChargingPriceActivity_ViewBinding implements Unbinder {
  private ChargingPriceActivity target;

  @UiThread
  public ChargingPriceActivity_ViewBinding(ChargingPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingPriceActivity_ViewBinding(ChargingPriceActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
