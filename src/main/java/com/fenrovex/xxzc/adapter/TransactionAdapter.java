/*
 * Lists account transactions with a description, an amount in yuan colored by its sign, and an end
 * time formatted as a date and time. time_end may hold seconds or milliseconds since the epoch;
 * getView converts it to milliseconds before bindTime formats it.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.Transaction;

import java.text.SimpleDateFormat;

public class TransactionAdapter extends BaseListAdapter2<Transaction> {

    public TransactionAdapter(Context context) {
        super(context);
    }

    private void bindTime(TransactionViewHolder holder, String time) {
        // SimpleDateFormat uses the device's default time zone and locale; time must be a base-10
        // millisecond count, or parseLong throws NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String t = format.format(Long.parseLong(time));
        holder.timeView.setText(t);
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        TransactionViewHolder holder;
        if (v == null) {
            holder = new TransactionViewHolder();
            v = View.inflate(mContext, R.layout.item_transaction_detail, null);
            holder.descView = v.findViewById(R.id.tv_left_top);
            holder.amountView = v.findViewById(R.id.tv_right);
            holder.timeView = v.findViewById(R.id.tv_left_bottom);
            v.setTag(holder);
        } else {
            holder = (TransactionViewHolder) v.getTag();
        }

        Transaction transaction = getItem(position);
        holder.descView.setText(transaction.desc);
        holder.amountView.setText(transaction.amount + "元");

        if (transaction.amount != null) {
            // Any minus sign marks the amount in theme red, e.g. "-20.00"; other amounts use
            // colorPrimary.
            if (transaction.amount.contains("-")) {
                holder.amountView.setTextColor(mContext.getResources().getColor(R.color.theme_red));
            } else {
                holder.amountView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        }

        if (transaction.time_end != null) {
            // a 10-digit value is in seconds, convert it to milliseconds
            if (transaction.time_end.length() == 10) {
                // For example, "1000000000" becomes 1000000000000 milliseconds.
                bindTime(holder, "" + Long.parseLong(transaction.time_end) * 1000);
            } else {
                bindTime(holder, transaction.time_end);
            }
        } else {
            // With no end time the row shows "--" instead.
            holder.timeView.setText("--");
        }

        return v;
    }

    static class TransactionViewHolder {
        TextView descView;
        TextView amountView;
        TextView timeView;
    }
}
