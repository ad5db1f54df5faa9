/*
 * Turns single taps on a RecyclerView's items into click callbacks carrying the tapped child view
 * and its adapter position. Each touch event reaches onInterceptTouchEvent, which passes it to a
 * gesture detector; when that detector recognizes a single tap, the tap point is mapped to the
 * child under it. Because it never intercepts, scrolling and the children's own touch handling go
 * on as usual.
 */
package com.fenrovex.xxzc.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private OnItemClickListener listener;
    private androidx.core.view.GestureDetectorCompat gestureDetector;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(RecyclerView recyclerView, RecyclerItemClickListener.OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new androidx.core.view.GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space between or below items finds no child, so no callback is
                // made.
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(childView != null && listener != null) {
                    // The position can be RecyclerView.NO_POSITION when the child is not bound to
                    // an adapter item.
                    listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false keeps the RecyclerView from stealing the gesture; the event is only
        // observed here.
        return false;
    }

}
