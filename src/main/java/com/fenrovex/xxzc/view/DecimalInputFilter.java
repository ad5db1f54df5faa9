package com.fenrovex.xxzc.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.fenrovex.xxzc.util.Logger2;

/**
 * Filter for typing a decimal amount. It allows only one point, no point at the start, and nothing
 * but a point after a lone "0".
 */
public class DecimalInputFilter implements InputFilter {
    //保留两位小数
    private static final int decimalDigits = 2;
    private static final String DECIMAL_POINT = ".";

    /**
     * 此方法用于过滤输入的内容，在你输入到输入框的时候会调用此方法
     *
     * @param source 将要输入的内容
     * @param start  开始
     * @param end    结束
     * @param dest   现有的内容
     * @param dstart 光标 输入的位置
     * @param dend   结束
     * @return null 接受所有的输入
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inputSequence = source.toString();

        Logger2.info("input-input-input","source " + source.toString() + "  start " + start + "  end " + end + "  dest " + dest.toString() + "  dstart " + dstart + "  dend " + dend);

        String oldString = dest.toString();

        // An empty source is a deletion, and null accepts it unchanged.
        if (TextUtils.isEmpty(inputSequence)) {
            return null;
        }

        // 如果当前属性已经输入了点，那么后面不能再输入点
        if (oldString.contains(DECIMAL_POINT)) {
            if (source.toString().contains(DECIMAL_POINT)) {
                // Returning "" rejects the typed text.
                return "";
            }
        } else {
            // A point cannot be the first character.
            if (DECIMAL_POINT.equals(source.toString()) && dstart == 0) {
                return "";
            }
            // Stops "0" from becoming "05". Only "0." may follow a lone zero.
            if (!DECIMAL_POINT.equals(source.toString()) && "0".equals(oldString)) {
                return "";
            }
        }

        Logger2.info("input-input-dsn", dest.subSequence(dstart, dend) + "---");
        Logger2.info("input-input-result", dest.subSequence(dstart, dend) + source.toString());
        // Replaces the selected range with the new input.
        return source.toString();
    }
}
