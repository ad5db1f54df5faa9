/*
 * A read-only list row for a discount rule that binds a title and a discount description text view
 * through ButterKnife in its constructor and handles no clicks.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;

public class ChargeRuleDiscountViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_discount_desc)
    public TextView mTvDiscountDesc;

    public ChargeRuleDiscountViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
