/*
 * Looks up the pile list fragment's ListView and empty-info layout in the inflated view and
 * assigns them to its fields; unbind drops those references.
 */
package com.fenrovex.xxzc.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ChargingPileListFragment_ViewBinding implements Unbinder {
  private ChargingPileListFragment target;

  @UiThread
  public ChargingPileListFragment_ViewBinding(
      ChargingPileListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mEmptyInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mEmptyInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingPileListFragment target = this.target;
    // A repeated unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyInfo = null;
  }
}
