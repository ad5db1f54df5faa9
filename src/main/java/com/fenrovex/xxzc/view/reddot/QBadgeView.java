/*
 * Measures itself as a pill around its label and draws it as a red rounded rectangle with white
 * centred text; it hides while the number is 0 or the text is empty. bindTarget lifts the target
 * out of its parent and puts it and this badge into a new FrameLayout, which takes the target's
 * index and layout params. The badge's gravity and offsets then become its layout params within
 * that frame. A text set with setBadgeText replaces the number until setBadgeNumber clears it.
 */
package com.fenrovex.xxzc.view.reddot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red round badge with a number, laid over its target: bindTarget puts the target and the badge
 * in one frame where the target stood.
 */
public class QBadgeView extends View implements BadgeView {

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private int offsetX;
    private int offsetY;
    private String badgeText;
    /**
     * A negative padding means none has been set, and onMeasure then uses a quarter of the text
     * size.
     */
    private float padding = -1;

    public QBadgeView(Context context) {
        super(context);
        background.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(px(11, TypedValue.COMPLEX_UNIT_SP));
        // Hidden until a non-zero number or a non-empty text is set.
        setVisibility(GONE);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    public BadgeView bindTarget(View target) {
        // The badge already shares the target's frame, and binding again would wrap the target in
        // a second frame.
        if (getParent() != null && getParent() == target.getParent()) {
            return this;
        }
        // Leaves any earlier target's frame first; that frame stays in place with its target.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A target with no ViewGroup parent cannot be wrapped, and the badge is then left
        // unattached.
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(this);
            // The frame takes the target's old slot and params, so the surrounding layout places
            // it where the target was, while the target now wraps its content inside the frame.
            parent.addView(frame, index, params);
            // Only now are the badge's params FrameLayout ones, which applyGravity needs.
            applyGravity();
        }
        return this;
    }

    @Override
    public BadgeView setBadgeTextSize(float size, boolean isSpValue) {
        text.setTextSize(isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size);
        requestLayout();
        return this;
    }

    @Override
    public BadgeView setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? px(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        requestLayout();
        return this;
    }

    @Override
    public BadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        applyGravity();
        return this;
    }

    @Override
    public BadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = (int) (isDpValue ? px(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX);
        this.offsetY = (int) (isDpValue ? px(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY);
        applyGravity();
        return this;
    }

    private void applyGravity() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            // The offset goes on both opposite margins, so it pushes the badge inward from
            // whichever edges the gravity picks.
            params.setMargins(offsetX, offsetY, offsetX, offsetY);
            setLayoutParams(params);
        }
    }

    @Override
    public BadgeView setBadgeNumber(int number) {
        this.number = number;
        this.badgeText = null;
        setVisibility(number == 0 ? GONE : VISIBLE);
        requestLayout();
        invalidate();
        return this;
    }

    @Override
    public BadgeView setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        setVisibility(badgeText == null || badgeText.isEmpty() ? GONE : VISIBLE);
        requestLayout();
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    private String label() {
        if (badgeText != null) {
            return badgeText;
        }
        return number > 99 ? "99+" : String.valueOf(number);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 33px text with no padding set gives a pad of 8.25 and a height of 49. The
        // label "5" is narrower than that, so the width is also 49 and the badge is a circle,
        // while "99+" widens it into a pill.
        float pad = padding >= 0 ? padding : text.getTextSize() / 4f;
        int height = (int) (text.getTextSize() + 2 * pad);
        int width = Math.max(height, (int) (text.measureText(label()) + 2 * pad));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height turns both short sides into full semicircles.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, background);
        // The ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // down just far enough to centre the glyphs vertically.
        float baseline = getHeight() / 2f - (text.descent() + text.ascent()) / 2f;
        canvas.drawText(label(), getWidth() / 2f, baseline, text);
    }
}
