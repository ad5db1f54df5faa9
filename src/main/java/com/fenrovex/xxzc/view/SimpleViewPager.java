/*
 * A ViewPager subclass that adds no behaviour. Its two constructors pass straight to ViewPager, so
 * it can be built from code or from layout XML.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class SimpleViewPager extends ViewPager {

    public SimpleViewPager(@NonNull Context context) {
        super(context);
    }

    public SimpleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
