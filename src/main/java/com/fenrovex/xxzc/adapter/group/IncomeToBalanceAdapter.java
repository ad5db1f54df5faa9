/*
 * Fills the shared MoneyLogHolder row layout with one IncomeToBalanceItem taken from the base
 * class's items list. It writes an amount through the some_yuan string, a formatted timestamp and
 * the status description. It also picks a status background from the numeric status code.
 */
package com.fenrovex.xxzc.adapter.group;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.wallet.BaseWithdrawLogAdapter;
import com.fenrovex.xxzc.adapter.wallet.MoneyLogHolder;
import com.fenrovex.xxzc.bean.group.IncomeToBalanceItem;
import com.fenrovex.xxzc.util.DateFormatUtils;

import java.util.List;

public class IncomeToBalanceAdapter extends BaseWithdrawLogAdapter<IncomeToBalanceItem> {
    public IncomeToBalanceAdapter(List<IncomeToBalanceItem> list) {
        super(list);
    }

    @Override
    protected void bindItem(@NonNull MoneyLogHolder holder, int position) {
        Context context = holder.itemView.getContext();
        IncomeToBalanceItem item = items.get(position);

        // The title is set to empty on every bind so that a reused holder shows no earlier title.
        holder.mTvTitle.setText("");
        holder.mTvAmount.setText(context.getString(R.string.some_yuan, item.amount));
        holder.mTvAmount.setTypeface(Typeface.DEFAULT_BOLD);
        holder.mTvTime.setText(DateFormatUtils.formatTimestampString(item.timestamp));
        holder.mTvStatus.setText(item.statusDesc);
        // Status 2 selects the gray-named shape and -1 the red-named one. Any other code, 1
        // included, keeps this blue-named default.
        int backId = R.drawable.shape_blue_left_radius_solid;
        switch (item.status) {
            case 1:
                backId = R.drawable.shape_blue_left_radius_solid;
                break;
            case 2:
                backId = R.drawable.shape_gray_left_radius_solid;
                break;
            case -1:
                backId = R.drawable.shape_red_left_radius_solid;
                break;
        }
        holder.mTvStatus.setBackgroundResource(backId);
    }
}
