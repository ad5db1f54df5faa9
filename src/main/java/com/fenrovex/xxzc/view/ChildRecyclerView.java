package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside another list: while it is touched and can scroll the drag's way it keeps its parents
 * from taking the scroll. At its top or its end the drag is the scrolling list's above, and where
 * that can't scroll either, it is its own parent's (a refresh layout's pull).
 */
public class ChildRecyclerView extends RecyclerView {

    private float downY;

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        int direction = ev.getY() > downY ? -1 : 1;
        boolean held = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        boolean scrolls = action != MotionEvent.ACTION_MOVE || canScrollVertically(direction);
        getParent().requestDisallowInterceptTouchEvent(held && scrolls);
        if (held && !scrolls && !aboveScrolls(direction)) {
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean aboveScrolls(int direction) {
        for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
            if (((View) p).canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }
}
