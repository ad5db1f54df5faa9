/*
 * A plain LinearLayout with just the XML inflation constructor and no behaviour of its own.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class BottomLayout extends LinearLayout {
    public BottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
