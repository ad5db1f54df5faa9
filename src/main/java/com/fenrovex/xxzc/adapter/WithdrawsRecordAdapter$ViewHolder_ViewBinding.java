/*
 * Attaches the title, time and status text views of a WithdrawsRecordAdapter.ViewHolder by looking
 * each id up in the row view, and clears them in unbind. unbind may run only once per binding,
 * because the stored holder is nulled and a second call throws.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class WithdrawsRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawsRecordAdapter.ViewHolder target;

  @UiThread
  public WithdrawsRecordAdapter$ViewHolder_ViewBinding(WithdrawsRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups: an absent id or a non-TextView view fails here and names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    WithdrawsRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
