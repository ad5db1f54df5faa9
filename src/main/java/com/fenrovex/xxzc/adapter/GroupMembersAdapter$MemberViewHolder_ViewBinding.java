/*
 * Binds the five views of a group member row onto its holder: avatar, user name, the agree and
 * refuse buttons, and the divider. Each is found by id in the row view. The divider is fetched as
 * a plain View, while the others are cast to their widget type. unbind clears all five fields and
 * the stored target.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupMembersAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private GroupMembersAdapter.MemberViewHolder target;

  @UiThread
  public GroupMembersAdapter$MemberViewHolder_ViewBinding(GroupMembersAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    target.mCivAvatar =
        Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvUserName =
        Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvAgree =
        Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    target.mTvRefuse =
        Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'mTvRefuse'", TextView.class);
    target.mItemDivider = Utils.findRequiredView(source, R.id.item_divider, "field 'mItemDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersAdapter.MemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing fields makes any later unbind fail the check above.
    this.target = null;

    target.mCivAvatar = null;
    target.mTvUserName = null;
    target.mTvAgree = null;
    target.mTvRefuse = null;
    target.mItemDivider = null;
  }
}
