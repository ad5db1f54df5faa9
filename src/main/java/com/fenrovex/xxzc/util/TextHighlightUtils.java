package com.fenrovex.xxzc.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import java.util.List;

public class TextHighlightUtils {

    public static final String REDEEM_CODE_SCHEME = "xxzc-redeemcode://";
    public static final String HLHT_SCHEME = "hlht://";

    /**
     * 高亮 全字符串中的 某一段字符串
     * @param fullStr
     * @param highlightStr
     * @param color
     */
    public static SpannableStringBuilder highlightSubstring(@NonNull String fullStr, @NonNull String highlightStr, int color) {
        // If the substring is missing an IllegalArgumentException is thrown; an empty highlightStr
        // always counts as contained and gives an empty span at index 0.
        if (!fullStr.contains(highlightStr)) {
            throw new IllegalArgumentException("Full string doesn't contain small string!");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullStr);
        int start = fullStr.indexOf(highlightStr);
        int end = highlightStr.length() + start;
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end takes the color, while
        // text inserted at its start does not.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 高亮 fullStr 中所有的connectorWords
     * @return
     */
    public static SpannableStringBuilder highlightAll(String fullStr, List<String> connectorWords, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullStr);
        for (String linkWord : connectorWords) {
            if (TextUtils.isEmpty(linkWord)) {
                continue;
            }
            // Only the first occurrence of each word is colored; empty words and words not found
            // are skipped.
            int start = fullStr.indexOf(linkWord);
            if (start == -1) {
                continue;
            }
            int end = linkWord.length() + start;
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
                    start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * 判断是否是兑换码链接地址
     * @param url
     * @return
     */
    public static boolean isRedeemCodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The scheme match is a case-sensitive prefix test.
        return url.startsWith(REDEEM_CODE_SCHEME);
    }

    /**
     * 解析 hlht://xxx.yyy/zzz 形式的字符串，返回 {yyy, xxx}
     * @param targetStr
     * @return
     */
    public static String[] parseHlhtUrl(String targetStr) {
        if (TextUtils.isEmpty(targetStr)) {
            return null;
        }
        try {
            int hlhtIndex = targetStr.indexOf(HLHT_SCHEME);
            int dotIndex = targetStr.indexOf(".");
            if (hlhtIndex == -1) {
                //不包含hlht
                return null;
            }
            String colorColor = targetStr.substring(HLHT_SCHEME.length(), dotIndex);
            String templeStr = targetStr.substring(HLHT_SCHEME.length() + colorColor.length(),
                    targetStr.length());
            int lastDotIndex = templeStr.indexOf("/");
            String hlhtStr = templeStr.substring(1, lastDotIndex);
            return new String[]{hlhtStr, colorColor};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String stripRedeemPrefix(String targetStr) {
        try {
            int index = targetStr.indexOf(REDEEM_CODE_SCHEME);
            // The first 18 characters, the scheme's length, are removed without checking that they
            // match the scheme; null or shorter input is caught and gives null.
            return targetStr.substring(REDEEM_CODE_SCHEME.length(), targetStr.length());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 去掉字符串中所有的“直流”、“交流”
     * @param targetStr
     * @return
     */
    public static String stripModeWords(String targetStr) {
        try {
            // Every occurrence of each word is removed; null input throws inside the try, so null
            // is returned.
            targetStr = targetStr.replace("直流", "");
            targetStr = targetStr.replace("交流", "");
        } catch (Throwable w) {
        }
        return targetStr;

    }
}
