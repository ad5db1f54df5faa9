/*
 * A list row for a package charge rule that adds price, exclusive description, use time and
 * reserve time views to the shared header and reports header taps as TYPE_PACKAGE with the row's
 * layout position.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrovex.rental.R;

public class ChargeRulePackageViewHolder extends GroupChargeEditBaseHolder {
    @BindView(R.id.tv_price)
    public  TextView mTvPrice;
    @BindView(R.id.tv_exclusive_desc)
    public TextView mTvExclusiveDesc;
    @BindView(R.id.tv_use_time)
    public TextView mTvUseTime;
    @BindView(R.id.tv_reserve_time)
    public TextView mTvReserveTime;

    public ChargeRulePackageViewHolder(View itemView,OnItemActionListener listener) {
        super(itemView,listener);
    }

    @Override
    protected void onHeaderClick() {
        listener.onAction(getLayoutPosition(), TYPE_PACKAGE);
    }
}
