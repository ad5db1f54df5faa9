package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The personal centre's scroll view under its translucent title bar (customer_center_new): a
 * scroll view that tells its listener how far it scrolled.
 */
public class TranslucentScrollView extends MyScrollView {

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
