/*
 * A ViewPager that decides, from each move's dominant direction since touch-down, whether to stop
 * its parent from intercepting the gesture. Horizontal swipes keep the gesture in the pager, and
 * vertical swipes let the parent take it. The choice is kept in needIntercept, which
 * setNeedIntercept also lets callers set and which carries over between gestures. On attach it
 * also uses reflection to clear ViewPager's private first-layout flag.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

  private float startX;
  private float startY;
  private boolean needIntercept;

  public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  //通过反射将ViewPager的mFirstLayout置为false
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    try {
      // If ViewPager has no such field, the exception is only printed and attaching goes on as
      // normal.
      Field mFirstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
      mFirstLayout.setAccessible(true);
      mFirstLayout.set(this, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    float x = ev.getX();
    float y = ev.getY();
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The gesture's origin is stored so that each later move is measured from the touch-down
        // point. The break falls through to the code below, which applies the stored flag.
        startX = x;
        startY = y;
        break;
      case MotionEvent.ACTION_MOVE:
        // The offset is measured from the down point, not from the previous move. For example,
        // down at (100,100) and a move to (130,110) give dx=30 and dy=10, which returns 'r', so
        // the parent is barred from intercepting.
        int direction = getSwipeDirection(x - startX, y - startY);
        switch (direction) {
          case 't'://top
          case 'b'://bottom
            // Passing false lets the parent intercept again, so a vertical drag can go to the
            // parent mid-gesture.
            setNeedIntercept(false);
            getParent().requestDisallowInterceptTouchEvent(needIntercept);
            return super.dispatchTouchEvent(ev);
          case 'l'://left
            setNeedIntercept(true);
            getParent().requestDisallowInterceptTouchEvent(needIntercept);
            return super.dispatchTouchEvent(ev);
          case 'r'://right
            setNeedIntercept(true);
            getParent().requestDisallowInterceptTouchEvent(needIntercept);
            return super.dispatchTouchEvent(ev);
          default://no specify
            getParent().requestDisallowInterceptTouchEvent(needIntercept);
            return super.dispatchTouchEvent(ev);
        }
      // Up, cancel and any other action reuse the flag set by the last move, or by
      // setNeedIntercept.
      default:
        getParent().requestDisallowInterceptTouchEvent(needIntercept);
        return super.dispatchTouchEvent(ev);
    }
    getParent().requestDisallowInterceptTouchEvent(needIntercept);
    return super.dispatchTouchEvent(ev);
  }

  public void setNeedIntercept(boolean needIntercept) {
    this.needIntercept = needIntercept;
  }

  /**
   * 上下左右四种滑动方向
   *
   * @param dx 水平滑动的距离
   * @param dy 垂直滑动的距离
   * @return 按照偏移角度，判断离哪个方向正向偏移角更近
   */
  private int getSwipeDirection(float dx, float dy) {
    // Ties count as vertical. For example, dx=5 and dy=5 gives 'b', and zero movement gives 't'.
    // The char result widens to an int, which the char case labels above match.
    return Math.abs(dx) > Math.abs(dy) ? dx > 0 ? 'r' : 'l' : dy > 0 ? 'b' : 't';
  }
}
