/*
 * Filters edits to an amount field: it allows only digits and one dot, no leading dot, only a dot
 * after a lone 0, at most two digits after the dot, and a value cap. Returning "" rejects new
 * input, returning the replaced span of dest keeps the old text, and returning sourceText accepts
 * the input.
 */
package com.fenrovex.xxzc.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description 金额输入过滤器
 */
public class DecimalInputFilter implements InputFilter {

    private int maxValue = Integer.MAX_VALUE;
    private Pattern pattern; // 数字正则
    private static String TAG = DecimalInputFilter.class.getSimpleName();
    private static final String ZERO = "0";
    private static final String DOT = ".";
    private static final int MAX_DECIMAL_DIGITS = 3;// 小数点后的数字的位数

    public DecimalInputFilter() {
        // Matches any run of digits and dots, the empty string included.
        pattern = Pattern.compile("([0-9]|\\.)*");
    }


    /**
     * @param source 新输入的字符串
     * @param start  新输入的字符串起始下标
     * @param end    新输入的字符串终点下标
     * @param dest   输入之前文本框内容
     * @param dstart 原内容起始坐标
     * @param dend   原内容终点坐标
     * @return 输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Logger2.info(TAG, "source__ " + source.toString() + " __start.." + start + "..end.." + end
                + "..dest__ " + dest.toString() + " __dstart.." + dstart + "..dend.." + dend);

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // A deletion arrives with an empty source; returning "" lets it go through.
            return "";
        }

        Matcher matcher = pattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(DOT)) {
            //只能输入数字
            if (!matcher.matches()) {
                return "";
            }
            //不能再输入点
            if (".".equals(source.toString())) {
                return "";
            }
            //限定小数点的位数
            int index = destText.indexOf(".");
            // Distance from the dot to the edit end: in "1.2" (dot at 1) with dend 3 the result is
            // 2 and the edit passes; in "1.23" with dend 4 it is 3 and the edit is blocked.
            if (dend - index >= 3) {
                //限定位数
                return dest.subSequence(dstart, dend);
            }

        } else {
            //没有输入小数点的情况下，只能输入小数点和数字
            //只能输入数字
            if (!matcher.matches()) {
                return "";
            }

            //首位不能输入小数点
            if (TextUtils.isEmpty(destText)) {
                if (".".equals(source.toString())) {
                    return "";
                }
            }

            //0开头后面只能输入小数点
            if (!".".equals(source.toString())) {
                // Applies only when the whole field is exactly "0", so "0" then "5" is rejected
                // while "0." passes.
                if ("0".equals(destText)) {
                    return "";
                }
            }
        }

        //验证输入金额的大小
        double sumText;
        try {
            // The input is appended to the end of the old text whatever dstart is; e.g. "12" plus
            // "3" is checked as 123, and text that cannot be parsed, such as a lone ".", is
            // rejected.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }

        if (sumText > maxValue) {
            return dest.subSequence(dstart, dend);
        }

        // Replaces the selected range with the new input.
        return sourceText;
    }

}
