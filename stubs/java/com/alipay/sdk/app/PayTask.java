// Stand-in for Alipay's com.alipay.sdk.app.PayTask. The real SDK reaches Alipay over the internet; this one reaches
// nothing and pays nothing: every payment answers "4000" (支付失败) with a memo saying so.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * 结果的键与支付宝相同：resultStatus、result、memo。这里从不付款，总是返回 resultStatus "4000"。
     * 支付宝的 payV2 会阻塞调用线程，所以调用方在子线程里调用它。
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝服务不可用，未支付");
        return result;
    }
}
