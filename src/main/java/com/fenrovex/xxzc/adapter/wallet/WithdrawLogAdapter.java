/*
 * Binds WithdrawLogItem rows into the shared withdraw log row. The amount goes through the
 * some_yuan format string and the time through DateFormatUtils. The status shows its text, with a
 * background picked from the status code.
 */
package com.fenrovex.xxzc.adapter.wallet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.wallet.WithdrawLogItem;
import com.fenrovex.xxzc.util.DateFormatUtils;

import java.util.List;

public class WithdrawLogAdapter extends BaseWithdrawLogAdapter<WithdrawLogItem> {

	public WithdrawLogAdapter(List<WithdrawLogItem> items) {
		super(items);
	}

	@Override
	protected void bindItem(@NonNull MoneyLogHolder holder, int position) {
		Context context = holder.itemView.getContext();
		// items comes from BaseListAdapter, and position must be a valid index into it.
		WithdrawLogItem item = items.get(position);
		holder.mTvAmount.setText(context.getString(R.string.some_yuan, item.amount));
		holder.mTvTime.setText(DateFormatUtils.formatTimestampString(item.timestamp));
		holder.mTvStatus.setText(item.statusDesc);
		holder.mTvStatus.setBackgroundResource(getStatusBg(item.status));
	}

	// Status label background: gray for -1 and 3, red for 4, blue otherwise
	private int getStatusBg(int status) {
		switch (status) {
		case -1:
		case 3:
			return R.drawable.shape_gray_left_radius_solid;
		case 4:
			return R.drawable.shape_red_left_radius_solid;
		// Cases 1 and 2 fall through to default, so any other code, such as 0, also gets the blue
		// background.
		case 1:
		case 2:
		default:
			return R.drawable.shape_blue_left_radius_solid;
		}
	}
}
