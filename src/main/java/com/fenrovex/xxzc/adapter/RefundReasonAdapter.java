/*
 * Backs an expandable list of refund reasons: each group is a ReasonBean whose name heads it, and
 * its reasonInfos entries are the child rows, each with a checkbox and reason text. Groups only
 * accumulate through addReasons, which appends and then notifies the list. A child's checkbox
 * mirrors the isChecked field of its ReasonInfo, so checked state lives in the data objects rather
 * than the views. Both row kinds reuse inflated views through holders kept in the view tag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.WithDrawPageInfo;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonAdapter extends BaseExpandableListAdapter {

    private Context context;

    private List<WithDrawPageInfo.ReasonBean> reasons;

    public RefundReasonAdapter(Context context) {
        this.context = context;
        reasons = new ArrayList<>();
    }

    @Override
    public WithDrawPageInfo.ReasonInfo getChild(int groupPosition, int childPosition) {
        // Relies on reasonInfos being non-null; getChildrenCount reports 0 children when it is
        // null, so the list asks for no child there.
        return reasons.get(groupPosition).reasonInfos.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just the child position, so children at the same position in different
        // groups share an id; hasStableIds returns false, so the list does not depend on these
        // ids.
        return childPosition;
    }

    @Override
    public WithDrawPageInfo.ReasonBean getGroup(int position) {
        return reasons.get(position);
    }

    public void addReasons(List<WithDrawPageInfo.ReasonBean> list) {
        // Null or empty input leaves the groups unchanged and triggers no refresh.
        if (list == null || list.size() <= 0) {
            return;
        }
        reasons.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        WithDrawPageInfo.ReasonInfo child = getChild(groupPosition, childPosition);
        ChildViewHolder holder;
        if (view == null) {
            holder = new ChildViewHolder();
            view = View.inflate(context, R.layout.layout_refundreason_child, null);
            holder.checkBox = (CheckBox) view.findViewById(R.id.check_state);
            holder.reasonView = (TextView) view.findViewById(R.id.reason);
            holder.dividerView = view.findViewById(R.id.divider);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        // Checked state and text are set on every bind because a recycled row may still show
        // another child's values.
        holder.checkBox.setChecked(child.isChecked);
        holder.reasonView.setText(child.reason);
        // The divider shows only under the final reason of each group.
        holder.dividerView.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<WithDrawPageInfo.ReasonInfo> reasonInfos = reasons.get(groupPosition).reasonInfos;
        // A group whose reasonInfos is null shows no children.
        return reasonInfos == null ? 0 : reasonInfos.size();
    }

    @Override
    public int getGroupCount() {
        // Group ids below are plain positions as well.
        return reasons == null ? 0 : reasons.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        if (view == null) {
            holder = new GroupViewHolder();
            view = View.inflate(context, R.layout.layout_refundreason_title, null);
            holder.titleView = (TextView) view.findViewById(R.id.titleView);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        WithDrawPageInfo.ReasonBean reasonBean = getGroup(groupPosition);
        holder.titleView.setText(reasonBean.name);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so the list delivers child clicks for all of
        // them.
        return true;
    }

    private static class GroupViewHolder {
        TextView titleView;
    }

    private static class ChildViewHolder {
        CheckBox checkBox;
        TextView reasonView;
        View dividerView;
    }
}
