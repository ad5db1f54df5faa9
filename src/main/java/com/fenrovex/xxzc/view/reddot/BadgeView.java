package com.fenrovex.xxzc.view.reddot;

import android.view.View;

/**
 * A number badge shown at a corner of another view.
 */
public interface BadgeView {

    BadgeView bindTarget(View target);

    BadgeView setBadgeTextSize(float size, boolean isSpValue);

    BadgeView setBadgePadding(float padding, boolean isDpValue);

    BadgeView setBadgeGravity(int gravity);

    BadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /**
     * 0 hides the badge; more than 99 shows "99+".
     */
    BadgeView setBadgeNumber(int number);

    /**
     * Shown instead of the number; empty or null hides the badge.
     */
    BadgeView setBadgeText(String badgeText);

    int getBadgeNumber();
}
