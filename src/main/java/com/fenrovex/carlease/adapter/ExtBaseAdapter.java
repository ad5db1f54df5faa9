/*
 * Holds the context, an inflater and the caller's own list, not a copy, for a list adapter. Count
 * and item lookup read that list directly, and subclasses supply getView.
 */
package com.fenrovex.carlease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items; subclasses bind the rows.
 */
public abstract class ExtBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> items;

    public ExtBaseAdapter(Context mContext, List<T> items) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
