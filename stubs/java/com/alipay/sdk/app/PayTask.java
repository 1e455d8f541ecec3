/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which hands payment to the Alipay app: there is no
 * Alipay app here, so every payment comes back unpaid, as cancelled by the user (resultStatus 6001), unless
 * answerPaid is set: then it tells the server that the order is paid, as Alipay's notify would (POST
 * {server}pay/notify with key=orderInfo, {server} = System.getProperty("hnh.server", NetUrl.HOST_IP)), and answers
 * paid (resultStatus 9000), or failed (4000) when the server doesn't know the order or has it paid already.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.sollevio.hininhao.basic.NetUrl;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Tests may set it to have payments answered as paid; nothing in the main code sets it. */
    public static boolean answerPaid = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid && !notifyPaid(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            result.put("result", "");
        } else if (answerPaid) {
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

    private static boolean notifyPaid(String orderInfo) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hnh.server", NetUrl.HOST_IP) + "pay/notify").openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("key=" + URLEncoder.encode(orderInfo, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            boolean ok = c.getResponseCode() == 200;
            c.disconnect();
            return ok;
        } catch (Exception e) {
            return false;
        }
    }
}
