/*
 * Sets the layout's height from the width its parent offers. The constructor reads a ratio string
 * and a multiply flag from XML attributes, and onMeasure combines them with the width to build an
 * exact height spec before LinearLayout measures its children.
 */
package com.fenrovex.xxzc.view.coupon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fenrovex.rental.R;

/**
 * 设置宽高比例LinearLayout
 *
 */
public class RatioLinearLayout extends LinearLayout{
    private float ratio = 1.0f;
    private final boolean multiplyRatio;
    public RatioLinearLayout(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLinearLayout);
        String value = typedArray.getString(0);
        multiplyRatio = typedArray.getBoolean(1, false);
        try {
            // A missing or non-numeric attribute makes parseFloat throw, so the ratio falls back
            // to 1.0 and the layout is square.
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
        // With a width of 300 px and a ratio of 2, multiply mode gives a height of 600 and divide
        // mode gives 150; the int cast drops any fraction.
        float temp = multiplyRatio ? measureWidth * ratio : measureWidth / ratio;
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (temp), MeasureSpec.EXACTLY));
    }
}
