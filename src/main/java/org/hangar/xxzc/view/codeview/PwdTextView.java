package org.hangar.xxzc.view.codeview;

import android.content.Context;
import android.widget.TextView;

/**
 * One digit's box of a code input.
 */
public class PwdTextView extends TextView {

    public PwdTextView(Context context) {
        super(context);
    }
}
