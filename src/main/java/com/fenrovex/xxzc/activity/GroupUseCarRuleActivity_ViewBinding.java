/*
 * Binds the rule screen's text views and button row from a root view into the activity's fields,
 * and forwards taps on the contact view to the activity's onClick. Each lookup is required, so a
 * layout that lacks any of these ids fails during construction. unbind then nulls every field and
 * detaches the listener, and it can run only once per binding.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class GroupUseCarRuleActivity_ViewBinding implements Unbinder {
    private GroupUseCarRuleActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's field is cleared; the
     * listener's anonymous class holds the activity.
     */
    private View viewContactCarGroup;

    @UiThread
    public GroupUseCarRuleActivity_ViewBinding(GroupUseCarRuleActivity target) {
        // Uses the window's decor view as the root, so it finds the views only after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupUseCarRuleActivity_ViewBinding(final GroupUseCarRuleActivity target, View source) {
        this.target = target;

        View view;
        target.mTvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_group_name, "field 'mTvCarOwnerName'", TextView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvAvailableTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_available_time_period, "field 'mTvAvailableTimePeriod'", TextView.class);
        target.mOverDueTips = Utils.findRequiredViewAsType(source, R.id.overdue_tip, "field 'mOverDueTips'", TextView.class);
        target.mLlTwoButton = Utils.findRequiredViewAsType(source, R.id.ll_two_button, "field 'mLlTwoButton'", LinearLayout.class);
        target.mTvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'mTvAccept'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both,
        // so a failure message says what needed the view.
        view = Utils.findRequiredView(source, R.id.contact_car_group, "field 'mContactCarGroup' and method 'onClick'");
        target.mContactCarGroup = Utils.castView(view, R.id.contact_car_group, "field 'mContactCarGroup'", TextView.class);
        viewContactCarGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mGroupPayTips = Utils.findRequiredViewAsType(source, R.id.pay_tips, "field 'mGroupPayTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupUseCarRuleActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCarOwnerName = null;
        target.mTvGroupName = null;
        target.mTvAvailableTimePeriod = null;
        target.mOverDueTips = null;
        target.mLlTwoButton = null;
        target.mTvAccept = null;
        target.mContactCarGroup = null;
        target.mGroupPayTips = null;

        viewContactCarGroup.setOnClickListener(null);
        viewContactCarGroup = null;
    }
}
