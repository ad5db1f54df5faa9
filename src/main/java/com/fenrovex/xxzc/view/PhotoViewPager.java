/*
 * A ViewPager that catches any Throwable raised by touch handling, prints its stack trace and
 * reports the event as not handled instead of letting it propagate.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // After a failure the event counts as not intercepted, so it goes on to the children
            // as usual.
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Returning false after a failure means this pager does not consume the event.
            return super.onTouchEvent(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
