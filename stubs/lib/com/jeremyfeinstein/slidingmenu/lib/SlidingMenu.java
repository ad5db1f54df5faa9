// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu): takes over the activity's
// content and keeps a menu behind it; showMenu slides the content aside, leaving the behind offset
// visible, showContent slides it back. Shadow and fade settings are accepted and not drawn.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    private final FrameLayout content;
    private View menu;
    private int behindOffset;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            content.addView(child);
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        if (menu != null) removeView(menu);
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
        addView(menu, 0);
    }

    public View getMenu() {
        return menu;
    }

    /**
     * Ignored; the content always slides right over a left menu, whereas the library places the
     * menu by this mode.
     */
    public void setMode(int mode) {
    }

    /**
     * Ignored; the stub has no swipe gesture, unlike the library, where this sets where a drag
     * opens the menu.
     */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int res) {
    }

    public void setShadowDrawable(int res) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setBehindOffsetRes(int res) {
        behindOffset = getResources().getDimensionPixelSize(res);
    }

    public void showMenu() {
        menuShowing = true;
        if (menu != null) menu.setVisibility(VISIBLE);
        content.setTranslationX(Math.max(0, getWidth() - behindOffset));
    }

    public void showContent() {
        menuShowing = false;
        if (menu != null) menu.setVisibility(INVISIBLE);
        content.setTranslationX(0);
    }

    /**
     * The animate flag is ignored, so the content jumps instead of sliding.
     */
    public void toggle(boolean animate) {
        if (menuShowing) showContent();
        else showMenu();
    }
}
