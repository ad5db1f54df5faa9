/*
 * Binds the reservation list view from the layout into ReservationInfoActivity.mLvReservationInfo,
 * and clears that field again on unbind. Unbind may run only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ReservationInfoActivity_ViewBinding implements Unbinder {
  private ReservationInfoActivity target;

  @UiThread
  public ReservationInfoActivity_ViewBinding(ReservationInfoActivity target) {
    // Uses the window's decor view as the root that the list id is searched from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationInfoActivity_ViewBinding(ReservationInfoActivity target, View source) {
    this.target = target;

    target.mLvReservationInfo = Utils.findRequiredViewAsType(source, R.id.lv_reservation_info, "field 'mLvReservationInfo'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationInfoActivity target = this.target;
    // The target field doubles as a flag, so a repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvReservationInfo = null;
  }
}
