/*
 * Binds the marker icon, name and address views of a map search result row onto its RecyclerView
 * holder. Each view is found by id in the item view and cast to its widget type. unbind releases
 * all three fields and the stored holder. A repeated unbind throws because the holder reference is
 * already null.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class HomeMapSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMapSearchResultAdapter.ViewHolder target;

  @UiThread
  public HomeMapSearchResultAdapter$ViewHolder_ViewBinding(
      HomeMapSearchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvMarker =
        Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'mIvMarker'", ImageView.class);
    target.mTvName =
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddr =
        Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMapSearchResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later unbind hit the check above.
    this.target = null;

    target.mIvMarker = null;
    target.mTvName = null;
    target.mTvAddr = null;
  }
}
