/*
 * Shows a mixed list of group member rows and section title rows in a ListView. The list holds
 * Objects: MembersTypeTag entries become title rows and other entries are cast to GroupMemberBean.
 * getItemViewType therefore decides which layout and holder getView uses. Agree and refuse buttons
 * appear only when audit permission is set, the mode is MODE_MANAGE and the member's user_type is
 * 2. Their clicks come back to this adapter, which reads the row position stored in the button's
 * tag and forwards that member to the registered listener.
 */
package com.fenrovex.xxzc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.group.GroupMemberBean;
import com.fenrovex.xxzc.bean.group.MembersTypeTag;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 成员适配器
 */
public class GroupMembersAdapter extends BaseAdapter implements View.OnClickListener {

    public static final int STATUS_ALL = 7;

    public static final int STATUS_PENDING = 3;

    /**
     * 管理模式
     */
    public static final int MODE_MANAGE = 1;

    /**
     * 一类条目的view type
     */
    private static final int VIEW_TYPE_MEMBER = 0;
    /**
     * 标签条目的view type
     */
    private static final int VIEW_TYPE_TAG = 1;

    /**
     * 事件回调
     */
    private OnMemberActionListener listener;
    /**
     * 集合数据
     */
    private List<Object> members;
    /**
     * 界面模式
     */
    private int mode;
    /**
     * 是否有审核权限
     */
    private boolean canAudit;

    /**
     * The list is held by reference, not copied, so the caller's later edits to it change what the
     * rows show.
     */
    public GroupMembersAdapter(List<Object> members) {
        this.members = members;
    }

    public void setCanAudit(boolean canAudit) {
        this.canAudit = canAudit;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return members == null ? 0 : members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end falls back to the member type.
        if (position >= members.size()) {
            return VIEW_TYPE_MEMBER;
        }
        if (getItem(position) instanceof MembersTypeTag) {
            return VIEW_TYPE_TAG;
        }
        return VIEW_TYPE_MEMBER;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, the ListView hands getView only a recycled view of the same type, so the
        // holder read from the tag matches the cast.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder = null;
        MembersTagViewHolder tagHolder = null;
        int itemViewType = getItemViewType(position);
        if (convertView == null) {
            if (itemViewType != VIEW_TYPE_TAG) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false);
                holder = new MemberViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_members_tag, parent, false);
                tagHolder = new MembersTagViewHolder(convertView);
                convertView.setTag(tagHolder);
            }
        } else {
            if (itemViewType != VIEW_TYPE_TAG) {
                holder = (MemberViewHolder) convertView.getTag();
            } else {
                tagHolder = (MembersTagViewHolder) convertView.getTag();
            }
        }

        if (itemViewType == VIEW_TYPE_TAG) {
            MembersTypeTag membersTypeTag = (MembersTypeTag) getItem(position);
            tagHolder.mTvMembersTag.setText(membersTypeTag.getTagTitle());
        } else {
            GroupMemberBean bean = (GroupMemberBean) getItem(position);
            // A null member leaves the row as it was, whether fresh or reused.
            if (bean == null) {
                return convertView;
            }
            Glide.with(parent.getContext()).load(bean.headimgurl).placeholder(R.drawable.ic_usr_avatar).dontAnimate().into(holder.mCivAvatar);
            holder.mTvUserName.setText(bean.nickname);
            //动态控制审核按钮的显示
            if (canAudit && mode == MODE_MANAGE && isSpecialUserType(bean.user_type)) {
                holder.mTvAgree.setVisibility(View.VISIBLE);
                holder.mTvRefuse.setVisibility(View.VISIBLE);
            } else {
                holder.mTvAgree.setVisibility(View.GONE);
                holder.mTvRefuse.setVisibility(View.GONE);
            }
            // The divider is hidden, though it still takes space, on the last row and on any row
            // directly followed by a title row. For example, with 5 entries where entry 3 is a
            // tag, rows 2 and 4 hide it.
            if ((position < getCount() - 1 && getItemViewType(position + 1) == VIEW_TYPE_TAG) || position == getCount() - 1) {
                holder.mItemDivider.setVisibility(View.INVISIBLE);
            } else {
                holder.mItemDivider.setVisibility(View.VISIBLE);
            }
            // The listener and position tag are reset on every bind, so a recycled button reports
            // the row it now shows.
            holder.mTvAgree.setOnClickListener(this);
            holder.mTvAgree.setTag(position);

            holder.mTvRefuse.setOnClickListener(this);
            holder.mTvRefuse.setTag(position);
        }

        return convertView;
    }

    /**
     * 是否特殊用户类型，类型值为2
     *
     * @param userType 用户类型
     * @return 如果是则为true，否则为false
     */
    private boolean isSpecialUserType(int userType) {
        return userType == 2;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // The tag is the row position set in getView. The view id then picks the callback, and any
        // other id does nothing.
        GroupMemberBean item = (GroupMemberBean) members.get(((int) v.getTag()));
        switch (v.getId()) {
            case R.id.tv_agree:
                listener.onAgree(item);
                break;
            case R.id.tv_refuse:
                listener.onRefuse(item);
                break;
        }

    }

    /**
     * Until this is called, onClick ignores clicks.
     */
    public void setOnclickListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    /**
     * 同意和拒绝的事件的接口
     */
    public interface OnMemberActionListener {

        /**
         * 同意的点击回调
         */
        void onAgree(GroupMemberBean user);

        /**
         * 拒绝的点击回调
         */
        void onRefuse(GroupMemberBean user);

    }


    /**
     * 成员列表
     */
    static class MemberViewHolder {
        @BindView(R.id.civ_avatar) CircleImageView mCivAvatar;
        @BindView(R.id.tv_user_name) TextView mTvUserName;
        @BindView(R.id.tv_agree) TextView mTvAgree;
        @BindView(R.id.tv_refuse) TextView mTvRefuse;
        @BindView(R.id.item_divider) View mItemDivider;

        MemberViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 成员tag，需加上tag类进行区分
     */
    static class MembersTagViewHolder {
        @BindView(R.id.tv_members_tag) TextView mTvMembersTag;

        MembersTagViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
