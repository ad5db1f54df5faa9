/*
 * Flattens groups into one RecyclerView list, where each group takes 1 + getChildCount positions
 * with its title first. getPosition walks the groups from the start to turn an adapter position
 * into group and child indexes. getItemCount, getItemViewType and onBindViewHolder all rely on
 * that walk, so each call takes time in proportion to the number of groups. replaceData and
 * appendData let the subclass's addGroups choose which groups to keep, then refresh the whole
 * list.
 */
package com.fenrovex.xxzc.adapter.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over groups, each shown as its title row followed by its child rows.
 * Subclasses create and bind the two kinds of holder; positions map back to (group, child) with
 * {@link #getPosition(int)}, where a group's title has child index -1.
 */
public abstract class GroupAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum ItemType {
        GROUP_TITLE, FIRST_CHILD, NOT_FIRST_CHILD
    }

    public static class GroupPosition {
        public final int groupIndex;
        public final int childIndex;

        public GroupPosition(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }
    }

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * The caller's list is held without copying, so replaceData clearing it also clears the
     * caller's list.
     */
    private final List<G> groups;

    public GroupAdapter(List<G> groups) {
        this.groups = groups;
    }

    /**
     * Adds the groups that are to be shown; subclasses choose which with {@link #addGroup}.
     */
    public abstract void addGroups(List<G> groups);

    public void addGroup(G group) {
        groups.add(group);
    }

    public G getGroup(int groupIndex) {
        return groups.get(groupIndex);
    }

    public void replaceData(List<G> data) {
        // Clearing first makes replaceData keep only the groups that addGroups accepts from the
        // new data.
        groups.clear();
        addGroups(data);
        notifyDataSetChanged();
    }

    public void appendData(List<G> data) {
        addGroups(data);
        notifyDataSetChanged();
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract int getChildCount(G group);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    public GroupPosition getPosition(int adapterPosition) {
        int start = 0;
        for (int i = 0; i < groups.size(); i++) {
            // For groups with 2 and 0 children: positions 0 to 2 map to group 0 as title (-1) and
            // children 0 and 1, position 3 maps to group 1's title, and position 4 maps to (-1,
            // -1).
            int size = 1 + getChildCount(groups.get(i));
            if (adapterPosition < start + size) {
                return new GroupPosition(i, adapterPosition - start - 1);
            }
            start += size;
        }
        // Returned for a position past the last group.
        return new GroupPosition(-1, -1);
    }

    public ItemType getItemType(int adapterPosition) {
        int child = getPosition(adapterPosition).childIndex;
        // Unlike the view type, this separates a group's first child from its later children.
        return child == -1 ? ItemType.GROUP_TITLE : child == 0 ? ItemType.FIRST_CHILD : ItemType.NOT_FIRST_CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only two view types exist, so first and later children share the child holder.
        return getPosition(position).childIndex == -1 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupPosition groupPosition = getPosition(position);
        // The unchecked casts hold because onCreateViewHolder picks the holder kind using the same
        // child-index test.
        if (groupPosition.childIndex == -1) {
            onBindGroupViewHolder((GVH) holder, groupPosition.groupIndex);
        } else {
            onBindChildViewHolder((CVH) holder, groupPosition.groupIndex, groupPosition.childIndex);
        }
    }
}
