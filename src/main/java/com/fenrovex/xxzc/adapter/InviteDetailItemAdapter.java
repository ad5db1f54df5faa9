/*
 * Lists invited users, one row each, showing the name with the phone number, the registration time
 * and two status labels. Rows come from addItems, which only stores them, or from appendItems,
 * which also notifies the list of the inserted range. Every position uses the same item type and
 * layout.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.InviteDetailInfo;
import com.fenrovex.xxzc.bean.InviteInfo;

import java.util.ArrayList;
import java.util.List;

public class InviteDetailItemAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private Context context;
    private List<InviteDetailInfo> items;
    private InviteInfo inviteInfo;

    public InviteDetailItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void appendItems(List<InviteDetailInfo> list){
        if (list == null ||list.size() <= 0){
            return;
        }
        // Taking the count before adding gives the index of the first new row: with 5 rows and 3
        // added, this calls notifyItemRangeInserted(5, 3).
        int pos = getItemCount();
        items.addAll(list);
        notifyItemRangeInserted(pos, list.size());
    }

    /**
     * A null argument is ignored and the earlier value is kept.
     */
    public void setInviteInfo(InviteInfo inviteInfo){
        if (inviteInfo == null){
            return;
        }
        this.inviteInfo = inviteInfo;

    }

    /**
     * Stores the rows without notifying, so the list shows them only after a full refresh, such as
     * the setAdapter call in InviteDetailAdapter.bindContent.
     */
    public void addItems(List<InviteDetailInfo> list){
        if (list == null ||list.size() <= 0){
            return;
        }
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return (null==items) ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only item rows are built, since getItemViewType always returns TYPE_ITEM.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_invite_detail_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder){
            InviteDetailInfo info = items.get(position);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            String name = info.name;
            // With a name N and a phone P the label reads "N-P"; with an empty name it is the
            // phone alone; with an empty phone it is the name alone.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(info.mobile)){
                name = name + "-" + info.mobile;
            }else if(TextUtils.isEmpty(name)){
                name = info.mobile;
            }
            viewHolder.mNameView.setText(name);
            viewHolder.mTimeView.setText(DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", info.register_time));
            viewHolder.mAuthState.setText(info.authStatusDesc);
            viewHolder.mDepositState.setText(info.depositStatusDesc);
            int red = Color.parseColor("#FF7258");
            int dark_brown = Color.parseColor("#604D3F");
            // A status of 1 gets the red color; any other value, including 0, gets the dark brown
            // one.
            viewHolder.mAuthState.setTextColor((1 == info.authStatus) ? red : dark_brown);
            viewHolder.mDepositState.setTextColor((1 == info.depositStatus) ? red : dark_brown);
        }
    }
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mNameView;

        @BindView(R.id.time)
        TextView mTimeView;

        @BindView(R.id.auth_state)
        TextView mAuthState;

        @BindView(R.id.deposit_state)
        TextView mDepositState;
        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.invite_header)
        TextView mHeaderView;
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
