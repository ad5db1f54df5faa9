// Stand-in for FlowLayout (com.zhy.view.flowlayout.TagAdapter): the tags' data and their views.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Null data counts as empty; notifyDataChanged refills the attached layout.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (layout != null) layout.fill();
    }
}
