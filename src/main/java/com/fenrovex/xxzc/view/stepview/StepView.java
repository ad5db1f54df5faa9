/*
 * Turns the StepItem list into one equal-width TextView per step, with the title under a top icon
 * chosen by the step's state, and draws the joining lines itself after its children. Any setter
 * that changes text size, text colours or icons rebuilds all the children. Line colours are read
 * at draw time, so changing them only needs a redraw. Setters return this so they can be chained.
 */
package com.fenrovex.xxzc.view.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of steps, each an icon over its title, joined by lines: done steps and the lines up to
 * the current one in the completed colours, the rest in the uncompleted ones.
 */
public class StepView extends LinearLayout {

    private final List<StepItem> steps = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSizeSp = 12;
    private int completedLineColor = Color.GREEN;
    private int uncompletedLineColor = Color.LTGRAY;
    private int completedTextColor = Color.BLACK;
    private int uncompletedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable unreachedIcon;
    private Drawable currentIcon;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The items are copied into the view's own list, so later changes to the caller's list show
     * only after another setSteps.
     */
    public StepView setSteps(List<StepItem> items) {
        steps.clear();
        steps.addAll(items);
        rebuild();
        return this;
    }

    public StepView setTextSize(int sp) {
        textSizeSp = sp;
        rebuild();
        return this;
    }

    public StepView setCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
        return this;
    }

    public StepView setUncompletedLineColor(int color) {
        uncompletedLineColor = color;
        invalidate();
        return this;
    }

    public StepView setCompletedTextColor(int color) {
        completedTextColor = color;
        rebuild();
        return this;
    }

    public StepView setUncompletedTextColor(int color) {
        uncompletedTextColor = color;
        rebuild();
        return this;
    }

    public StepView setCompleteIcon(Drawable icon) {
        completeIcon = icon;
        rebuild();
        return this;
    }

    public StepView setDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        rebuild();
        return this;
    }

    public StepView setUnreachedIcon(Drawable icon) {
        unreachedIcon = icon;
        rebuild();
        return this;
    }

    public StepView setCurrentIcon(Drawable icon) {
        currentIcon = icon;
        rebuild();
        return this;
    }

    /**
     * Done steps fall back to the default icon, and so do steps not reached yet. The current step
     * has no fallback and shows no icon while currentIcon is null.
     */
    private Drawable iconFor(int state) {
        if (state > 0) {
            return completeIcon != null ? completeIcon : defaultIcon;
        }
        if (state == 0) {
            return currentIcon;
        }
        return unreachedIcon != null ? unreachedIcon : defaultIcon;
    }

    private void rebuild() {
        removeAllViews();
        for (StepItem step : steps) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setText(step.title);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            // The current step (0) counts as completed for its title colour; only -1 and lower get
            // the uncompleted colour.
            label.setTextColor(step.state >= 0 ? completedTextColor : uncompletedTextColor);
            Drawable icon = iconFor(step.state);
            if (icon != null) {
                // A new mutated copy for each label keeps each label's bounds and state its own
                // instead of sharing one drawable among several steps.
                icon = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // to its intrinsic size here.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            }
            label.setCompoundDrawables(null, icon, null, null);
            // Width 0 with weight 1 splits the row evenly among the steps.
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after super.dispatchDraw, so the lines lie over the children; n steps give n-1
        // lines.
        for (int i = 0; i + 1 < getChildCount(); i++) {
            View from = getChildAt(i);
            View to = getChildAt(i + 1);
            Drawable icon = ((TextView) from).getCompoundDrawables()[1];
            // The line runs through the middle of the top icon: the label's top, plus its top
            // padding, plus half the icon height.
            float y = from.getTop() + from.getPaddingTop() + (icon != null ? icon.getBounds().height() / 2f : 0);
            // A line takes the state of the step it leads to, so for states 1, 0, -1 the first
            // line is completed and the second uncompleted.
            linePaint.setColor(steps.get(i + 1).state >= 0 ? completedLineColor : uncompletedLineColor);
            // Each line runs from three quarters of one cell to a quarter into the next, so with
            // cells w wide it is w/2 long and centred on their shared edge.
            canvas.drawLine(from.getLeft() + from.getWidth() * 0.75f, y, to.getLeft() + to.getWidth() * 0.25f, y, linePaint);
        }
    }
}
