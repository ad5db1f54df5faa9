/*
 * Feeds a ListView with group entries, drawing each one either as a full group card or as a
 * one-line pending-application row, chosen by the item's isApplying flag. getView inflates or
 * reuses a row, fills it from the GroupInfoBean and tags each clickable part with the row
 * position. onClick reads that tag back and forwards it, with an ItemAction naming the tapped
 * part, to the one registered InnerClickListener. The mode field is read on each getView call and
 * decides which controls a group card shows.
 */
package com.fenrovex.xxzc.adapter.group;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.BaseListAdapter2;
import com.fenrovex.xxzc.bean.group.GroupInfoBean;

/**
 * 我的群组列表的适配器
 */

public class GroupListAdapter extends BaseListAdapter2<GroupInfoBean> implements View.OnClickListener {

    public static final int VIEW_TYPE_GROUP = 0;
    public static final int VIEW_TYPE_APPLYING = 1;

    private static final int GROUP_VIEW_TYPE = 0;
    private static final int APPLYING_VIEW_TYPE = 1;

    /**
     * 0 shows the edit button and audit row and hides the private-chat entry and its divider; any
     * other value does the reverse.
     */
    private int mode;

    public GroupListAdapter(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getViewTypeCount() {
        // Two recycling pools make ListView pass getView only a convertView of the same type,
        // which is what keeps the holder casts below valid; getItemViewType must stay within 0 and
        // 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        GroupInfoBean item = getItem(position);
        if (item == null)
            return GROUP_VIEW_TYPE;
        // Items with isApplying true get the short applying layout; all others, and a null item,
        // get the full group card.
        return item.isApplying ? APPLYING_VIEW_TYPE : GROUP_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupInfoBean item = getItem(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case GROUP_VIEW_TYPE:
                final GroupHolder holder;
                // A fresh row is inflated and its holder stored as the view tag; a recycled row
                // already carries a holder of this same type.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_groups, parent, false);
                    holder = new GroupHolder(convertView);
                    convertView.setTag(holder);
                } else
                    holder = (GroupHolder) convertView.getTag();
                String group_name = item.group_name;
                // Text is set on both branches because a recycled row would otherwise keep the
                // previous group's name.
                if (group_name != null)
                    holder.mTvGroupName.setText(group_name.trim());
                else
                    holder.mTvGroupName.setText("");
                // The shared member_or_car_count format receives the count and a unit word (位 for
                // people here, 辆 for vehicles below), and the result is parsed as HTML so markup
                // in the resource is rendered; user_count 5 passes 5 and 位.
                String member_str = String.format(mContext.getResources()
                        .getString(R.string.member_or_car_count), item.user_count, "位");
                holder.mTvMemberCount.setText(Html.fromHtml(member_str));
                String car_str = String.format(mContext.getResources()
                        .getString(R.string.member_or_car_count), item.car_count, "辆");
                holder.mTvCarCount.setText(Html.fromHtml(car_str));
                // auth_type 0 shows 免审核 (no review needed); any other value shows 需审核 (review
                // required).
                holder.mTvAuditMode.setText(item.auth_type == 0 ? "免审核" : "需审核");
                if (mode == 0) {
                    holder.mTvEdit.setVisibility(View.VISIBLE);
                    holder.mLlAudit.setVisibility(View.VISIBLE);
                    holder.mChatLine.setVisibility(View.GONE);
                    holder.mPersonChat.setVisibility(View.GONE);
                    // Edit and audit get listeners only in mode 0, where they are visible.
                    holder.mTvEdit.setOnClickListener(this);
                    holder.mTvEdit.setTag(position);
                    holder.mLlAudit.setOnClickListener(this);
                    holder.mLlAudit.setTag(position);
                } else {
                    holder.mTvEdit.setVisibility(View.GONE);
                    holder.mLlAudit.setVisibility(View.GONE);
                    holder.mChatLine.setVisibility(View.VISIBLE);
                    holder.mPersonChat.setVisibility(View.VISIBLE);
                }
                // These tags are reset on every call to the current position, so a recycled row
                // reports the row it now shows rather than the one it was first drawn for.
                holder.mGroupChat.setOnClickListener(this);
                holder.mGroupChat.setTag(position);
                holder.mPersonChat.setOnClickListener(this);
                holder.mPersonChat.setTag(position);
                holder.mLlMember.setOnClickListener(this);
                holder.mLlMember.setTag(position);
                holder.mLlCar.setOnClickListener(this);
                holder.mLlCar.setTag(position);
                holder.mLlQr.setOnClickListener(this);
                holder.mLlQr.setTag(position);
                break;
            case APPLYING_VIEW_TYPE:
                ApplyingHolder applyingHolder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_applying_groups, parent, false);
                    applyingHolder = new ApplyingHolder(convertView);
                    convertView.setTag(applyingHolder);
                } else
                    applyingHolder = (ApplyingHolder) convertView.getTag();
                // Unlike the group card, the name is shown untrimmed.
                applyingHolder.mTvGroupName.setText(item.group_name);
                break;
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped silently until setOnInnerClickListener has been called.
        if (listener == null)
            return;
        // Every view wired to this listener carries an Integer position tag, unboxed here; tapping
        // ll_qr on the fourth row calls onItemAction(3, QR).
        int pos = (int) v.getTag();
        // The view id, not the tag, picks the action, so these ids must match those bound in
        // GroupHolder; an unknown id does nothing.
        switch (v.getId()) {
            case R.id.tv_edit:
                listener.onItemAction(pos, ItemAction.EDIT);
                break;
            case R.id.ll_member:
                listener.onItemAction(pos, ItemAction.MEMBER);
                break;
            case R.id.ll_car:
                listener.onItemAction(pos, ItemAction.CAR);
                break;
            case R.id.ll_qr:
                listener.onItemAction(pos, ItemAction.QR);
                break;
            case R.id.ll_audit:
                listener.onItemAction(pos, ItemAction.CHECK);
                break;
            case R.id.group_chat:
                listener.onItemAction(pos, ItemAction.GROUP_CHAT);
                break;
            case R.id.person_chat:
                listener.onItemAction(pos, ItemAction.PERSON_CHAT);
                break;
        }
    }

    static class ApplyingHolder {
        @BindView(R.id.tv_group_name)
        TextView mTvGroupName;

        ApplyingHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class GroupHolder {
        @BindView(R.id.tv_group_name)
        TextView mTvGroupName;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_member_count)
        TextView mTvMemberCount;
        @BindView(R.id.tv_car_count)
        TextView mTvCarCount;
        @BindView(R.id.tv_audit_mode)
        TextView mTvAuditMode;
        @BindView(R.id.ll_member)
        LinearLayout mLlMember;
        @BindView(R.id.ll_car)
        LinearLayout mLlCar;
        @BindView(R.id.ll_qr)
        LinearLayout mLlQr;
        @BindView(R.id.ll_audit)
        LinearLayout mLlAudit;
        @BindView(R.id.group_chat)
        LinearLayout mGroupChat;
        @BindView(R.id.chat_line)
        View mChatLine;
        @BindView(R.id.person_chat)
        LinearLayout mPersonChat;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface InnerClickListener {
        void onItemAction(int pos, ItemAction action);
    }

    private InnerClickListener listener;

    public void setOnInnerClickListener(InnerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Names which part of a group card was tapped; CHECK comes from the audit row.
     */
    public enum ItemAction {
        EDIT, MEMBER, CAR, QR, CHECK, GROUP_CHAT, PERSON_CHAT
    }

}
