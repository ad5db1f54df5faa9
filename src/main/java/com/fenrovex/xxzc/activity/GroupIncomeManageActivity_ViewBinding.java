/*
 * Links GroupIncomeManageActivity's view fields to its layout and sends clicks on six views to its
 * onClick. Each clickable view is looked up once, cast into its field where it has one, and kept
 * in a private field here. It is also given a DebouncingOnClickListener that forwards to
 * target.onClick. unbind first nulls every bound field on the target, then removes each stored
 * view's listener and drops the reference. Because the views are stored here, unbind can still
 * reach them after the target's fields are cleared.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.GroupIncomingItem;

import me.grantland.widget.AutofitTextView;

public class GroupIncomeManageActivity_ViewBinding implements Unbinder {
    private GroupIncomeManageActivity target;

    /**
     * Kept only so unbind can remove this view's listener; the five fields below serve the same
     * purpose for their views.
     */
    private View drawOutCashView;

    private View cumulativeIncomeView;

    private View lastWeekIncomeView;

    private View lastMonthIncomeView;

    private View yesterdayIncomeView;

    private View pendingIncomeView;

    /**
     * Uses the activity's decor view as the root in which every id is looked up.
     */
    @UiThread
    public GroupIncomeManageActivity_ViewBinding(GroupIncomeManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it.
     */
    @UiThread
    public GroupIncomeManageActivity_ViewBinding(final GroupIncomeManageActivity target, View source) {
        this.target = target;

        target.mAtvTotalIncomeNotDrawOut = Utils.findRequiredViewAsType(source, R.id.atv_total_income_not_draw_out, "field 'mAtvTotalIncomeNotDrawOut'", AutofitTextView.class);
        target.mAtvCanDrawOut = Utils.findRequiredViewAsType(source, R.id.atv_can_draw_out, "field 'mAtvCanDrawOut'", AutofitTextView.class);
        View view;
        // Looking up and casting in separate steps lets the raw view be stored and given a
        // listener; a missing id or wrong type throws during binding.
        view = Utils.findRequiredView(source, R.id.tv_draw_out_cash, "field 'mTvDrawOutCash' and method 'onClick'");
        target.mTvDrawOutCash = Utils.castView(view, R.id.tv_draw_out_cash, "field 'mTvDrawOutCash'", TextView.class);
        drawOutCashView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        // The four GroupIncomingItem views go through the same lookup, cast, store and listener
        // steps; onClick tells them apart by their id.
        view = Utils.findRequiredView(source, R.id.cumulative_income, "field 'mTotalIncoming' and method 'onClick'");
        target.mTotalIncoming = Utils.castView(view, R.id.cumulative_income, "field 'mTotalIncoming'", GroupIncomingItem.class);
        cumulativeIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_week_income, "field 'mWeekIncoming' and method 'onClick'");
        target.mWeekIncoming = Utils.castView(view, R.id.last_week_income, "field 'mWeekIncoming'", GroupIncomingItem.class);
        lastWeekIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_month_income, "field 'mMonthIncoming' and method 'onClick'");
        target.mMonthIncoming = Utils.castView(view, R.id.last_month_income, "field 'mMonthIncoming'", GroupIncomingItem.class);
        lastMonthIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.yesterday_income, "field 'mDayIncoming' and method 'onClick'");
        target.mDayIncoming = Utils.castView(view, R.id.yesterday_income, "field 'mDayIncoming'", GroupIncomingItem.class);
        yesterdayIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRvPossessCars = Utils.findRequiredViewAsType(source, R.id.rv_possess_cars, "field 'mRvPossessCars'", RecyclerView.class);
        target.mLlNoPossessCarTips = Utils.findRequiredViewAsType(source, R.id.no_possess_car_tips, "field 'mLlNoPossessCarTips'", LinearLayout.class);
        target.mTvNoPossessCarTips = Utils.findRequiredViewAsType(source, R.id.tv_no_possess_car_tips, "field 'mTvNoPossessCarTips'", TextView.class);
        // ll_pending_income has no field on the activity; it is bound only for its click, so the
        // lookup names only the method.
        view = Utils.findRequiredView(source, R.id.ll_pending_income, "method 'onClick'");
        pendingIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupIncomeManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes any further unbind throw at the check above.
        this.target = null;

        target.mAtvTotalIncomeNotDrawOut = null;
        target.mAtvCanDrawOut = null;
        target.mTvDrawOutCash = null;
        target.mTvNotice = null;
        target.mTotalIncoming = null;
        target.mWeekIncoming = null;
        target.mMonthIncoming = null;
        target.mDayIncoming = null;
        target.mRvPossessCars = null;
        target.mLlNoPossessCarTips = null;
        target.mTvNoPossessCarTips = null;

        // Listener removal reads the views stored in this class, not the target's fields, which
        // were nulled just above.
        drawOutCashView.setOnClickListener(null);
        drawOutCashView = null;

        cumulativeIncomeView.setOnClickListener(null);
        cumulativeIncomeView = null;

        lastWeekIncomeView.setOnClickListener(null);
        lastWeekIncomeView = null;

        lastMonthIncomeView.setOnClickListener(null);
        lastMonthIncomeView = null;

        yesterdayIncomeView.setOnClickListener(null);
        yesterdayIncomeView = null;

        pendingIncomeView.setOnClickListener(null);
        pendingIncomeView = null;
    }
}
