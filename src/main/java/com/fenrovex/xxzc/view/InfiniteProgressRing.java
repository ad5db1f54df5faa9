/*
 * Draws a spinning loading ring: a full circle in the background paint, with a round-capped arc in
 * the foreground paint on top. The constructor reads styled attributes into both paints and builds
 * an animator that runs linearly for one second and repeats forever. Each frame maps the animated
 * fraction to startAngle and invalidates, so onDraw redraws the arc at the new angle. onMeasure
 * must run before the first draw because it creates the bounds rectangle that both arcs use.
 * Attaching to a window starts the animation when autoStart is set, and detaching cancels it.
 */
package com.fenrovex.xxzc.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.DensityUtil;

//圆环loading
public class InfiniteProgressRing extends View {
    private static final String TAG = InfiniteProgressRing.class.getSimpleName();
    private ValueAnimator animator;
    /***
     * 进度条弧形
     */
    private Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /***
     * 底部弧形
     */
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private float strokeWidth;
    private RectF bounds;
    private float startAngle;
    private float sweepAngle;
    private boolean reverse;
    private boolean autoStart;

    public InfiniteProgressRing(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfiniteProgressRing);
        // Attributes are read by position in the styleable array, and each call names its own
        // fallback: reverse and autoStart default to true, the stroke to 2 dp, and the arc starts
        // at 270 degrees and sweeps 360.
        reverse = a.getBoolean(2, true);
        int foregroundColor = a.getColor(4, Color.BLUE);
        int backgroundColor = a.getColor(1, Color.LTGRAY);
        strokeWidth = a.getDimension(3, DensityUtil.dp2px(2));
        startAngle = a.getFloat(5, 270);
        sweepAngle = a.getFloat(6, 360);
        autoStart = a.getBoolean(0, true);
        // The TypedArray must be recycled only after every value has been copied out, so all reads
        // come before this call.
        a.recycle();

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        // Only the foreground gets round caps, so the moving arc has rounded ends while the
        // background stays a plain circle.
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setStrokeWidth(strokeWidth);

        initAnimator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before super stops the update listener from invalidating the view once it has
        // left the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackgroundArc(canvas);
        drawProgressArc(canvas);
    }

    /***
     * 画底部圆环
     * @param canvas
     */
    private void drawBackgroundArc(Canvas canvas) {
        // The background is a full 360 degree circle, drawn without regard to startAngle and
        // sweepAngle.
        canvas.drawArc(bounds, 0f, 360f, false, backgroundPaint);
    }

    /***
     * 进度条圆环
     * @param canvas
     */
    private void drawProgressArc(Canvas canvas) {
        canvas.drawArc(bounds, startAngle, sweepAngle, false, foregroundPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sizes come from super.onMeasure, so the ring fills whatever size the layout gave
        // the view.
        int defaultWidth = getMeasuredWidth();//默认宽度
        int defaultHeight = getMeasuredHeight();//默认高度

        //初始化rectf，扣除内边距和一半线宽
        if (bounds == null) {
            bounds = new RectF();
        }
        // The stroke is centred on the arc path, so insetting by half its width keeps it inside
        // the view: a 4 px stroke on an unpadded 100x100 view gives a rect from 2 to 98.
        float halfStrokeWidth = this.strokeWidth / 2F;
        bounds.set(
                getPaddingLeft() + halfStrokeWidth,
                getPaddingTop() + halfStrokeWidth,
                defaultWidth - halfStrokeWidth - getPaddingRight(),
                defaultHeight - halfStrokeWidth - getPaddingBottom()
        );
    }

    private void initAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // The fraction 0..1 becomes 0..360 degrees, negated when reverse is set: 0.25 gives 90, or
        // -90 in reverse, so the arc turns the other way.
        startAngle = value * 360 * (reverse ? -1 : 1);
        invalidate();
    }

    public void start() {
        if (animator != null) {
            //设置完成之后会变成空心状的圆环并且不停的旋转
            if (sweepAngle == 0f) {
                sweepAngle = reverse ? -90f : 90f;
            }
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            // Only a running animator is cancelled, so calling stop twice or before start does
            // nothing.
            if (animator.isRunning()) {
                animator.cancel();
            }
        }
    }
}
