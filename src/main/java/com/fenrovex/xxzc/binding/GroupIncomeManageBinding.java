/*
 * Gives typed access to the views of the activity_group_income_manage layout, whose root is a
 * NestedScrollView. The twelve child fields are two AutofitTextViews, four GroupIncomingItem
 * views, two LinearLayouts, one RecyclerView and three TextViews. Both inflate overloads end in
 * bind. bind resolves the ids in a fixed order and throws as soon as one is missing. The fields
 * are final, and filling them with data is left to callers.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.GroupIncomingItem;

import me.grantland.widget.AutofitTextView;

public final class GroupIncomeManageBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to NestedScrollView after all twelve child lookups
     * succeed.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * canDrawOut comes from atv_can_draw_out and totalIncomeNotDrawOut from
     * atv_total_income_not_draw_out. Both are AutofitTextView from the me.grantland widget
     * library.
     */
    @NonNull
    public final AutofitTextView canDrawOut;

    @NonNull
    public final AutofitTextView totalIncomeNotDrawOut;

    /**
     * This field and the other three GroupIncomingItem fields are cast from findViewById. A view
     * of any other class under one of these ids throws ClassCastException during bind.
     */
    @NonNull
    public final GroupIncomingItem cumulativeIncome;

    @NonNull
    public final GroupIncomingItem lastMonthIncome;

    @NonNull
    public final GroupIncomingItem lastWeekIncome;

    /**
     * pendingIncome comes from ll_pending_income. The LinearLayout noPossessCarTips
     * (no_possess_car_tips) and the TextView noPossessCarTipsText (tv_no_possess_car_tips) have
     * similar names but are two distinct views.
     */
    @NonNull
    public final LinearLayout pendingIncome;

    @NonNull
    public final LinearLayout noPossessCarTips;

    /**
     * This is looked up by rv_possess_cars. The binding does not set an adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView possessCars;

    /**
     * drawOutCash comes from tv_draw_out_cash and notice from tv_notice.
     */
    @NonNull
    public final TextView drawOutCash;

    @NonNull
    public final TextView noPossessCarTipsText;

    @NonNull
    public final TextView notice;

    @NonNull
    public final GroupIncomingItem yesterdayIncome;

    /**
     * Parameter order follows alphabetical id order, which is why yesterdayIncome
     * (yesterday_income) comes last, after the TextViews. Several arguments share a type (two
     * AutofitTextViews, two LinearLayouts, three TextViews, four GroupIncomingItems), so a swap
     * compiles unnoticed.
     */
    private GroupIncomeManageBinding(@NonNull NestedScrollView rootView, @NonNull AutofitTextView canDrawOut, @NonNull AutofitTextView totalIncomeNotDrawOut, @NonNull GroupIncomingItem cumulativeIncome, @NonNull GroupIncomingItem lastMonthIncome, @NonNull GroupIncomingItem lastWeekIncome, @NonNull LinearLayout pendingIncome, @NonNull LinearLayout noPossessCarTips, @NonNull RecyclerView possessCars, @NonNull TextView drawOutCash, @NonNull TextView noPossessCarTipsText, @NonNull TextView notice, @NonNull GroupIncomingItem yesterdayIncome) {
        this.rootView = rootView;
        this.canDrawOut = canDrawOut;
        this.totalIncomeNotDrawOut = totalIncomeNotDrawOut;
        this.cumulativeIncome = cumulativeIncome;
        this.lastMonthIncome = lastMonthIncome;
        this.lastWeekIncome = lastWeekIncome;
        this.pendingIncome = pendingIncome;
        this.noPossessCarTips = noPossessCarTips;
        this.possessCars = possessCars;
        this.drawOutCash = drawOutCash;
        this.noPossessCarTipsText = noPossessCarTipsText;
        this.notice = notice;
        this.yesterdayIncome = yesterdayIncome;
    }

    @NonNull
    public static GroupIncomeManageBinding bind(@NonNull View view) {
        // i always holds the id of the current lookup, so the throw at the end names the first id
        // that was not found. Lookups run in the order of the constructor arguments.
        int i = R.id.atv_can_draw_out;
        AutofitTextView canDrawOut = (AutofitTextView) view.findViewById(i);
        if (canDrawOut != null) {
            i = R.id.atv_total_income_not_draw_out;
            AutofitTextView totalIncomeNotDrawOut = (AutofitTextView) view.findViewById(i);
            if (totalIncomeNotDrawOut != null) {
                i = R.id.cumulative_income;
                GroupIncomingItem cumulativeIncome = (GroupIncomingItem) view.findViewById(i);
                if (cumulativeIncome != null) {
                    i = R.id.last_month_income;
                    GroupIncomingItem lastMonthIncome = (GroupIncomingItem) view.findViewById(i);
                    if (lastMonthIncome != null) {
                        i = R.id.last_week_income;
                        GroupIncomingItem lastWeekIncome = (GroupIncomingItem) view.findViewById(i);
                        if (lastWeekIncome != null) {
                            i = R.id.ll_pending_income;
                            LinearLayout pendingIncome = (LinearLayout) view.findViewById(i);
                            if (pendingIncome != null) {
                                i = R.id.no_possess_car_tips;
                                LinearLayout noPossessCarTips = (LinearLayout) view.findViewById(i);
                                if (noPossessCarTips != null) {
                                    i = R.id.rv_possess_cars;
                                    RecyclerView possessCars = (RecyclerView) view.findViewById(i);
                                    if (possessCars != null) {
                                        i = R.id.tv_draw_out_cash;
                                        TextView drawOutCash = (TextView) view.findViewById(i);
                                        if (drawOutCash != null) {
                                            i = R.id.tv_no_possess_car_tips;
                                            TextView noPossessCarTipsText = (TextView) view.findViewById(i);
                                            if (noPossessCarTipsText != null) {
                                                i = R.id.tv_notice;
                                                TextView notice = (TextView) view.findViewById(i);
                                                if (notice != null) {
                                                    // yesterday_income is the last id checked. A layout
                                                    // missing only this view still passes the eleven
                                                    // earlier checks and then throws naming
                                                    // yesterday_income.
                                                    i = R.id.yesterday_income;
                                                    GroupIncomingItem yesterdayIncome = (GroupIncomingItem) view.findViewById(i);
                                                    if (yesterdayIncome != null) {
                                                        // The root is cast here, after every child is found.
                                                        // A different root class fails with
                                                        // ClassCastException rather than the missing-id
                                                        // message.
                                                        return new GroupIncomeManageBinding((NestedScrollView) view, canDrawOut, totalIncomeNotDrawOut, cumulativeIncome, lastMonthIncome, lastWeekIncome, pendingIncome, noPossessCarTips, possessCars, drawOutCash, noPossessCarTipsText, notice, yesterdayIncome);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if rv_possess_cars is absent, the seven lookups before it pass, i is
        // R.id.rv_possess_cars, and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GroupIncomeManageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is placed
        // in a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GroupIncomeManageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind. When
        // attachToParent is true the root is added to viewGroup afterwards, which must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_group_income_manage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The return type narrows ViewBinding's View to NestedScrollView, so callers need no cast.
        return this.rootView;
    }
}
