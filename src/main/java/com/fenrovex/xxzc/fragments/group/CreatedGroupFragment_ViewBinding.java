/*
 * Looks up the group list view and its empty-state layout in the fragment's inflated view and
 * assigns them to the fragment's fields. unbind clears those fields and drops the fragment
 * reference.
 */
package com.fenrovex.xxzc.fragments.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CreatedGroupFragment_ViewBinding implements Unbinder {
  private CreatedGroupFragment target;

  @UiThread
  public CreatedGroupFragment_ViewBinding(CreatedGroupFragment target, View source) {
    this.target = target;

    // Fails when the id is absent or has another view type; the quoted field name is used in that
    // error.
    target.mLvGroups = Utils.findRequiredViewAsType(source, R.id.lv_groups, "field 'mLvGroups'", ListView.class);
    target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatedGroupFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvGroups = null;
    target.mLlNoInfo = null;
  }
}
