/*
 * Parses the Alipay synchronous result string by splitting it on "};" and reading each key={value}
 * part; only resultStatus and result are kept.
 */
package com.zenrirel.tjgl.pay;

/**
 * 支付宝同步返回的结果，如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Null input leaves both fields null.
        if (rawResult == null) {
            return;
        }
        // Example: "resultStatus={9000};memo={x};result={y}" splits into "resultStatus={9000",
        // "memo={x" and "result={y}"; memo is read but ignored.
        for (String part : rawResult.split("\\};")) {
            int start = part.indexOf("={");
            // A part without "={" is skipped.
            if (start < 0) {
                continue;
            }
            String key = part.substring(0, start);
            String value = part.substring(start + 2);
            // Only the last part still ends in "}", because the split removed the closing braces
            // of the others.
            if (value.endsWith("}")) {
                value = value.substring(0, value.length() - 1);
            }
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
