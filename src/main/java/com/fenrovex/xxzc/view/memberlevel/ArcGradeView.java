/*
 * Draws two arcs on the same oval, inset from the view's edges: a full grey track and a rounded
 * gold arc over it. The gold arc's sweep is the track's sweep times the fraction that setValue
 * stores, clamped to 0..1. Without an exact size the view asks for 64dp square.
 */
package com.fenrovex.xxzc.view.memberlevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An arc that fills in the share of the next grade's threshold the user has reached.
 */
public class ArcGradeView extends View {

    /**
     * Canvas angles run clockwise from three o'clock, so the arc starts at the lower left, passes
     * over the top and ends at 30 degrees on the lower right, leaving a 120-degree gap at the
     * bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP = 240;

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float fraction;

    public ArcGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.rgb(0x3A, 0x45, 0x52));
        progress.setStyle(Paint.Style.STROKE);
        progress.setStrokeWidth(stroke);
        progress.setStrokeCap(Paint.Cap.ROUND);
        progress.setColor(Color.rgb(0xF5, 0xC2, 0x6B));
    }

    /**
     * value out of full; a full of 0 or less shows the arc complete.
     */
    public void setValue(int value, int full) {
        // For example, value 30 of full 120 gives 0.25, a 60-degree sweep; a value above full
        // still fills only the whole arc.
        fraction = full <= 0 ? 1f : Math.max(0f, Math.min(1f, value / (float) full));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval, so insetting by the stroke width keeps it inside the
        // view.
        float inset = track.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, START_ANGLE, SWEEP, false, track);
        canvas.drawArc(bounds, START_ANGLE, SWEEP * fraction, false, progress);
    }
}
