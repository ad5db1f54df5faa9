/*
 * Wires the three text views of an XiangMoneyListAdapter.ViewHolder to the views with matching ids
 * in its row. unbind clears the fields and drops the holder, so calling it twice throws
 * IllegalStateException.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class XiangMoneyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XiangMoneyListAdapter.ViewHolder target;

  @UiThread
  public XiangMoneyListAdapter$ViewHolder_ViewBinding(XiangMoneyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails immediately, and the message names the
    // field.
    target.tvLeftTop = Utils.findRequiredViewAsType(source, R.id.tv_left_top, "field 'tvLeftTop'", TextView.class);
    target.tvLeftBottom = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'tvLeftBottom'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    XiangMoneyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTop = null;
    target.tvLeftBottom = null;
    target.tvRight = null;
  }
}
