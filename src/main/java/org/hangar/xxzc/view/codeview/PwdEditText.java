package org.hangar.xxzc.view.codeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The hidden editor of a code input (layout_indentify_code): it takes the keys, and the input
 * moves each digit into its box.
 */
public class PwdEditText extends EditText {

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
