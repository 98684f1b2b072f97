/*
 * Part of the backend stand-in (see Backend): payment orders. Alipay and WeChat Pay are billing
 * services that can't be had: an order is made here and stays unpaid. Nothing here marks it paid;
 * only a test, in its own process, runs an order's pending action.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Payments {

    /** orderNumber -> what paying does to the thing it pays for. */
    private final Map<String, Runnable> pending = new ConcurrentHashMap<>();

    /** Makes an order for the thing that onPaid marks paid; it stays unpaid. */
    void expect(String orderNumber, Runnable onPaid) {
        pending.put(orderNumber, onPaid);
    }

    /** The order string that Alipay's PayTask.payV2 takes. */
    String aliOrder(String orderNumber, String subject, String amount) {
        return "out_trade_no=" + orderNumber + "&subject=" + subject + "&total_amount=" + amount;
    }

    /** The fields of a WeChat Pay request (the app's WeChatPay bean). */
    Map<String, Object> weChatOrder(String orderNumber) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", "wx-app");
        m.put("partnerid", "stand-in");
        m.put("prepayId", "prepay-" + orderNumber);
        m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("package", "Sign=WXPay");
        m.put("sign", "unsigned");
        return m;
    }
}
