/*
 * Connects ChargeRuleBasicViewHolder's eight text view fields to views found under a source view,
 * and unbind later clears them, with a second unbind call rejected.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ChargeRuleBasicViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated call is detected.
     */
    private ChargeRuleBasicViewHolder target;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is missing or the view
     * is not a TextView.
     */
    @UiThread
    public ChargeRuleBasicViewHolder_ViewBinding(ChargeRuleBasicViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPriceTime = Utils.findRequiredViewAsType(source, R.id.tv_price_time, "field 'mTvPriceTime'", TextView.class);
        target.mTvPriceTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_time_desc, "field 'mTvPriceTimeDesc'", TextView.class);
        target.mTvPriceElectricity = Utils.findRequiredViewAsType(source, R.id.tv_price_electricity, "field 'mTvPriceElectricity'", TextView.class);
        target.mTvPriceElectricityDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_electricity_desc, "field 'mTvPriceElectricityDesc'", TextView.class);
        target.mTvPriceInsurance = Utils.findRequiredViewAsType(source, R.id.tv_price_insurance, "field 'mTvPriceInsurance'", TextView.class);
        target.mTvInsurancePriceMax = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price_max, "field 'mTvInsurancePriceMax'", TextView.class);
        target.mTvInsuranceChargeDesc = Utils.findRequiredViewAsType(source, R.id.tv_insurance_charge_desc, "field 'mTvInsuranceChargeDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeRuleBasicViewHolder target = this.target;
        // Throws on a second call instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these fields are cleared, the holder no longer references the row's views.
        target.mTvTitle = null;
        target.mTvPriceTime = null;
        target.mTvPriceTimeDesc = null;
        target.mTvPriceElectricity = null;
        target.mTvPriceElectricityDesc = null;
        target.mTvPriceInsurance = null;
        target.mTvInsurancePriceMax = null;
        target.mTvInsuranceChargeDesc = null;
    }
}
