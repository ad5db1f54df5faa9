/*
 * Finds the picture, title and upgrade-icon views of one membership privilege grid cell inside the
 * given source view and assigns them to the holder's fields, checking each lookup by id and by
 * class. unbind clears those fields and drops the holder reference, so the holder no longer keeps
 * the cell's views.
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

public class MembershipLevelGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MembershipLevelGridAdapter.ViewHolder target;

  @UiThread
  public MembershipLevelGridAdapter$ViewHolder_ViewBinding(MembershipLevelGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPrivilegePic = Utils.findRequiredViewAsType(source, R.id.iv_privilege_pic, "field 'mIvPrivilegePic'", ImageView.class);
    target.mTvPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.tv_privilege_title, "field 'mTvPrivilegeTitle'", TextView.class);
    target.mIvPrivilegeUpgradeIcon = Utils.findRequiredViewAsType(source, R.id.iv_privilege_upgrade_icon, "field 'mIvPrivilegeUpgradeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipLevelGridAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so any second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPrivilegePic = null;
    target.mTvPrivilegeTitle = null;
    target.mIvPrivilegeUpgradeIcon = null;
  }
}
