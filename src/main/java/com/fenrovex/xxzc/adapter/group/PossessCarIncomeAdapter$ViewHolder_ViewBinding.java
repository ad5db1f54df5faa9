/*
 * Connects PossessCarIncomeAdapter.ViewHolder's four TextView fields to views looked up by id in
 * the row, and disconnects them again. The constructor sets all four and keeps the holder. unbind
 * nulls the reference and the fields, and it can run only once per binding.
 */
package com.fenrovex.xxzc.adapter.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class PossessCarIncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PossessCarIncomeAdapter.ViewHolder target;

    @UiThread
    public PossessCarIncomeAdapter$ViewHolder_ViewBinding(PossessCarIncomeAdapter.ViewHolder holder, View source) {
        this.target = holder;
        // The lookup fails with an exception naming the field when the id is absent from the row
        // or the view is not a TextView.
        holder.mCarPlate = Utils.findRequiredViewAsType(source, R.id.car_plate, "field 'mCarPlate'", TextView.class);
        holder.mCarModel = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'mCarModel'", TextView.class);
        holder.mIncomeYesterday = Utils.findRequiredViewAsType(source, R.id.income_yesterday, "field 'mIncomeYesterday'", TextView.class);
        holder.mIncomeCumulative = Utils.findRequiredViewAsType(source, R.id.income_cumulative, "field 'mIncomeCumulative'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PossessCarIncomeAdapter.ViewHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call reaches the exception
        // above.
        this.target = null;
        holder.mCarPlate = null;
        holder.mCarModel = null;
        holder.mIncomeYesterday = null;
        holder.mIncomeCumulative = null;
    }
}
