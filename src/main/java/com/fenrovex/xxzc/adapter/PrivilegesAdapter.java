/*
 * Shows privileges in a RecyclerView where each row is one text view carrying the privilege's
 * description, a top icon and an enabled state. onCreateViewHolder inflates the row layout, and
 * the holder binds its text view through ButterKnife. onBindViewHolder then fills that view from
 * the list entry at the same position and sizes it to a third of the screen width after a 32dp
 * margin. The list passed to the constructor is kept by reference, not copied.
 */
package com.fenrovex.xxzc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.memberlevel.Privilege;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.ScreenUtils;

import java.util.List;

/**
 * 我的权益
 */
public class PrivilegesAdapter extends RecyclerView.Adapter<PrivilegesAdapter.ViewHolder> {

    private List<Privilege> privileges;

    public PrivilegesAdapter(@NonNull List<Privilege> privileges) {
        this.privileges = privileges;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Privilege privilege = privileges.get(position);
        holder.mTvPrivilege.setText(privilege.desc);
        // Only the top slot gets a drawable; icon is a drawable resource id, and 0 in the other
        // slots means no drawable there.
        holder.mTvPrivilege.setCompoundDrawablesWithIntrinsicBounds(0, privilege.icon, 0, 0);
        holder.mTvPrivilege.setEnabled(privilege.enabled);
        // The cast only holds while the text view is the item's root view, whose params come from
        // the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mTvPrivilege.getLayoutParams();
        // Example: if the screen is 1080px wide and dp2px(32) gives 96px, each cell is (1080 - 96)
        // / 3 = 328px, which fits three cells per row.
        layoutParams.width = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(32.0F)) / 3;
        holder.mTvPrivilege.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_privilege, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return privileges.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_privilege)
        TextView mTvPrivilege;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
