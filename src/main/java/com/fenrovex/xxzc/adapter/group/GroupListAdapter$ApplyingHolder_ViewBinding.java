/*
 * Connects the applying-row holder's group-name TextView to the tv_group_name view found inside a
 * row, and clears that field again on unbind.
 */
package com.fenrovex.xxzc.adapter.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class GroupListAdapter$ApplyingHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.ApplyingHolder target;

  @UiThread
  public GroupListAdapter$ApplyingHolder_ViewBinding(GroupListAdapter.ApplyingHolder target,
      View source) {
    this.target = target;

    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.ApplyingHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
  }
}
