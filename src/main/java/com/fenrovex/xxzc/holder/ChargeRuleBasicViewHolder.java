/*
 * Holds the eight public text views of a charge-rule row: a title, time and electricity prices
 * with their descriptions, and insurance price, cap and description. The constructor binds them
 * through ButterKnife so outside code can set their text directly.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;

public class ChargeRuleBasicViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_price_time)
    public TextView mTvPriceTime;
    @BindView(R.id.tv_price_time_desc)
    public TextView mTvPriceTimeDesc;
    @BindView(R.id.tv_price_electricity)
    public TextView mTvPriceElectricity;
    @BindView(R.id.tv_price_electricity_desc)
    public TextView mTvPriceElectricityDesc;
    @BindView(R.id.tv_price_insurance)
    public TextView mTvPriceInsurance;
    @BindView(R.id.tv_insurance_price_max)
    public TextView mTvInsurancePriceMax;
    @BindView(R.id.tv_insurance_charge_desc)
    public TextView mTvInsuranceChargeDesc;
    /**
     * The fields are null until the bind call in this constructor succeeds. It throws if the
     * layout lacks any of the ids.
     */
    public ChargeRuleBasicViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

}
