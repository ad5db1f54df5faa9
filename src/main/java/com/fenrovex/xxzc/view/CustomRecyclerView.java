/*
 * RecyclerView subclass that keeps default touch interception and passes every intercept decision
 * to RecyclerView. It holds touch-down coordinates, an intercept flag set through
 * setNeedIntercept, and a helper that classifies a drag by its dominant axis.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    private float touchDownX;
    private float touchDownY;

    private boolean needIntercept;

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compares absolute deltas, so a tie takes the vertical branch. For example, deltaX -20 and
     * deltaY 5 is horizontal and leftward, giving 'l'.
     */
    private int getScrollDirection(float deltaX, float deltaY){
        float absDeltaX = Math.abs( deltaX );
        float absDeltaY = Math.abs( deltaY );
        if( absDeltaX > absDeltaY ) {
            boolean isRightScroll = (deltaX > 0);
            return isRightScroll ? 'r' : 'l';
        }else{
            boolean isDownScroll = (deltaY > 0);
            return isDownScroll ? 'b' : 'r';
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }
}
