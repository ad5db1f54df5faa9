/*
 * Row holder for the withdraw log layout. ButterKnife.bind fills the four public TextViews from
 * itemView in the constructor, so they are set before any adapter binds data into them.
 */
package com.fenrovex.xxzc.adapter.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;

public class MoneyLogHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_amount)
    public TextView mTvAmount;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;

    MoneyLogHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
