// Stand-in for Umeng share (com.umeng.socialize.shareboard.SocializeImageView): used in a layout; an ImageView.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SocializeImageView extends AppCompatImageView {
    public SocializeImageView(Context context) {
        this(context, null);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
