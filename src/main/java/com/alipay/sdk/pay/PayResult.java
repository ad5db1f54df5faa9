/*
 * Splits the raw payment result string on semicolons and keeps the text inside the braces of each
 * known key. Unknown parts are skipped, and an empty input leaves every field null.
 */
package com.alipay.sdk.pay;

import android.text.TextUtils;

/**
 * The result string that Alipay's PayTask.pay returns, in the form
 * resultStatus={9000};memo={...};result={...}, split into its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because resultStatus also starts with
            // "result" and would otherwise be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * Returns the text between key={ and the last }, e.g. resultStatus={9000} gives 9000. A part
     * without that prefix or closing brace gives an empty string.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf("}");
        return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : "";
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
