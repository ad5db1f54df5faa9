// Stand-in for FlowLayout (com.zhy.view.flowlayout.TagFlowLayout): shows the adapter's tags in rows;
// tapping a tag toggles its selection and reports the selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        fill();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    void fill() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            final int position = i;
            // This stub puts its own click listener on the adapter's view, which replaces any
            // listener the app set there. The library wraps each tag in a TagView and handles the
            // click on that wrapper.
            tag.setOnClickListener(v -> {
                if (!selected.remove(position)) selected.add(position);
                v.setSelected(selected.contains(position));
                if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
            });
            addView(tag);
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
