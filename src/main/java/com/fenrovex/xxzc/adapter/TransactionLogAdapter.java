/*
 * Feeds a RecyclerView with transaction rows. It adds a single empty-state row when there are no
 * transactions and an optional end marker after the last one. getItemCount and getItemViewType
 * apply the same rule to the list and the showEndTag flag, onCreateViewHolder inflates one layout
 * per view type, and onBindViewHolder fills only the transaction rows.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.Transaction;
import com.fenrovex.xxzc.util.DateFormatUtils;
import com.fenrovex.xxzc.util.DensityUtil;

import java.util.List;

public class TransactionLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_END_TAG = -1;

    private List<Transaction> transactions;
    /**
     * Read on every count and view-type query; setShowEndTag itself calls no notify method.
     */
    private boolean showEndTag;

    public TransactionLogAdapter(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public void setShowEndTag(boolean showEndTag) {
        this.showEndTag = showEndTag;
    }

    @Override
    public int getItemCount() {
        // an empty list still shows one row (the empty view); the end tag adds one row after the items
        return transactions == null || transactions.size() == 0 ? 1 : showEndTag ? transactions.size() + 1 : transactions.size();
    }

    /**
     * Example: with 3 transactions and showEndTag true there are 4 rows, where positions 0–2 are
     * items and 3 is the end tag. With a null or empty list every position is the empty row,
     * whatever the flag says.
     */
    @Override
    public int getItemViewType(int position) {
        return transactions == null || transactions.size() == 0 ? TYPE_EMPTY : (showEndTag && position == transactions.size()) ? TYPE_END_TAG : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty and end-tag rows use plain holders with nothing to fill, so they return here. This
        // also keeps the end-tag position from indexing one past the list.
        if (!(holder instanceof TransactionLogItemHolder)) return;
        Context context = holder.itemView.getContext();
        Transaction transaction = transactions.get(position);
        TransactionLogItemHolder itemHolder = (TransactionLogItemHolder) holder;
        itemHolder.mTvLeftTop.setText(transaction.desc);
        itemHolder.mTvLeftBottom.setText(DateFormatUtils.formatTimestampString(transaction.time_end));
        itemHolder.mTvRight.setText(context.getString(R.string.some_yuan, transaction.amount));
        // The raw amount string decides the colour: any minus sign gives red and anything else the
        // primary colour, so amount must be non-null here.
        if (transaction.amount.contains("-")) {
            itemHolder.mTvRight.setTextColor(context.getResources().getColor(R.color.theme_red));
        } else {
            itemHolder.mTvRight.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.common_no_info_new, parent, false);
            View container = emptyView.findViewById(R.id.ll_no_info);
            // The cast assumes the image sits inside a LinearLayout; its top margin is set to 100
            // dp converted to pixels.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) emptyView.findViewById(R.id.iv_no_data_image).getLayoutParams();
            lp.topMargin = DensityUtil.dp2px(100.0F);
            container.setBackgroundColor(context.getResources().getColor(R.color.background));
            return new RecyclerView.ViewHolder(emptyView) {
            };
        } else if (viewType == TYPE_END_TAG) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_end_tag, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        // Every remaining view type, which here means TYPE_ITEM, gets a transaction row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_detail, parent, false);
        return new TransactionLogItemHolder(itemView);
    }

    static class TransactionLogItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_left_top)
        TextView mTvLeftTop;
        @BindView(R.id.tv_left_bottom)
        TextView mTvLeftBottom;
        @BindView(R.id.tv_right)
        TextView mTvRight;

        TransactionLogItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
