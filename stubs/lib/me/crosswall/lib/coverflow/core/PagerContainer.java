// Stand-in for Coverflow (me.crosswall.lib.coverflow.core.PagerContainer): a frame around a ViewPager
// that lets the neighbouring pages show beside the current one.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {
    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }
}
