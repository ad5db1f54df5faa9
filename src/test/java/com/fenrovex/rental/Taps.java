package com.fenrovex.rental;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A person's tap: down and up at the view's centre on its window, so a view that is laid out 0 px, hidden or off the screen can't be hit. */
public final class Taps {
    private Taps() {
    }

    public static void tapAtCentre(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        // the double-tap guards (ButterKnife's switch, ClickThrottle's real-clock last tap) let this tap through
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.fenrovex.xxzc.util.ClickThrottle.class, "lastClickTime", Long.MIN_VALUE / 2);
        // scrolled into sight where it stands in a scrolling view, as a person scrolls to it
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        assertTrue("off the screen: " + view, x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's finger drag on the view, from the centre of its part on the screen by dy px (up when negative), in small moves; the list or refresh layout under it takes it as it would. */
    public static void dragFromCentre(View view, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("not on the screen: " + view, view.isShown() && view.getGlobalVisibleRect(seen));
        float x = seen.exactCenterX(), y = seen.exactCenterY();
        View root = view.getRootView();
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + 200L * step, action, x, y + dy * Math.min(step, 10) / 10f, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
