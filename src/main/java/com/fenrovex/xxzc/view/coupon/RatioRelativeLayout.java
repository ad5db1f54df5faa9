/*
 * Forces the layout's height to be the offered width divided by a ratio read from XML.
 * setAndRefreshRatio lets callers change that ratio at runtime and triggers a new layout pass.
 */
package com.fenrovex.xxzc.view.coupon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.fenrovex.rental.R;

/**
 * 设置宽高比例RelativeLayout
 *
 */
public class RatioRelativeLayout extends RelativeLayout{
    private float ratio;
    public RatioRelativeLayout(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout);
        String value = typedArray.getString(0);
        try {
            // A missing or non-numeric attribute makes parseFloat throw, so the ratio becomes 1.0
            // and the layout is square.
            ratio = Float.parseFloat(value);
        } catch (Exception e){
            e.printStackTrace();
            ratio = 1.0f;
        }
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 360 px and a ratio of 1.5 give an exact height of 240; the int
        // cast truncates fractions.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (measureWidth / ratio),
                        MeasureSpec.EXACTLY));
    }

    /**
     * 还带着刷新布局
     */
    public void setAndRefreshRatio(float ratio){
        this.ratio = ratio;
        // Measurement reads ratio only in onMeasure, so requestLayout is needed for the new height
        // to take effect.
        this.requestLayout();
    }
}
