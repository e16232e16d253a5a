// 计费替身：代替支付宝 SDK（com.alipay.sdk）的 PayTask。不联网、不收款、不打开任何支付界面，
// 每次都回答“未支付”：resultStatus 6001（用户中途取消）。
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** 返回支付结果：键 resultStatus、result、memo。此替身总是未支付。 */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Both arguments are ignored here, while the real SDK starts the Alipay payment flow from
        // orderInfo.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消（支付宝计费替身，未支付）");
        return result;
    }
}
