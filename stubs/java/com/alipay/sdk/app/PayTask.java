/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which hands payment to the Alipay app: there is no
 * Alipay app here, so every payment comes back unpaid, as cancelled by the user (resultStatus 6001), unless
 * answerPaid is set, which makes it answer paid (resultStatus 9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Tests may set it to have payments answered as paid; nothing in the main code sets it. */
    public static boolean answerPaid = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }
}
