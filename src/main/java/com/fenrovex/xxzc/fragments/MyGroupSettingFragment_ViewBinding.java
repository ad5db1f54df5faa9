/*
 * Connects the settings fragment to its layout. The constructor looks up seven views into the
 * fragment's fields and attaches a listener to five clickable views. Each listener forwards to the
 * fragment's single onClick, which branches on the view id. The binding keeps its own references
 * to those five views, so unbind can remove their listeners after clearing the fragment's fields.
 * unbind may run only once; a second call throws.
 */
package com.fenrovex.xxzc.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class MyGroupSettingFragment_ViewBinding implements Unbinder {
    private MyGroupSettingFragment target;

    private View groupMembersView;
    private View groupNameView;
    private View memberJoinView;
    private View deleteGroupView;
    private View inviteView;

    @UiThread
    public MyGroupSettingFragment_ViewBinding(final MyGroupSettingFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, when the id is absent or the view
        // has the wrong type, so a layout mismatch surfaces at bind time.
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvGroupCode = Utils.findRequiredViewAsType(source, R.id.tv_group_code, "field 'mTvGroupCode'", TextView.class);
        target.mTvMemberListCount = Utils.findRequiredViewAsType(source, R.id.tv_member_list_count, "field 'mTvMemberListCount'", TextView.class);
        target.mTvIsNeedAuth = Utils.findRequiredViewAsType(source, R.id.tv_is_need_auth, "field 'mTvIsNeedAuth'", TextView.class);

        View tv_delete_group;
        // This view is both a field and a click target, so it is found once and then cast, and
        // that same instance receives the listener.
        tv_delete_group = Utils.findRequiredView(source, R.id.tv_delete_group, "field 'mTvDeleteOrQuitGroup' and method 'onClick'");
        target.mTvDeleteOrQuitGroup = Utils.castView(tv_delete_group, R.id.tv_delete_group, "field 'mTvDeleteOrQuitGroup'", TextView.class);
        deleteGroupView = tv_delete_group;
        // The debouncing listener ignores repeated clicks arriving in quick succession, so a
        // double tap does not open two dialogs or send two requests.
        tv_delete_group.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mIvArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'mIvArrow2'", ImageView.class);

        View rl_member_join;
        rl_member_join = Utils.findRequiredView(source, R.id.rl_member_join, "field 'mRlMemberJoin' and method 'onClick'");
        target.mRlMemberJoin = Utils.castView(rl_member_join, R.id.rl_member_join, "field 'mRlMemberJoin'", RelativeLayout.class);
        memberJoinView = rl_member_join;
        rl_member_join.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View rl_invite;
        // The invite, member list and rename rows have no field in the fragment; they are looked
        // up only to receive the shared click handler.
        rl_invite = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
        inviteView = rl_invite;
        rl_invite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View rl_group_members;
        rl_group_members = Utils.findRequiredView(source, R.id.rl_group_members, "method 'onClick'");
        groupMembersView = rl_group_members;
        rl_group_members.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View rl_group_name;
        rl_group_name = Utils.findRequiredView(source, R.id.rl_group_name, "method 'onClick'");
        groupNameView = rl_group_name;
        rl_group_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGroupSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.mTvGroupName = null;
        target.mTvGroupCode = null;
        target.mTvMemberListCount = null;
        target.mTvIsNeedAuth = null;
        target.mTvDeleteOrQuitGroup = null;
        target.mIvArrow2 = null;
        target.mRlMemberJoin = null;

        // Listeners are removed from the held views so they no longer call into the fragment after
        // unbinding; the references are then dropped.
        deleteGroupView.setOnClickListener(null);
        deleteGroupView = null;
        memberJoinView.setOnClickListener(null);
        memberJoinView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        groupMembersView.setOnClickListener(null);
        groupMembersView = null;
        groupNameView.setOnClickListener(null);
        groupNameView = null;
    }
}
