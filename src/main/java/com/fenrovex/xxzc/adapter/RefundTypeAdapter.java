/*
 * Shows refund types as a single-choice list in a RecyclerView. Each row shows its name in its
 * stored title color, a checked or unchecked box from its selected flag, an optional description,
 * and a divider unless it is the last row. This adapter is the click listener for every row.
 * onClick reads the row position from the tag written at bind time, marks only that entry
 * selected, then passes the view and position to the registered listener. The adapter never
 * notifies itself, so the rows redraw only after something calls a notify method.
 */
package com.fenrovex.xxzc.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.RefundType;

import java.util.List;

/**
 * 退款类型单选框列表
 */

public class RefundTypeAdapter extends RecyclerView.Adapter<RefundTypeAdapter.ViewHolder> implements View.OnClickListener {

    private List<RefundType> refundTypes;
    private OnItemClickListener onItemClickListener;

    public RefundTypeAdapter(List<RefundType> refundTypes) {
        this.refundTypes = refundTypes;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // onClick reads this position tag, and rewriting it on every bind makes a recycled row
        // report its current position.
        viewHolder.itemView.setTag(i);
        RefundType refundType = refundTypes.get(i);
        viewHolder.mTvTitle.setText(refundType.name);
        viewHolder.mTvTitle.setTextColor(refundType.titleColor);
        viewHolder.mIvCheckbox.setImageResource(refundType.selected ? R.drawable.checkbox_checked : R.drawable.checkbox_uncheck);
        // An empty or null description hides the text view completely.
        if (TextUtils.isEmpty(refundType.desc)) {
            viewHolder.mTvDesc.setVisibility(View.GONE);
        } else {
            viewHolder.mTvDesc.setVisibility(View.VISIBLE);
            viewHolder.mTvDesc.setText(refundType.desc);
        }
        // The divider is hidden only under the last row.
        viewHolder.mDivider.setVisibility(i == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The cast requires the item layout's root to be a LinearLayout.
        LinearLayout view = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_refund_type, viewGroup, false);
        // The listener is set once per created row rather than per bind, because the position
        // comes from the tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return refundTypes == null ? 0 : refundTypes.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, a click changes nothing, not even the selection.
        if (onItemClickListener == null) {
            return;
        }
        // Example: tapping the third row gives pos 2, so entry 2 becomes selected with color
        // #252F3A, and every other entry gets #666D75 with selected set to false.
        int pos = ((int) v.getTag());
        for (int i = 0; i < refundTypes.size(); i++) {
            RefundType refundType = refundTypes.get(i);
            if (i == pos) {
                refundType.titleColor = Color.parseColor("#252F3A");
                refundType.selected = true;
            } else {
                refundType.titleColor = Color.parseColor("#666D75");
                refundType.selected = false;
            }
        }
        // The listener is called after the flags are updated, so it sees the new selection.
        onItemClickListener.onItemClick(v, pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.iv_checkbox)
        ImageView mIvCheckbox;
        @BindView(R.id.divider)
        View mDivider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
