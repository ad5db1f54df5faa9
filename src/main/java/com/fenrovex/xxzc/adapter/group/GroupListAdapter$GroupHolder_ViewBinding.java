/*
 * Looks up each of the group row's twelve child views by id inside the row and stores it in the
 * matching GroupHolder field, then clears all of them on unbind. The adapter later reads these
 * fields to fill text and attach click listeners, so the row layout must contain every id listed
 * here.
 */
package com.fenrovex.xxzc.adapter.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class GroupListAdapter$GroupHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.GroupHolder target;

  @UiThread
  public GroupListAdapter$GroupHolder_ViewBinding(GroupListAdapter.GroupHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from
    // source or the view has another type, so a layout change fails at bind time rather than later
    // inside getView.
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mTvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'mTvMemberCount'", TextView.class);
    target.mTvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'mTvCarCount'", TextView.class);
    target.mTvAuditMode = Utils.findRequiredViewAsType(source, R.id.tv_audit_mode, "field 'mTvAuditMode'", TextView.class);
    target.mLlMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'mLlMember'", LinearLayout.class);
    target.mLlCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'mLlCar'", LinearLayout.class);
    target.mLlQr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'mLlQr'", LinearLayout.class);
    target.mLlAudit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'mLlAudit'", LinearLayout.class);
    target.mGroupChat = Utils.findRequiredViewAsType(source, R.id.group_chat, "field 'mGroupChat'", LinearLayout.class);
    // chat_line is kept as a plain View, so no type check is made for it.
    target.mChatLine = Utils.findRequiredView(source, R.id.chat_line, "field 'mChatLine'");
    target.mPersonChat = Utils.findRequiredViewAsType(source, R.id.person_chat, "field 'mPersonChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so the clears below still reach
    // it while any later unbind throws.
    GroupListAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
    target.mTvEdit = null;
    target.mTvMemberCount = null;
    target.mTvCarCount = null;
    target.mTvAuditMode = null;
    target.mLlMember = null;
    target.mLlCar = null;
    target.mLlQr = null;
    target.mLlAudit = null;
    target.mGroupChat = null;
    target.mChatLine = null;
    target.mPersonChat = null;
  }
}
