/*
 * Feeds a list-style view with group names, reusing rows through the convertView and a holder kept
 * in the row's tag. Each item's isSelected flag sets the label's text color and its left checkbox
 * icon. Items and the inflater come from BaseListAdapter2.
 */
package com.fenrovex.xxzc.adapter.group;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.BaseListAdapter2;
import com.fenrovex.xxzc.bean.group.GroupInfoBean;

public class OwnerGroupAdapter extends BaseListAdapter2<GroupInfoBean> {

    public OwnerGroupAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        View rowView;
        // A new row is inflated only when there is nothing to recycle. A recycled row already
        // carries its holder in its tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            rowView = mInflater.inflate(R.layout.item_owner_group, parent, false);
            holder.label = (TextView) rowView.findViewById(R.id.tv_group_name);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (GroupViewHolder) convertView.getTag();
        }

        GroupInfoBean data = getItem(position);
        holder.label.setText(data.group_name);
        // Both branches set the color and the icon, so a recycled row never keeps the previous
        // item's selection look.
        if (data.isSelected) {
            holder.label.setTextColor(Color.parseColor("#252F3A"));
            holder.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_checked, 0, 0, 0);
        } else {
            holder.label.setTextColor(Color.parseColor("#9EA3A7"));
            holder.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_uncheck, 0, 0, 0);
        }
        return rowView;
    }

    static class GroupViewHolder {
        TextView label;
    }

}
