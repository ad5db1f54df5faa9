/*
 * A Banner whose height is always 56% of the width it is given, whatever height the layout asks
 * for.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.youth.banner.Banner;

public class MyBanner extends Banner {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 1000 px gives 560 px, and EXACTLY makes the banner take that
        // height.
        int heightSize = (int) (widthSize * 0.56f);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
