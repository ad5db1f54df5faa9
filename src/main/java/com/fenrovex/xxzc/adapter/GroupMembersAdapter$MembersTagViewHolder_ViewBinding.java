/*
 * Binds the single title text view of a member section-title row onto its holder, and unbind drops
 * that reference again.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class GroupMembersAdapter$MembersTagViewHolder_ViewBinding implements Unbinder {
  private GroupMembersAdapter.MembersTagViewHolder target;

  @UiThread
  public GroupMembersAdapter$MembersTagViewHolder_ViewBinding(
      GroupMembersAdapter.MembersTagViewHolder target, View source) {
    this.target = target;

    target.mTvMembersTag =
        Utils.findRequiredViewAsType(source, R.id.tv_members_tag, "field 'mTvMembersTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersAdapter.MembersTagViewHolder target = this.target;
    // Throws on a repeated unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMembersTag = null;
  }
}
