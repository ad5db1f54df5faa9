/*
 * Draws a fixed-size two-position toggle: a rounded track with a rounded slider that moves between
 * left and right when the view is clicked. A click calls toggle, which animates the slider away
 * from its current side, flips isOnLeft and then notifies the listener. Drawing and animation
 * share slideRect. The first onDraw places it at the left, and after that only animation frames
 * move it, each followed by invalidate.
 */
package com.fenrovex.xxzc.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenrovex.xxzc.util.DensityUtil;

public class MySwitchButton extends View {
    private String tag = getClass().getSimpleName();
    private RectF slideRect;
    private RectF backgroundRect;
    private Paint slidePaint;
    private Paint backgroundPaint;
    /**
     * Logical side of the slider. Toggle flips it as soon as the animation starts, so while the
     * slider is still moving it already names the destination.
     */
    private boolean isOnLeft = true;
    /**
     * Stays true until the first draw, so the slider rectangle and its paint are set up once at
     * offset 0. Later draws reuse whatever the animator last left in slideRect.
     */
    private boolean needsInit = true;
    private OnSwitchButtonClickListener listener;

    public MySwitchButton(Context context) {
        super(context);
        initView();
    }

    public MySwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        backgroundPaint = new Paint();
        slidePaint = new Paint();
        backgroundRect = new RectF();
        slideRect = new RectF();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void toggle() {
        // The animation must start before the flip, because startAnimation picks its direction
        // from the old value of isOnLeft.
        startAnimation();
        isOnLeft = !isOnLeft;
        // The listener runs after the flip, so getIsOnLeft already returns the new side inside
        // onSwitch.
        if (listener != null)
            listener.onSwitch();
    }

    //平移动画的两种状态
    private void startAnimation() {
        // Width and travel are both 34dp, half of the 68dp measured width, so at full travel the
        // slider fills the right half. At density 2 each is 68px.
        int slideWidth = DensityUtil.dp2px(getContext(), 34);
        int slideOffSet = DensityUtil.dp2px(getContext(), 34);
        final ValueAnimator animator;
        if (isOnLeft) {
            Log.d(tag, "flushStateAndView: 1");
            // From the left, the offset runs from 0 to slideOffSet over 100 ms. Each frame
            // truncates it to an int, lays out slideRect again and requests a redraw.
            animator = ValueAnimator.ofFloat(0, slideOffSet);
            animator.setDuration(100);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float offset = (Float) animation.getAnimatedValue();
                    Log.d(tag, "onAnimationUpdate: " + offset);
                    layoutSlide((int) offset, slideWidth);
                    invalidate();
                }
            });
            animator.start();
        } else {
            Log.d(tag, "flushStateAndView: 2");
            // This mirrors the left case, with the offset running back from slideOffSet to 0.
            animator = ValueAnimator.ofFloat(slideOffSet, 0);
            animator.setDuration(100);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float offset = (Float) animation.getAnimatedValue();
                    Log.d(tag, "onAnimationUpdate: " + offset);
                    layoutSlide((int) offset, slideWidth);
                    invalidate();
                }
            });
            animator.start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so the view is always 68dp by 22dp.
        setMeasuredDimension(DensityUtil.dp2px(getContext(), 68), DensityUtil.dp2px(getContext(), 22));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawSlider(canvas);
    }

    //重绘滑块
    private void drawSlider(Canvas canvas) {
        // The slider is placed only on the first draw, at offset 0 with a width of 34dp. This call
        // also sets slidePaint's color, which otherwise is set only by animation frames.
        if (needsInit) {
            layoutSlide(DensityUtil.dp2px(getContext(), 0), DensityUtil.dp2px(getContext(), 34));
            needsInit = false;
        }
        canvas.drawRoundRect(slideRect, 20, 20, slidePaint);
    }

    //初始化背景，并绘制
    private void drawBackground(Canvas canvas) {
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#EAEDEF"));
        slidePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        backgroundPaint.setStyle(Paint.Style.FILL);
        // The track is inset 2px at left and top and ends at 66dp by 20dp, inside the 68dp by 22dp
        // view. Its corners use a fixed 20px radius.
        backgroundRect.left = 2;
        backgroundRect.right = DensityUtil.dp2px(getContext(), 66);
        backgroundRect.top = 2;
        backgroundRect.bottom = DensityUtil.dp2px(getContext(), 20);
        canvas.drawRoundRect(backgroundRect, 20, 20, backgroundPaint);
    }

    //初始化滑块，layout
    private void layoutSlide(int offset, int slideWidth) {
        slidePaint.setAntiAlias(true);
        slidePaint.setColor(Color.parseColor("#4097FC"));
        slidePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        slidePaint.setStyle(Paint.Style.FILL);
        // The slider keeps a 2px gap on each side of its slot. At density 2 with a 68px width,
        // offset 0 gives x from 2 to 66, and offset 68 gives x from 70 to 134.
        slideRect.left = offset + 2;
        slideRect.right = offset + slideWidth - 2;
        slideRect.top = 2;
        slideRect.bottom = DensityUtil.dp2px(getContext(), 20);
    }

    public boolean getIsOnLeft() {
        return isOnLeft;
    }

    //添加事件监听
    public void setOnSwitchButtonClickListener(OnSwitchButtonClickListener listener) {
        // Only one listener is held. A new call replaces the previous one, and passing null stops
        // notification.
        this.listener = listener;
    }

    public interface OnSwitchButtonClickListener {
        void onSwitch();
    }
}
