/*
 * Copies the three entries of an Alipay result map into fields for reading and logging.
 */
package com.sollevio.hininhao.bean;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 returns: resultStatus ("9000" paid, "8000" waiting), result, memo.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A missing key leaves its field null; a null map throws NullPointerException.
     */
    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
