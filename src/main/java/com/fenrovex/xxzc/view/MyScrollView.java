/*
 * A NestedScrollView that reports its vertical scroll offset to a single registered listener every
 * time the scroll position changes. Only the new Y value is passed on; the horizontal and old
 * positions are dropped.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 自定义可监听的scrollView
 *
 */
public class MyScrollView extends NestedScrollView {

    private OnScrollChangedListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // With no listener, scrolling works as usual and nothing is reported; a later
        // setOnScrollListener replaces any earlier listener.
        if (scrollListener == null) return;
        scrollListener.onScrollChanged(t);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY);
    }

    public void setOnScrollListener(OnScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
