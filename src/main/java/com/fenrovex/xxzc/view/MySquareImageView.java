/*
 * An image view kept square by measuring it with its width spec in both directions.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class MySquareImageView extends AppCompatImageView {

    public MySquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec gives the height the same limits as the width:
        // an exact 200 px width yields a 200 px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public MySquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MySquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
