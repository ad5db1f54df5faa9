/*
 * Connects InviteDetailAdapter.ContentHolder's nested list, refresh layout and two TextViews to
 * the views inside a content row. The constructor looks up each id under the given root view and
 * casts the result to the field's type. unbind clears those fields and the stored target, so it
 * can run only once for each binding.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ChildRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteDetailAdapter$ContentHolder_ViewBinding implements Unbinder {
  private InviteDetailAdapter.ContentHolder target;

  @UiThread
  public InviteDetailAdapter$ContentHolder_ViewBinding(InviteDetailAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws and names the field in its message if the id is missing from the layout
    // or the view found has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.child_recyclerView, "field 'mRecyclerView'", ChildRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_car_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.invite_header, "field 'mHeaderView'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    InviteDetailAdapter.ContentHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mHeaderView = null;
    target.mTvTips = null;
  }
}
