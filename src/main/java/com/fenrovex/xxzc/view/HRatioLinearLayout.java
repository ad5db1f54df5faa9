/*
 * LinearLayout whose width is forced from the height it is offered, so a ratio attribute sets its
 * shape. onLayout and onMeasure also log the sizes they receive.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.Logger2;

/**
 * 宽度按 高度 / ratio 计算的LinearLayout，ratio 在xml属性中以浮点数给出，解析失败时为1
 */
public class HRatioLinearLayout extends LinearLayout {
    private float ratio = 1;

    public HRatioLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HRatioLinearLayout);
        // A missing attribute gives null, and parseFloat(null) throws NullPointerException. The
        // catch turns this into the default 1, like any other parse failure.
        String ratioStr = typedArray.getString(0);
        try {
            ratio = Float.parseFloat(ratioStr);
        } catch (Exception e) {
            e.printStackTrace();
            ratio = 1;
        }
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger2.debug("panel_size_layout", "w = " + (right - left) + " h = " + (bottom - top));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger2.debug("panel_size",  "w = " + MeasureSpec.getSize(widthMeasureSpec) + " h = " + MeasureSpec.getSize(heightMeasureSpec));
        // Width becomes an EXACTLY spec of the height size divided by ratio, truncated. For
        // example, height 300px with ratio 1.5 gives width 200px. The height spec passes through
        // unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int)((float)MeasureSpec.getSize(heightMeasureSpec) / ratio), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
