/*
 * A numeric input for a 4-digit code. A row of four square boxes shows the digits, and a full-size
 * EditText with transparent text and background and no cursor sits on top of them to take the
 * keys. After each edit the editor's text is copied into the boxes, and then the listener, if one
 * is set, is told when the length reaches four or drops to zero. Callers read and clear the code
 * through the hidden editor, and showKeyboard focuses it and asks for the soft keyboard.
 */
package org.hangar.xxzc.view.codeview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input of the 4-digit SMS code: one box per digit over a hidden editor that takes the keys.
 * The listener hears when the fourth digit is typed and when the input is emptied.
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Sets both the number of boxes and the editor's maximum length, so changing it resizes the
     * row and moves the point where completion fires.
     */
    private static final int LENGTH = 4;

    private final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 48 dp in pixels is used for each box's width and height. The side margins are a sixth of
        // that, 8 dp on each side.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 6, 0, size / 6, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter holds the text to at most four characters, so a fifth key press is dropped
        // rather than shifting the digits.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        // It is added after the row, so the FrameLayout draws it above the boxes and it receives
        // the touches that focus it.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Box i shows the character at i, or is blanked past the end. For text "12",
                    // boxes 0 and 1 show 1 and 2 and boxes 2 and 3 are emptied, which also clears
                    // a box after a deletion.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (listener == null) {
                    return;
                }
                // Lengths 1 to 3 report nothing. Completion is reported on every change that
                // leaves four characters, and clearing on any change to zero, including
                // clearInputContent.
                if (s.length() == LENGTH) {
                    listener.onInputComplete();
                } else if (s.length() == 0) {
                    listener.onInputCleared();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        editText.setText("");
    }

    public void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputCleared();
    }
}
