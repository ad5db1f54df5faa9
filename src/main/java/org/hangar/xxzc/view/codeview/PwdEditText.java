package org.hangar.xxzc.view.codeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The hidden editor of the SMS-code input (layout_indentify_code): it takes the keys, and
 * VerificationCodeInput moves each typed digit into its boxes.
 */
public class PwdEditText extends AppCompatEditText {

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
