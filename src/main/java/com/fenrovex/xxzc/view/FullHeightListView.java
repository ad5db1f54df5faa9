/*
 * ListView whose measured height covers all its rows, so it lays out fully expanded and never
 * needs to scroll itself. Width is measured as the parent asks.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class FullHeightListView extends ListView {

    public FullHeightListView(Context context) {
        super(context);
    }

    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度按AT_MOST和最大尺寸测量，使列表完全展开 科普：android开发MeasureSpec是一个32位的整型值，
        // 前两位代表模式，后30位代表相应的尺寸。模式有三种：
        //UNSPECIFIED 父控件对子控件没有约束，子控件想多大就多大。
        //EXACTLY  精确值，对应于LayoutParams中的match_parent和具体的数值
        //AT_MOST  wrap_content
        int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, which fits the 30 size bits of a MeasureSpec.
        // AT_MOST lets ListView add up its rows' heights up to that bound.
        super.onMeasure(widthMeasureSpec,mExpandSpec);
    }
}
