/*
 * Text view carrying a checked flag that starts false and flips on each toggle; nothing here
 * changes its look or ties the flag to clicks.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CheckableTextView extends AppCompatTextView {
    private boolean checked =false;
    public CheckableTextView(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggle() {
        checked =!checked;
    }

    public CheckableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
