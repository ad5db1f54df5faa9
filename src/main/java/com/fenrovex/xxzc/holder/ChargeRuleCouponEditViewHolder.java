/*
 * A list row for a coupon charge rule that adds a coupon description text view and reports header
 * taps as TYPE_COUPON with the row's layout position.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrovex.rental.R;

public class ChargeRuleCouponEditViewHolder extends GroupChargeEditBaseHolder {
    @BindView(R.id.tv_coupon_desc)
    public TextView mTvCouponDesc;

    public ChargeRuleCouponEditViewHolder(View itemView,OnItemActionListener listener) {
        super(itemView,listener);
    }

    @Override
    protected void onHeaderClick() {
        listener.onAction(getLayoutPosition(), TYPE_COUPON);
    }
}
