/*
 * Abstract list adapter that keeps its items in an ArrayList created in the constructor and leaves
 * only row building to subclasses through getView. Mutators come in pairs: one version calls
 * notifyDataSetChanged, the NotRefresh versions and clearData change the list silently, so a
 * caller using those must refresh the view itself before the list is drawn again. getCount and
 * getItem read the same list, and getItem turns any out-of-range position into null.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter2<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList;
    protected Resources mResource;

    public BaseListAdapter2(Context context) {
        mContext = context;
        mList = new ArrayList<T>();
        mResource = mContext.getResources();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Null items are dropped and trigger no redraw.
     */
    public void addItem(T t) {
        if (t != null) {
            mList.add(t);
            this.notifyDataSetChanged();
        }
    }

    public void addItemNotRefresh(T t) {
        if (t != null) {
            mList.add(t);
        }
    }

    public void addItems(List<T> data) {
        // A null or empty list is ignored, so no redraw happens for nothing.
        if (data != null && data.size() > 0) {
            mList.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 清空数据并且更新UI
     */
    public void clearAndRefresh() {

        if (mList != null && mList.size() > 0) {
            mList.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * 清空数据不更新UI
     */
    public void clearData() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // Positions outside the list, e.g. -1 or size, give null instead of throwing, so
        // subclasses receive null for them.
        if (mList != null && mList.size() > position && position >= 0) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items shift.
        return position;
    }

    /**
     * Returns the backing list itself, so edits made through it skip notifyDataSetChanged.
     */
    public List<T> getList() {
        return mList;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void setItems(List<T> data) {
        // A null argument keeps the current items, while an empty list clears them and redraws.
        if (data != null) {
            mList.clear();
            mList.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    public void setItemsNotRefresh(List<T> data) {
        if (data != null) {
            mList.clear();
            mList.addAll(data);
        }
    }
}
