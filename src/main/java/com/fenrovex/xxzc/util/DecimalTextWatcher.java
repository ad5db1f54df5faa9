/*
 * Cleans an amount EditText after each change: it cuts the text to two digits after the dot, drops
 * a leading dot or a leading zero not followed by a dot, and shows the text bold when it is
 * non-empty and in the normal style when it is empty.
 */
package com.fenrovex.xxzc.util;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数字（金额）文本输入框
 */
public class DecimalTextWatcher implements TextWatcher {

    private EditText editText;

    public DecimalTextWatcher(EditText editText) {
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        Logger2.info("aaaaaaaainput", input + "--");
        //保留两位小数
        if (input.contains(".")) {
            String smallStr = input.substring(input.indexOf("."));
            if (smallStr.length() > 3) {
                // e.g. "1.234" becomes "1.23"; setText runs this watcher again, and the cursor is
                // moved to the end.
                editText.setText(input.substring(0, input.indexOf(".") + 3));
                editText.setSelection(editText.getText().length());
            }
        }
        //第一个字符不能是0或者.
        if ((input.length() > 1 && input.startsWith("0") && input.charAt(1) != '.')
                || input.startsWith(".")) {
            // Removes one character per pass and the edit triggers the watcher again, so "007"
            // loses zeros until "7" is left.
            s.replace(0, 1, "");
        }
        //有内容时加粗显示，无内容时恢复常规字体
        if (TextUtils.isEmpty(s)) {
            if (editText.getTypeface() != null && editText.getTypeface().isBold()) {
                editText.setTypeface(null, Typeface.NORMAL);
            }
        } else if (editText.getTypeface() == null || !editText.getTypeface().isBold()) {
            editText.setTypeface(null, Typeface.BOLD);
        }
    }
}
